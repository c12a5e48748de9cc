/*
 * Carries one system log entry: who acted, a log type code, the text, the client IP and the time,
 * all as strings. It inherits paging and batch-id values from BaseDTO for log list queries.
 */
package com.brisavio.common.dto;

/**
 * 系统日志 DTO
 */
public class SysLogDTO extends BaseDTO {
	private String id;// 主键
	private String loginName;// 登录名
	private String type;// 日志类型（代码A0010）
	private String content;// 日志内容
	private String ip;// IP地址
	/**
	 * The time is a String, so sorting or filtering on it compares text, not instants.
	 */
	private String time;// 记录时间

	public String getId() {
		return this.id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getLoginName() {
		return this.loginName;
	}

	public void setLoginName(String loginName) {
		this.loginName = loginName;
	}

	public String getType() {
		return this.type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getContent() {
		return this.content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getIp() {
		return this.ip;
	}

	public void setIp(String ip) {
		this.ip = ip;
	}

	public String getTime() {
		return this.time;
	}

	public void setTime(String time) {
		this.time = time;
	}
}
