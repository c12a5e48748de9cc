/*
 * A code value and name pair for option lists, which also inherits the paging fields from BaseDTO.
 */
package com.brisavio.common.dto;

/**
 * 下拉列表项 DTO（代码值与名称）
 */
public class JsonDTO extends BaseDTO {
	private String id;// 代码值
	private String name;// 名称

	public String getId() {
		return this.id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return this.name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
