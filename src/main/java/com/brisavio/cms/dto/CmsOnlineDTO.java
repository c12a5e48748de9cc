/*
 * Transfer form for an online customer-service entry: its display name, account and type, the
 * owning organization, operator audit fields and a string data state.
 */
package com.brisavio.cms.dto;

import com.brisavio.common.dto.BaseDTO;

/**
 * 在线客服 DTO
 */
public class CmsOnlineDTO extends BaseDTO {
	private String id;
	private String name;// 客服名称
	private String account;// 客服账号
	private String type;// 客服类型
	/**
	 * orgId is the owning organization and optorg the operating one; they are separate fields and
	 * need not match.
	 */
	private String orgId;// 所属机构
	private String optorg;// 操作机构
	private String optuser;// 操作人
	private String optdate;// 操作时间
	/**
	 * datastate is text, so test it against "1" or "0" as strings, not numbers.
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

	public String getAccount() {
		return this.account;
	}

	public void setAccount(String account) {
		this.account = account;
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
