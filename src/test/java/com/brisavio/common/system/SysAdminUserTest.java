/*
 * Tests the user, administrator and own-account endpoints by posting forms, then checking the
 * replies, page HTML and sys_user rows through jdbc. Users are created with addUser, which wraps
 * its save in the license_maxuser attribute. A direct save that must get past the licence check
 * sets and removes that attribute itself. Tests that log in as their own user call login() again
 * before any admin-only call.
 */
package com.brisavio.common.system;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

/**
 * 用户、管理员、个人账号
 */
public class SysAdminUserTest extends SysAdminSupport {

	@Before
	public void setUp() throws Exception {
		login();
		post("/system/code/load.do");
	}

	@Test
	public void addWithoutLicenceFails() throws Exception {
		String name = uid("nolic");
		// Without license_maxuser the save is refused with this message, and no row is written.
		assertEquals("保存失败！发生数据库错误！", msg("/system/user/save.do", "loginName", name, "name", name));
		assertEquals(0, (int) jdbc().queryForObject("select count(*) from sys_user where loginName = ?", Integer.class, name));
	}

	@Test
	public void userListEditAndStatus() throws Exception {
		String name = uid("u");
		String id = addUser(name, "2", "role", "1");
		String list = post("/system/user/userList.do", "loginName", name);
		// The list joins the k01 row: k0103 holds the login name, and a3003, stored as '1', is
		// shown as 男.
		assertTrue(list, list.contains("\"k0103\":\"" + name + "\"") && list.contains("\"a3003\":\"男\"") && list.contains("\"status\":\"正常\""));
		// 重复登录名
		servletContext.setAttribute("license_maxuser", "100000");
		try {
			assertEquals("登录名称在系统中存在，请重新输入登录名称。", msg("/system/user/save.do", "loginName", name));
		} finally {
			servletContext.removeAttribute("license_maxuser");
		}
		String form = get("/system/user/initForm.do?id=" + id);
		assertTrue(form, form.contains("value=\"" + name + "\"") && form.contains("value=\"1\""));
		String busid = jdbc().queryForObject("select busid from sys_user where id = ?", String.class, id);
		// A fixed registerDate is written first, so the check after the edit shows that the save
		// left it unchanged.
		jdbc().update("update sys_user set registerDate = '2020-01-02 03:04:05' where id = ?", id);
		// The busid read from sys_user above is sent back with the edit.
		ok("/system/user/save.do", "id", id, "name", "改名" + name, "usertype", "2", "busid", busid, "orgid", "1001", "role", "1");
		assertTrue(post("/system/user/userList.do", "name", "改名" + name).contains(id));
		assertEquals("2020-01-02 03:04:05", jdbc().queryForObject("select registerDate from sys_user where id = ?", String.class, id));
		ok("/system/user/disable.do", "ids", id);
		// Disable stores status 0, and the user then drops out of the loginName search.
		assertEquals("0", jdbc().queryForObject("select status from sys_user where id = ?", String.class, id));
		assertFalse(post("/system/user/userList.do", "loginName", name).contains(id));
		ok("/system/user/enable.do", "ids", id);
		// The password is set to x, so the login below can succeed only with the value the reset
		// writes.
		jdbc().update("update sys_user set password = 'x' where id = ?", id);
		// 初始密码取自设置initPassword
		System.setProperty("initPassword", "p" + name);
		try {
			ok("/system/user/reset.do", "ids", id);
		} finally {
			// Cleared in finally so that later tests do not see the property.
			System.clearProperty("initPassword");
		}
		// A successful login redirects to /m/index/init.do; the value returned by login serves as
		// the assertion message.
		assertTrue(login(name, "p" + name), location.endsWith("/m/index/init.do"));
		login();
		ok("/system/user/delete.do", "ids", id);
		assertEquals(0, (int) jdbc().queryForObject("select count(*) from sys_user where id = ?", Integer.class, id));
	}

	@Test
	public void superAdminIsProtected() throws Exception {
		// id 1 is the super admin, and each action is refused with its own message.
		assertEquals("不能删除超级管理员用户", msg("/system/user/delete.do", "ids", "1"));
		assertEquals("不能禁用超级管理员", msg("/system/user/disable.do", "ids", "1"));
		assertEquals("不能启用超级管理员", msg("/system/user/enable.do", "ids", "1"));
		assertEquals("不能重置超级管理员用户密码", msg("/system/user/reset.do", "ids", "1"));
		// Status is still 1 after the refused disable.
		assertEquals("1", jdbc().queryForObject("select status from sys_user where id = '1'", String.class));
	}

	@Test
	public void administrators() throws Exception {
		String name = uid("adm");
		String id = addUser(name, "1", "role", "1");
		String list = post("/system/user/adminUserList.do", "loginName", name);
		// usertype 1 puts the user in the admin list, with role text 系统管理员 and 启用, and keeps it
		// out of the plain user list below.
		assertTrue(list, list.contains(id) && list.contains("\"role\":\"系统管理员\"") && list.contains("启用"));
		// The built-in admin with id 1 is found by loginName admin.
		assertTrue(post("/system/user/adminUserList.do", "loginName", "admin").contains("\"id\":\"1\""));
		assertFalse(post("/system/user/userList.do", "loginName", name).contains(id));
	}

	@Test
	public void ownPasswordAndSettings() throws Exception {
		String name = uid("own");
		addUser(name, "2");
		login(name, "888888");
		// A wrong old password is rejected without changing anything, so the next call with 888888
		// still succeeds.
		assertEquals("原密码不正确！", msg("/system/user/savePwd.do", "oldpassword", "bad", "password", "new1"));
		ok("/system/user/savePwd.do", "oldpassword", "888888", "password", "new1");
		// Logging in with new1 shows the new password took effect.
		login(name, "new1");
		assertTrue(location, location.endsWith("/m/index/init.do"));
		ok("/system/user/perSetting.do", "name", "新名字", "email", "a@b.c", "phone", "123");
		// perSetting changed the name shown on the password form.
		assertTrue(get("/system/user/initpwdForm.do").contains("新名字"));
	}

	@Test
	public void viewsRender() throws Exception {
		// Each pair is a page and a text it must contain, mostly the URL the page posts to.
		String[][] pages = {{"/system/user/initList.do", "userList.do"}, {"/system/user/initAdminUserList.do", "adminUserList.do"},
				{"/system/user/initForm.do", "save.do"}, {"/system/user/initAdminUserForm.do", "name=\"usertype\" value=\"1\""},
				{"/system/user/initpwdForm.do", "savePwd.do"}, {"/system/user/roleManage.do?id=1", "saveRole.do"},
				{"/system/user/initProjectUserList.do", "projectUserList.do"},
				{"/system/user/addProjectUserForm.do?roleid=1&projectid=p&roleName=R1&projectName=P1", "P1"}};
		for (String[] p : pages) {
			String page = get(p[0]);
			assertEquals(p[0], 200, status);
			// The message joins the path and the page, so a failure shows the HTML that came back.
			assertTrue(p[0] + page, page.contains(p[1]));
		}
	}
}
