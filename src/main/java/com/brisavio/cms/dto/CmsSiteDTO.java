/*
 * Transfer form for a site: its name, domain, keywords and description, the owning organization,
 * operator audit fields and a string data state.
 */
package com.brisavio.cms.dto;

import com.brisavio.common.dto.BaseDTO;

/**
 * 站点 DTO
 */
public class CmsSiteDTO extends BaseDTO {
	private String id;
	private String name;// 站点名称
	private String domain;// 站点域名
	/**
	 * keywords and description are single strings, so any splitting of keywords into separate
	 * terms is left to the code that reads them.
	 */
	private String keywords;// 关键字
	private String description;// 站点描述
	/**
	 * orgId is the owning organization and optorg the operating one; they are separate fields and
	 * need not match.
	 */
	private String orgId;// 所属机构
	private String optorg;// 操作机构
	private String optuser;// 操作人
	private String optdate;// 操作时间
	/**
	 * datastate is a string, so compare it with "1" or "0" as text.
	 */
	private String datastate;// 数据状态：1有效，0删除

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

	public String getDomain() {
		return this.domain;
	}

	public void setDomain(String domain) {
		this.domain = domain;
	}

	public String getKeywords() {
		return this.keywords;
	}

	public void setKeywords(String keywords) {
		this.keywords = keywords;
	}

	public String getDescription() {
		return this.description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getOrgId() {
		return this.orgId;
	}

	public void setOrgId(String orgId) {
		this.orgId = orgId;
	}

	public String getOptorg() {
		return this.optorg;
	}

	public void setOptorg(String optorg) {
		this.optorg = optorg;
	}

	public String getOptuser() {
		return this.optuser;
	}

	public void setOptuser(String optuser) {
		this.optuser = optuser;
	}

	public String getOptdate() {
		return this.optdate;
	}

	public void setOptdate(String optdate) {
		this.optdate = optdate;
	}

	public String getDatastate() {
		return this.datastate;
	}

	public void setDatastate(String datastate) {
		this.datastate = datastate;
	}
}
