/*
 * Carries one menu entry with its display fields and a nested list of child entries, so a whole
 * menu tree can travel as one object graph; it has only getters and setters, with no logic or
 * checks.
 */
package com.brisavio.common.dto;

import java.util.List;

/**
 * 系统主菜单 DTO
 */
public class SysMenuDTO extends BaseDTO {
	private String menuid;// 菜单id
	private String menuname;// 菜单名称
	private String icon;// 图标样式
	private String url;// 访问地址
	private String isIframe;// 是否以iframe方式打开
	/**
	 * The list is raw, so readers cast each element themselves, and it stays null until a caller
	 * sets it.
	 */
	private List menus;// 下级菜单（SysMenuDTO）

	public String getMenuid() {
		return this.menuid;
	}

	public void setMenuid(String menuid) {
		this.menuid = menuid;
	}

	public String getMenuname() {
		return this.menuname;
	}

	public void setMenuname(String menuname) {
		this.menuname = menuname;
	}

	public String getIcon() {
		return this.icon;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public String getUrl() {
		return this.url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getIsIframe() {
		return this.isIframe;
	}

	public void setIsIframe(String isIframe) {
		this.isIframe = isIframe;
	}

	public List getMenus() {
		return this.menus;
	}

	public void setMenus(List menus) {
		this.menus = menus;
	}
}
