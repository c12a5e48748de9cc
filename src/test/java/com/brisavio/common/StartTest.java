package com.brisavio.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.brisavio.WebTestSupport;

import org.junit.Test;

/**
 * 启动、验证码、桌面登录（无授权）、手机端登录、主菜单、退出
 */
public class StartTest extends WebTestSupport {

	@Test
	public void loginPageShowsLicenceTip() throws Exception {
		cookies.getCookieStore().removeAll();
		String page = get("/login.jsp");
		assertEquals(200, status);
		assertTrue(page, page.contains("授权文件不存在"));
		// 未登录访问其他页面转到登录页
		get("/system/user/initList.do");
		assertTrue(location, location.endsWith("/login.jsp"));
	}

	@Test
	public void mobileLoginAndMenu() throws Exception {
		login();
		assertTrue(location, location.endsWith("/m/index/init.do"));
		String menu = post("/system/sysmenu/initmenu.do");
		assertTrue(menu, menu.contains("用户管理"));
	}
}
