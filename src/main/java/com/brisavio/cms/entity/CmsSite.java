/*
 * Maps one site row of table cms_site through getter-based JPA mapping. Each row holds a site's
 * name, domain, keyword and description text, an owning organisation, and the same audit and state
 * properties as the other CMS entities. No uniqueness is declared on name or domain, so duplicate
 * sites are not prevented at this level.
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
 * 站点 实体
 */
@Entity
@Table(name = "cms_site")
public class CmsSite implements Serializable {
	private String id;
	private String name;// 站点名称
	private String domain;// 站点域名
	private String keywords;// 关键字
	private String description;// 站点描述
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

	@Column(length = 200)
	public String getDomain() {
		return this.domain;
	}

	public void setDomain(String domain) {
		this.domain = domain;
	}

	/**
	 * Keywords are stored as a single string of up to 500 characters; nothing here splits or
	 * validates them.
	 */
	@Column(length = 500)
	public String getKeywords() {
		return this.keywords;
	}

	public void setKeywords(String keywords) {
		this.keywords = keywords;
	}

	/**
	 * The description column allows up to 1000 characters, so it is the largest text column in
	 * this entity.
	 */
	@Column(length = 1000)
	public String getDescription() {
		return this.description;
	}

	public void setDescription(String description) {
		this.description = description;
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
	 * The operation time is text of at most 19 characters, not a date column.
	 */
	@Column(length = 19)
	public String getOptdate() {
		return this.optdate;
	}

	public void setOptdate(String optdate) {
		this.optdate = optdate;
	}

	/**
	 * The state column is one character wide.
	 */
	@Column(length = 1)
	public String getDatastate() {
		return this.datastate;
	}

	public void setDatastate(String datastate) {
		this.datastate = datastate;
	}
}
