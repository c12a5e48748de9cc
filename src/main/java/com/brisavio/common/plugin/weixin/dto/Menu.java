/*
 * Top-level menu wrapper whose single button array is written as the button field of the request
 * body.
 */
package com.brisavio.common.plugin.weixin.dto;

/**
 * 微信自定义菜单（创建菜单接口的请求体：{"button":[...]}）
 */
public class Menu {
	// 一级菜单
	private Button[] button;

	public Button[] getButton() {
		return button;
	}

	public void setButton(Button[] button) {
		this.button = button;
	}
}
