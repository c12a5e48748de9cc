/*
 * Transfer form for a message: title, content, release time, operator audit fields, a string data
 * state and a parent message id, so that messages can refer to a parent by id.
 */
package com.brisavio.cms.dto;

import com.brisavio.common.dto.BaseDTO;

/**
 * 消息 DTO
 */
public class CmsMessageDTO extends BaseDTO {
	private String id;
	private String title;// 标题
	private String content;// 内容
	/**
	 * releaseSysDate and optdate are plain strings; nothing here parses or checks them.
	 */
	private String releaseSysDate;// 发布时间
	private String optorg;// 操作机构
	private String optuser;// 操作人
	private String optdate;// 操作时间
	private String datastate;// 数据状态：1有效，0删除
	/**
	 * parentid is only an id string, and nothing here checks that the message it names exists.
	 */
	private String parentid;// 上级消息id

	public String getId() {
		return this.id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getTitle() {
		return this.title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getContent() {
		return this.content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getReleaseSysDate() {
		return this.releaseSysDate;
	}

	public void setReleaseSysDate(String releaseSysDate) {
		this.releaseSysDate = releaseSysDate;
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

	public String getParentid() {
		return this.parentid;
	}

	public void setParentid(String parentid) {
		this.parentid = parentid;
	}
}
