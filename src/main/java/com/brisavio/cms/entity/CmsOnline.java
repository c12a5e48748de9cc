/*
 * Maps one customer-service contact row of table cms_online through getter-based JPA mapping. Each
 * row has a display name, an account, a type and an owning organisation, plus audit properties and
 * a one-character state flag. Nothing in this class fills the audit properties or excludes rows
 * whose state marks them deleted, so callers handle both.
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
 * 在线客服 实体
 */
@Entity
@Table(name = "cms_online")
public class CmsOnline implements Serializable {
	private String id;
	private String name;// 客服名称
	private String account;// 客服账号
	private String type;// 客服类型
	private String orgId;// 所属机构
	private String optorg;// 操作机构
	private String optuser;// 操作人
	private String optdate;// 操作时间
	private String datastate;// 数据状态：1有效，0删除

	/**
	 * Hibernate's uuid generator assigns this 32-character hex key on first save.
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

	@Column(length = 100)
	public String getAccount() {
		return this.account;
	}

	public void setAccount(String account) {
		this.account = account;
	}

	/**
	 * The type is a free code string of up to 20 characters, with no foreign key behind it.
	 */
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

	@Column(length = 50)
	public String getOptorg() {
		return this.optorg;
	}

	public void setOptorg(String optorg) {
		this.optorg = optorg;
	}

	@Column(length = 32)
	public String getOptuser() {
		return this.optuser;
	}

	public void setOptuser(String optuser) {
		this.optuser = optuser;
	}

	/**
	 * The operation time is text of at most 19 characters, so comparisons on it are by string.
	 */
	@Column(length = 19)
	public String getOptdate() {
		return this.optdate;
	}

	public void setOptdate(String optdate) {
		this.optdate = optdate;
	}

	/**
	 * The state column is one character wide, so only single-character flags fit.
	 */
	@Column(length = 1)
	public String getDatastate() {
		return this.datastate;
	}

	public void setDatastate(String datastate) {
		this.datastate = datastate;
	}
}
