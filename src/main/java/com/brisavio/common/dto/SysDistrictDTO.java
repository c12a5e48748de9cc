/*
 * Carries an administrative-district code and its name, plus the paging values inherited from
 * BaseDTO.
 */
package com.brisavio.common.dto;

/**
 * 行政区划 DTO
 */
public class SysDistrictDTO extends BaseDTO {
	private String id;// 行政区划代码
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
