/*
 * Serializes a Menu to JSON with Jackson and POSTs it to the Weixin menu-create endpoint, with the
 * access token appended as a query parameter.
 */
package com.brisavio.common.plugin.weixin.service;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.brisavio.common.plugin.weixin.dto.Menu;
import com.brisavio.common.plugin.weixin.util.WeixinUtil;

/**
 * 菜单管理器类
 * 
 */
public class CreateMenu {
	/**
	 * 创建菜单
	 * 
	 * @param menu
	 *            菜单实例
	 * @param accessToken
	 *            有效的access_token
	 */
	public static void createMenu(Menu menu, String accessToken) {
		try {
			ObjectMapper objectMapper = new ObjectMapper();
			String jsonMenu = objectMapper.writeValueAsString(menu);
			// 拼装创建菜单的url
			String realUrl = new StringBuilder(
					"https://api.weixin.qq.com/cgi-bin/menu/create?access_token=")
					.append(accessToken).toString();
			WeixinUtil.httpRequest(realUrl, "POST", jsonMenu);
		} catch (Exception e) {
			// Any serialization or request failure is only printed, so callers cannot tell that
			// the menu was not created.
			e.printStackTrace();
		}
	}
}
