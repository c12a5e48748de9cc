/*
 * Flat transfer form of a CmsColumn, with the same scalar fields plus the parent exposed as plain
 * strings.
 */
package com.brisavio.cms.dto;

import com.brisavio.common.dto.BaseDTO;

/**
 * 栏目 DTO
 */
public class CmsColumnDTO extends BaseDTO {
	private String id;
	private String name;// 栏目名称
	private String code;// 栏目代号
	private String type;// 栏目类型(A0050)
	private String orgId;// 所属机构
	/**
	 * The entity keeps its parent as a CmsColumn reference joined on column parentid; here that
	 * parent is split into separate parentId and parentName strings.
	 */
	private String parentId;// 父栏目id
	private String parentName;// 父栏目名称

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

	public String getCode() {
		return this.code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getType() {
		return this.type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getOrgId() {
		return this.orgId;
	}

	public void setOrgId(String orgId) {
		this.orgId = orgId;
	}

	public String getParentId() {
		return this.parentId;
	}

	public void setParentId(String parentId) {
		this.parentId = parentId;
	}

	public String getParentName() {
		return this.parentName;
	}

	public void setParentName(String parentName) {
		this.parentName = parentName;
	}
}
