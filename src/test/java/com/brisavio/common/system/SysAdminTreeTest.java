/*
 * Tests the function (menu) tree and the organisation tree by posting to their endpoints, first as
 * the admin and then as freshly created users. Trees come back as a flat JSON array whose entries
 * carry id, pid, text and status, and node picks one out by id. Each test first logs in and posts
 * /system/code/load.do. functionCrudAndMenu switches to a limited user and then calls login()
 * again before its admin-only cleanup.
 */
package com.brisavio.common.system;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;

import org.junit.Before;
import org.junit.Test;

/**
 * 功能树（菜单）与机构树
 */
public class SysAdminTreeTest extends SysAdminSupport {

	@Before
	public void setUp() throws Exception {
		login();
		post("/system/code/load.do");
	}

	/**
	 * Scans the flat array in order and returns null when the id is absent, which the delete
	 * checks assert.
	 */
	static JsonNode node(String treeJson, String id) throws Exception {
		for (JsonNode n : json(treeJson)) {
			if (id.equals(n.get("id").asText())) {
				return n;
			}
		}
		return null;
	}

	@Test
	public void functionCrudAndMenu() throws Exception {
		String name = uid("功能");
		String f = "/system/function/";
		// parentid 03 places the new function under node 03; the returned obj carries the
		// generated id.
		String id = ok(f + "save.do", "id", "", "parentid", "03", "name", name, "url", "/x/" + name + ".do", "orderno", "9",
				"type", "1", "status", "1", "grade", "2", "isIframe", "1").get("id").asText();
		JsonNode n = node(post(f + "getFunctionList.do"), id);
		assertEquals("03", n.get("pid").asText());
		assertEquals(9, n.get("seq").asInt());
		// Status comes back as display text rather than the stored value 1.
		assertEquals("正常", n.get("status").asText());
		assertTrue(get(f + "initForm.do?id=" + id).contains(name));
		// Saving with the existing id edits the record; the tree text then shows the new name.
		ok(f + "save.do", "id", id, "parentid", "03", "name", name + "改", "orderno", "8", "type", "1", "status", "1", "grade", "2");
		assertEquals(name + "改", node(post(f + "getFunctionList.do"), id).get("text").asText());
		ok(f + "disable.do", "ids", id);
		assertEquals("禁用", node(post(f + "getFunctionList.do"), id).get("status").asText());
		// The function is enabled again before the role and menu checks.
		ok(f + "enable.do", "ids", id);
		// 分页列表与根功能"0"（无上级）的表单
		assertTrue(post(f + "list.do", "rows", "100").contains(id));
		assertTrue(get(f + "initForm.do?id=0").contains("系统功能"));
		// The root function 0 has no parent, so parentid is sent empty; the save returns the node
		// with its text.
		assertEquals("系统功能", ok(f + "save.do", "id", "0", "parentid", "", "name", "系统功能", "orderno", "0", "type", "1", "status", "1",
				"grade", "0", "onhomepage", "0", "isIframe", "0").get("text").asText());
		// 拥有该功能的角色的用户：菜单中显示，功能列表只含授权的功能及其上级
		String role = SysAdminRoleTest.addRole(uid("菜单角色"), "1", "functionIds", id);
		String user = uid("mu");
		// The trailing pair "role", role links the new user to the role that holds only this
		// function.
		addUser(user, "2", "role", role);
		login(user, "888888");
		assertTrue(post("/system/sysmenu/initmenu.do").contains(name + "改"));
		String list = post(f + "getFunctionList.do");
		// Exactly two entries: the granted function and its parent 03.
		assertEquals(2, json(list).size());
		assertEquals("03", node(list, id).get("pid").asText());
		assertTrue(node(list, "03") != null);
		login();
		// The role's functionIds are emptied before the function is deleted; the role itself is
		// renamed and kept.
		ok("/system/role/save.do", "id", role, "name", "无功能", "grade", "1", "functionIds", "");
		ok(f + "delete.do", "id", id);
		assertEquals(null, node(post(f + "getFunctionList.do"), id));
	}

	@Test
	public void functionListWithoutRoles() throws Exception {
		String user = uid("nr");
		// No role pair is given, so this user holds no functions.
		addUser(user, "2");
		login(user, "888888");
		// The reply is an empty array with HTTP 200, not an error page.
		assertEquals("[]", post("/system/function/getFunctionList.do"));
		assertEquals(200, status);
	}

	@Test
	public void orgTreeCrud() throws Exception {
		String o = "/system/org/";
		String top = ok(o + "save.do", "id", "", "parentid", "10", "name", uid("机构"), "orgtype", "2").get("id").asText();
		// A top-level org id is the parent id 10 plus two digits; 1001 already exists, so the new
		// id must differ from it.
		assertTrue(top, top.matches("10\\d\\d") && !"1001".equals(top));
		String c1 = ok(o + "save.do", "id", "", "parentid", top, "name", "子一", "orgtype", "2").get("id").asText();
		String c2 = ok(o + "save.do", "id", "", "parentid", top, "name", "子二", "orgtype", "2").get("id").asText();
		// Children get the parent id plus 01 and 02 in order of creation; for example, top 1002
		// gives 100201 and 100202.
		assertEquals(top + "01", c1);
		assertEquals(top + "02", c2);
		String tree = post(o + "getOrgList.do");
		assertEquals(top, node(tree, c2).get("pid").asText());
		assertEquals("10", node(tree, "1001").get("pid").asText());
		assertTrue(get(o + "initForm.do?id=" + c1).contains("子一"));
		ok(o + "save.do", "id", c1, "parentid", top, "name", "子一改", "orgtype", "2");
		assertEquals("子一改", node(post(o + "getOrgList.do"), c1).get("text").asText());
		ok(o + "delete.do", "id", c2);
		assertEquals(null, node(post(o + "getOrgList.do"), c2));
		// 管理员在1001：右侧机构树只含本机构及下级
		tree = post(o + "getRightOrgList.do");
		// The admin is in org 1001, so this tree holds 1001 but neither its parent 10 nor the
		// sibling top.
		assertTrue(tree, node(tree, "1001") != null && node(tree, "10") == null && node(tree, top) == null);
		// 根机构（无上级）可编辑
		assertTrue(get(o + "initForm.do?id=10").contains("总公司"));
		// Root 10 is saved with an empty parentid and keeps its id.
		assertEquals("10", ok(o + "save.do", "id", "10", "parentid", "", "name", "总公司", "orgtype", "1").get("id").asText());
	}

	@Test
	public void viewsRender() throws Exception {
		assertTrue(get("/system/function/initList.do").contains("getFunctionList.do"));
		// The parentid given in the query is echoed into the form as a value attribute.
		assertTrue(get("/system/function/initForm.do?parentid=01").contains("value=\"01\""));
		assertTrue(get("/system/org/initList.do").contains("getOrgList.do"));
		assertTrue(get("/system/org/initForm.do?parentid=10").contains("value=\"10\""));
		assertEquals(200, status);
	}
}
