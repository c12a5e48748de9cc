/*
 * Maps the organisation tree in sys_org, where each row points at its parent through the parentid
 * foreign key, loaded as a SysOrg. The id is not generated, so it must be assigned before saving.
 */
package com.brisavio.common.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * 组织机构 实体
 */
@Entity
@Table(name = "sys_org")
public class SysOrg implements Serializable {
	/**
	 * Following the rule in the field comment, a child id extends its parent's id by two digits,
	 * so depth can be read from length: "10" is level one and "1001" is level two. The
	 * 32-character column therefore allows at most sixteen levels.
	 */
	private String id;// 主键，由上级id加两位序号组成，如"10"、"1001"
	private String name;// 机构名称
	private SysOrg org;// 上级机构
	private String orgtype;// 机构类型，1：公司

	@Id
	@Column(name = "id", length = 32)
	public String getId() {
		return this.id;
	}

	public void setId(String id) {
		this.id = id;
	}

	@Column(length = 100)
	public String getName() {
		return this.name;
	}

	public void setName(String name) {
		this.name = name;
	}

	@Column(length = 2)
	public String getOrgtype() {
		return this.orgtype;
	}

	public void setOrgtype(String orgtype) {
		this.orgtype = orgtype;
	}

	/**
	 * 上级机构；外键parentid
	 */
	@ManyToOne
	@JoinColumn(name = "parentid")
	public SysOrg getOrg() {
		return this.org;
	}

	public void setOrg(SysOrg org) {
		this.org = org;
	}
}
