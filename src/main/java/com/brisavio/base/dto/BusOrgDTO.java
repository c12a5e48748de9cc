/*
 * Carries the organization type that BusinessCommonService.getOrgMap binds as its query filter, in
 * addition to whatever BaseDTO holds.
 */
package com.brisavio.base.dto;

import com.brisavio.common.dto.BaseDTO;

/**
 * 业务机构查询条件
 */
public class BusOrgDTO extends BaseDTO {

	private String orgType;// 机构类型，1：公司

	public String getOrgType() {
		return orgType;
	}

	public void setOrgType(String orgType) {
		this.orgType = orgType;
	}
}
