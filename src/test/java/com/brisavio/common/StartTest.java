/*
 * Checks startup and sign-in through HTTP: dictionaries loaded at start, the license gate on the
 * login page, the verification-code image and desktop login, mobile login with its session
 * contents and log entry, the main menu and logout. The session helper reads server-side session
 * attributes straight from Tomcat's session manager, so a test can read the current verification
 * code. License state lives in ServletContext attributes; tests set them where needed, and
 * noLicence clears them after every test so each starts without a license.
 */
package com.brisavio.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.brisavio.WebTestSupport;
import com.brisavio.common.service.LoadOnApplicationService;
import com.brisavio.common.service.SysSqlcodeService;

import java.net.HttpCookie;
import java.util.Map;

import javax.servlet.http.HttpSession;

import org.junit.After;
import org.junit.Test;

/**
 * 启动、验证码、桌面登录、手机端登录、主菜单、退出
 */
public class StartTest extends WebTestSupport {

	/** 当前cookie对应的会话 */
	static HttpSession session() throws Exception {
		for (HttpCookie c : cookies.getCookieStore().getCookies()) {
			if ("JSESSIONID".equals(c.getName())) {
				// The session is looked up by the JSESSIONID cookie in the root context, which was
				// added with the path "".
				return ((org.apache.catalina.Context) tomcat.getHost().findChild("")).getManager().findSession(c.getValue()).getSession();
			}
		}
		// Returns null when there is no session cookie yet.
		return null;
	}

	@After
	public void noLicence() {
		servletContext.removeAttribute("licenseIsRight");
		servletContext.removeAttribute("license_expiresdate");
	}

	@Test
	public void startWithoutLicence() throws Exception {
		// 数据字典的加载：系统代码及SQL代码
		assertTrue(bean(LoadOnApplicationService.class).getAllCode().stream().anyMatch(c -> "A0005".equals(c.getType())));
		Map sqlcodes = bean(SysSqlcodeService.class).findAll();
		assertEquals("通知公告", ((Map) sqlcodes.get("CMSCOLUMN")).get("10"));
		// Cookies are cleared so the page is seen by a visitor who is not logged in.
		cookies.getCookieStore().removeAll();
		String page = get("/login.jsp");
		assertEquals(200, status);
		assertTrue(page, page.contains("授权文件不存在"));
		get("/system/user/initList.do");
		// A protected URL redirects anyone not logged in to the login page.
		assertTrue(location, location.endsWith("/login.jsp"));
	}

	@Test
	public void verifyCodeAndDesktopLogin() throws Exception {
		cookies.getCookieStore().removeAll();
		byte[] jpeg = bytes("GET", "/login.do?verifyCode", null, null);
		// FF D8 is the JPEG start-of-image marker, showing the response is an image.
		assertEquals((byte) 0xFF, jpeg[0]);
		assertEquals((byte) 0xD8, jpeg[1]);
		// The generated code is kept only in the session, so it is read from there rather than
		// from the image.
		String code = (String) session().getAttribute("verifyCode");
		assertEquals(4, code.length());
		// 无授权文件时拒绝
		post("/login.do?doLogin", "username", "admin", "password", "admin123", "validateCode", code);
		assertTrue(location.endsWith("/login.jsp"));
		assertTrue(get("/login.jsp").contains("登录失败：请更新授权文件！"));
		// 授权之后：校验码错误、正确
		servletContext.setAttribute("licenseIsRight", "true");
		servletContext.setAttribute("license_expiresdate", "2999-12-31");
		post("/login.do?doLogin", "username", "admin", "password", "admin123", "validateCode", "####");
		assertTrue(get("/login.jsp").contains("登录失败：校验码不正确！"));
		// 校验码只能用一次
		get("/login.do?verifyCode");
		String once = (String) session().getAttribute("verifyCode");
		post("/login.do?doLogin", "username", "admin", "password", "wrong", "validateCode", once);
		// The wrong-password attempt has already used up this code, so even the correct password
		// is rejected.
		post("/login.do?doLogin", "username", "admin", "password", "admin123", "validateCode", once);
		assertTrue(get("/login.jsp").contains("登录失败：校验码不正确！"));
		get("/login.do?verifyCode");
		post("/login.do?doLogin", "username", "admin", "password", "admin123", "validateCode",
				(String) session().getAttribute("verifyCode"));
		assertTrue(location, location.endsWith("/admin.jsp"));
	}

	@Test
	public void mobileLogin() throws Exception {
		// insert ignore keeps the setup from failing if rows with these ids already exist.
		jdbc().update("insert ignore into sys_buscode (id, type, datastate) values ('T1', 'BTEST', '1')");
		jdbc().update("insert ignore into sys_buscodelist (id, type, codevalue, codename, optorg, datastate, seq) values ('T1-01', 'T1', '01', '测试', '0', '1', 1)");
		int logs = jdbc().queryForObject("select count(*) from sys_log where loginName = 'admin'", Integer.class);
		login();
		assertTrue(location, location.endsWith("/m/index/init.do"));
		assertEquals("系统管理员", ((com.brisavio.common.dto.UserLoginDTO) session().getAttribute("userinfo")).getName());
		// Login loads business codes into the session, keyed by category type.
		assertEquals("测试", ((Map) session().getAttribute("BTEST")).get("01"));
		// Each successful mobile login adds exactly one log row for the user.
		assertEquals(logs + 1, (int) jdbc().queryForObject("select count(*) from sys_log where loginName = 'admin'", Integer.class));
		String index = get("/m/index/init.do");
		assertTrue(status + index, index.contains("欢迎，系统管理员") && index.contains("机构：信息部"));

		login("admin", "wrong");
		assertTrue(location.endsWith("/mobileLogin.jsp"));
		assertTrue(get("/mobileLogin.jsp").contains("登录失败：用户名或密码错误！"));
		jdbc().update("insert ignore into sys_user (id, loginName, name, password, salt, status, usertype, orgid) "
				+ "select 'T-disabled', 'disabled', name, password, salt, '0', '3', orgid from sys_user where id = '1'");
		login("disabled", "admin123");
		assertTrue(get("/mobileLogin.jsp").contains("登录失败：您的账号已被禁用！"));
		login("admin", "");
		assertTrue(location.endsWith("/mobileLogin.jsp"));
		// An empty password redirects back without leaving an error message in the session.
		assertNull(session().getAttribute("loginErrorMsg"));
	}

	@Test
	public void menuAndLogout() throws Exception {
		login();
		String menu = post("/system/sysmenu/initmenu.do");
		assertTrue(menu, menu.startsWith("{\"menus\":[") && menu.contains("/system/user/initList.do"));
		// 个人设置打开从数据库读取的个人信息表单
		String admin = get("/admin.jsp");
		assertTrue(admin, admin.contains("initmenu.do") && admin.contains("addTab('个人设置','/system/user/initpwdForm.do')"));
		get("/login.do?logout");
		// After logout the admin page redirects to login, so the session no longer counts as
		// logged in.
		assertTrue(location.endsWith("/login.jsp"));
		get("/admin.jsp");
		assertTrue(location, location.endsWith("/login.jsp"));
	}
}
