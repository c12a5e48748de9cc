/*
 * JPA entity for table cms_column. Columns form a tree: each holds its parent as a CmsColumn
 * reference joined on column parentid, alongside its name, code, type and owning organization.
 */
package com.brisavio.cms.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;

/**
 * 栏目 实体
 */
@Entity
@Table(name = "cms_column")
public class CmsColumn implements Serializable {
	private String id;
	private String name;// 栏目名称
	private String code;// 栏目代号
	private String type;// 栏目类型(A0050)
	private String orgId;// 所属机构
	private CmsColumn column;// 父栏目

	/**
	 * Generated 32-character uuid string, as in the other CMS entities.
	 */
	@Id
	@GeneratedValue(generator = "uuid")
	@GenericGenerator(name = "uuid", strategy = "uuid")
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

	@Column(length = 50)
	public String getCode() {
		return this.code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	@Column(length = 20)
	public String getType() {
		return this.type;
	}

	public void setType(String type) {
		this.type = type;
	}

	@Column(length = 50)
	public String getOrgId() {
		return this.orgId;
	}

	public void setOrgId(String orgId) {
		this.orgId = orgId;
	}

	@ManyToOne
	@JoinColumn(name = "parentid")
	public CmsColumn getColumn() {
		return this.column;
	}

	public void setColumn(CmsColumn column) {
		this.column = column;
	}
}
