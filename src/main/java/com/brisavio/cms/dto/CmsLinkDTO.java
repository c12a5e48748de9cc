/*
 * Transfer form for one link entry: its name, target url and type code, the owning organization,
 * the operating organization, user and time, and a string data state.
 */
package com.brisavio.cms.dto;

import com.brisavio.common.dto.BaseDTO;

/**
 * 友情链接 DTO
 */
public class CmsLinkDTO extends BaseDTO {
	private String id;
	private String linkName;// 链接名称
	private String url;// 链接地址
	private String type;// 链接类型(A0059)
	/**
	 * orgId is the owning organization, while optorg is the organization that operated on the
	 * entry; the two are separate fields and need not match.
	 */
	private String orgId;// 所属机构
	private String optorg;// 操作机构
	private String optuser;// 操作人
	private String optdate;// 操作时间
	/**
	 * datastate is a string code, so compare it with "1" or "0" as text.
	 */
	private String datastate;// 数据状态：1有效，0删除

	public String getId() {
		return this.id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getLinkName() {
		return this.linkName;
	}

	public void setLinkName(String linkName) {
		this.linkName = linkName;
	}

	public String getUrl() {
		return this.url;
	}

	public void setUrl(String url) {
		this.url = url;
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
