/*
 * Plain holder for a permission's id, title and operating organisation, exposed through getters
 * and setters with no checks.
 */
package com.brisavio.common.dto;

/**
 * 权限 DTO
 */
public class SysPermissionDTO extends BaseDTO {
	private String id;// 主键
	private String title;// 权限标题
	private String optorg;// 操作机构

	public String getId() {
		return this.id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getTitle() {
		return this.title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getOptorg() {
		return this.optorg;
	}

	public void setOptorg(String optorg) {
		this.optorg = optorg;
	}
}
