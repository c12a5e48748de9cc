/*
 * A column definition for Excel export, pairing the property name to read with its header title.
 */
package com.brisavio.common.web.support;

/**
 * Excel导出的列定义
 */
public class ColumnDTO {
	private String name;// 属性名，按此名从数据对象取值
	private String title;// 列标题

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}
