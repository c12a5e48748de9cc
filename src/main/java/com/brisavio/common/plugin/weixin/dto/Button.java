/*
 * Describes one menu button for JSON output. NON_NULL leaves out every unset property, so a click
 * button carries key but no url, and a parent button can carry only name and sub_button.
 * Sub-buttons nest as further Button objects, and Menu holds the top level.
 */
package com.brisavio.common.plugin.weixin.dto;

import com.fasterxml.jackson.annotation.JsonInclude;

/**
 * 微信菜单按钮（未设置的属性不输出）
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class Button {
	// 按钮类型，如 click、view
	private String type;
	// 按钮名称
	private String name;
	// click类型按钮的事件KEY
	private String key;
	// view类型按钮的网页链接
	private String url;
	// 二级菜单
	private Button[] sub_button;

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public Button[] getSub_button() {
		return sub_button;
	}

	public void setSub_button(Button[] sub_button) {
		this.sub_button = sub_button;
	}
}
