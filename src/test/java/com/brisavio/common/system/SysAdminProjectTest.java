/*
 * Tests the permission, project and user-project-role admin screens over HTTP; setUp logs in and
 * loads code tables before each test. Each save is posted through ok, and the new id is read from
 * its reply. The project test checks code labels and parent names in the list, the parent link in
 * the tree, soft deletion and a top-level project saved without a parent.
 */
package com.brisavio.common.system;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

/**
 * 权限、项目、用户项目角色
 */
public class SysAdminProjectTest extends SysAdminSupport {

	@Before
	public void setUp() throws Exception {
		login();
		// The lists and views below show code labels such as "研发", which need the code tables.
		post("/system/code/load.do");
	}

	@Test
	public void permissionCrud() throws Exception {
		String p = "/system/sysPermission/", title = uid("权限");
		// An empty id makes save create a record.
		String id = ok(p + "save.do", "id", "", "title", title).get("id").asText();
		assertTrue(post(p + "list.do", "rows", "1000").contains(title));
		ok(p + "save.do", "id", id, "title", title + "改");
		assertTrue(get(p + "view.do?id=" + id).contains(title + "改"));
		assertTrue(get(p + "initForm.do?id=" + id).contains(title + "改"));
		ok(p + "delete.do", "ids", id);
		// After delete the id no longer appears in a 1000-row list page.
		assertFalse(post(p + "list.do", "rows", "1000").contains(id));
	}

	@Test
	public void projectCrudAndTree() throws Exception {
		String p = "/system/sysProject/", name = uid("项目");
		String parent = ok(p + "save.do", "id", "", "projectName", name, "code", "P1", "classification", "1", "grade", "1", "parentid", "").get("id").asText();
		// The child points at the parent by id.
		String child = ok(p + "save.do", "id", "", "projectName", name + "子", "classification", "2", "grade", "2", "parentid", parent).get("id").asText();
		String list = post(p + "list.do", "projectName", name);
		// The list shows codes as labels (classification 1 as "研发", grade 1 as "一般项目") and shows
		// the child's parentid as the parent's name.
		assertTrue(list, list.contains("\"total\":2") && list.contains("\"classification\":\"研发\"") && list.contains("\"grade\":\"一般项目\"")
				&& list.contains("\"parentid\":\"" + name + "\""));
		String tree = post(p + "getProjectTree.do");
		// node finds the child in the tree JSON by id, and its pid must be the parent's id.
		assertEquals(parent, SysAdminTreeTest.node(tree, child).get("pid").asText());
		String view = get(p + "view.do?id=" + child);
		// The view shows classification 2 as "实施" and keeps the parent id as a field value.
		assertTrue(view, view.contains(name + "子") && view.contains("实施") && view.contains("value=\"" + parent + "\""));
		ok(p + "save.do", "id", child, "projectName", name + "改", "classification", "2", "grade", "2", "parentid", parent, "datastate", "1");
		assertTrue(get(p + "initForm.do?id=" + child).contains(name + "改"));
		ok(p + "delete.do", "ids", child);
		list = post(p + "list.do", "projectName", name);
		assertTrue(list, list.contains("\"total\":1") && !list.contains(child));
		// Delete keeps the row with datastate "0", and the project drops out of both the list and
		// the tree.
		assertEquals("0", jdbc().queryForObject("select datastate from sys_project where id = ?", String.class, child));
		assertEquals(null, SysAdminTreeTest.node(post(p + "getProjectTree.do"), child));
		// 不传上级的顶层项目
		String top = ok(p + "save.do", "id", "", "projectName", name + "顶").get("id").asText();
		assertTrue(post(p + "getProjectTree.do").contains(top));
	}

	@Test
	public void userProjectRoleCrud() throws Exception {
		String p = "/system/sysUserProjectRole/", u = uid("upr");
		String id = ok(p + "save.do", "id", "", "userId", u, "projectId", "P", "roleId", "1").get("id").asText();
		assertTrue(post(p + "list.do", "rows", "1000").contains(u));
		ok(p + "save.do", "id", id, "userId", u, "projectId", "P2", "roleId", "1");
		assertTrue(get(p + "view.do?id=" + id).contains("P2"));
		assertTrue(get(p + "initForm.do?id=" + id).contains(u));
		ok(p + "delete.do", "ids", id);
		assertFalse(post(p + "list.do", "rows", "1000").contains(u));
	}

	@Test
	public void viewsRender() throws Exception {
		// Each entry pairs a page path with a text that page must contain.
		String[][] pages = {{"/system/sysPermission/initList.do", "权限管理"}, {"/system/sysPermission/initForm.do", "权限标题"},
				{"/system/sysProject/initList.do", "研发"}, {"/system/sysProject/initForm.do", "重点项目"},
				{"/system/sysUserProjectRole/initList.do", "项目角色"}, {"/system/sysUserProjectRole/initForm.do", "getRoleList.do"}};
		for (String[] p : pages) {
			String page = get(p[0]);
			assertEquals(p[0], 200, status);
			assertTrue(p[0] + page, page.contains(p[1]));
		}
	}
}
