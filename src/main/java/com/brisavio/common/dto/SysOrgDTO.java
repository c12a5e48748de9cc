/*
 * Holds one organisation record that points to its parent by id, so a tree can be rebuilt from
 * flat records; it has only getters and setters.
 */
package com.brisavio.common.dto;

/**
 * 组织机构 DTO
 */
public class SysOrgDTO extends BaseDTO {
	private String id;// 主键
	private String name;// 机构名称
	/**
	 * This is an id string, not an object, so finding the parent organisation takes a separate
	 * lookup.
	 */
	private String parentid;// 上级机构id
	private String orgtype;// 机构类型，1：公司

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

	public String getParentid() {
		return this.parentid;
	}

	public void setParentid(String parentid) {
		this.parentid = parentid;
	}

	public String getOrgtype() {
		return orgtype;
	}

	public void setOrgtype(String orgtype) {
		this.orgtype = orgtype;
	}
}
