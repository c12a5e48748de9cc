/*
 * Tests roles over HTTP: role CRUD with functions and permissions, refusal to delete a role that a
 * user still holds, role membership, a user's project roles, a project role's users and role
 * columns. setUp logs in and loads code tables before each test. addRole creates roles with extra
 * fields, and JDBC counts confirm what the screens save.
 */
package com.brisavio.common.system;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

/**
 * 角色、角色人员、人员项目角色、项目角色人员、角色栏目
 */
public class SysAdminRoleTest extends SysAdminSupport {

	@Before
	public void setUp() throws Exception {
		login();
		post("/system/code/load.do");
	}

	static String addRole(String name, String grade, String... more) throws Exception {
		// Builds name/value pairs: an empty id so save creates the role, then name and grade, then
		// the extra pairs.
		String[] p = new String[6 + more.length];
		System.arraycopy(new String[] {"id", "", "name", name, "grade", grade}, 0, p, 0, 6);
		System.arraycopy(more, 0, p, 6, more.length);
		return ok("/system/role/save.do", p).get("id").asText();
	}

	@Test
	public void roleCrudAndDeleteRefusedWhileHeld() throws Exception {
		String perm = ok("/system/sysPermission/save.do", "id", "", "title", uid("权限")).get("id").asText();
		String name = uid("角色");
		// "01,0101" are function ids, and the permission list begins with a comma.
		String id = addRole(name, "1", "functionIds", "01,0101", "permissionIds", "," + perm, "remark", "备注");
		String list = post("/system/role/list.do", "name", name);
		// Grade "1" shows as "系统角色", and the function name "用户管理" appears; the later save without
		// "0101" removes it.
		assertTrue(list, list.contains(id) && list.contains("\"gradeName\":\"系统角色\"") && list.contains("用户管理"));
		String form = get("/system/role/initForm.do?id=" + id);
		// The form must hold the function ids and show the permission checked.
		assertTrue(form, form.contains("value=\"01,0101\"") && form.contains("value=\"" + perm + "\" checked"));
		ok("/system/role/save.do", "id", id, "name", name + "改", "grade", "1", "functionIds", "01", "permissionIds", "");
		list = post("/system/role/list.do", "name", name + "改");
		assertTrue(list, list.contains(id) && !list.contains("用户管理"));
		assertTrue(post("/system/role/getSysRoleList.do").contains(id));
		assertTrue(post("/system/role/getRoleList.do").contains(id));
		String user = addUser(uid("ru"), "2", "role", id);
		// Deleting the role fails while a user holds it, and succeeds once that user is deleted.
		assertEquals("删除失败！有人员属于该角色，不能删除。", msg("/system/role/delete.do", "ids", id));
		ok("/system/user/delete.do", "ids", user);
		assertEquals("删除成功！", msg("/system/role/delete.do", "ids", id));
		assertFalse(post("/system/role/list.do", "name", name).contains(id));
	}

	@Test
	public void roleUsersUserRolesAndProjectUsers() throws Exception {
		String role = addRole(uid("角色"), "1"), prole = addRole(uid("项目角色"), "2");
		String u1 = addUser(uid("ra"), "2"), u2 = addUser(uid("rb"), "2");
		assertTrue(get("/system/role/addUserForm.do?id=" + role).contains("saveUser.do"));
		// User ids are sent comma-separated in one value.
		ok("/system/role/saveUser.do", "id", role, "userIds", u1 + "," + u2);
		String list = post("/system/user/roseUserList.do", "role", role);
		assertTrue(list, list.contains(u1) && list.contains(u2));
		String project = ok("/system/sysProject/save.do", "id", "", "projectName", uid("项目"), "parentid", "").get("id").asText();
		// 人员的项目角色
		ok("/system/role/saveRole.do", "userid", u1, "projectid", project, "ids", prole);
		list = post("/system/role/userRoleList.do", "userid", u1, "projectid", project);
		assertTrue(list, list.contains(prole) && list.contains("项目角色"));
		// 不选角色：人员的角色清空
		ok("/system/role/saveRole.do", "userid", u1, "projectid", project, "ids", "");
		assertEquals(0, (int) jdbc().queryForObject("select count(*) from sys_user_role where user_id = ?", Integer.class, u1));
		ok("/system/role/saveRole.do", "userid", u1, "projectid", project, "ids", prole);
		// 项目角色的人员
		ok("/system/role/saveProjectUser.do", "roleid", prole, "projectid", project, "ids", u1 + "," + u2);
		list = post("/system/user/projectUserList.do", "roleid", prole, "projectid", project);
		assertTrue(list, list.contains(u1) && list.contains(u2) && list.contains("userProjectRoleId"));
		// One sys_user_role row per user for this role and project, so 2.
		assertEquals(2, (int) jdbc().queryForObject("select count(*) from sys_user_project_role where roleId = ? and projectId = ?", Integer.class, prole, project));
		// Saving only u2 replaces the set, so u1 is dropped.
		ok("/system/role/saveProjectUser.do", "roleid", prole, "projectid", project, "ids", u2);
		assertFalse(post("/system/user/projectUserList.do", "roleid", prole, "projectid", project).contains(u1));
		// Without roleid and projectid the list is empty.
		assertTrue(get("/system/user/projectUserList.do").contains("\"total\":0"));
	}

	@Test
	public void roleColumns() throws Exception {
		String role = addRole(uid("栏目角色"), "1");
		ok("/system/role/saveColumn.do", "id", role, "columnIds", "10");
		// The chosen column id is stored as one sys_role_column row for the role.
		assertEquals("10", jdbc().queryForObject("select column_id from sys_role_column where role_id = ?", String.class, role));
		String form = get("/system/role/initColumnForm.do?id=" + role);
		assertTrue(form, form.contains("value=\"10\"") && form.contains("getColumnList.do"));
	}

	@Test
	public void viewsRender() throws Exception {
		assertTrue(get("/system/role/initList.do").contains("角色管理"));
		assertTrue(get("/system/role/initForm.do").contains("系统角色"));
		// The status is that of the last request, the role form.
		assertEquals(200, status);
	}
}
