/*
 * JPA entity for table cms_channel: a channel with a name, code and owning organization, keyed by
 * a generated 32-character uuid string. The mapping annotations sit on the getters, so access goes
 * through properties.
 */
package com.brisavio.cms.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;

/**
 * 频道 实体
 */
@Entity
@Table(name = "cms_channel")
public class CmsChannel implements Serializable {
	private String id;
	private String name;// 频道名称
	private String code;// 频道代号
	private String orgId;// 所属机构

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

	/**
	 * orgId is a plain 50-character string, not a relationship, so JPA does not check that the
	 * organization exists.
	 */
	@Column(length = 50)
	public String getOrgId() {
		return this.orgId;
	}

	public void setOrgId(String orgId) {
		this.orgId = orgId;
	}
}
