/*
 * Carries one queued mail: recipient, subject, body, a send flag, and the usual audit and state
 * strings. The class only stores these values; it does not send mail or change the flag itself. It
 * inherits paging and batch-id values from BaseDTO for list queries.
 */
package com.brisavio.common.dto;

/**
 * 待发邮件 DTO
 */
public class SysMailDTO extends BaseDTO {
	private String id;// 主键
	/**
	 * The recipient is a single String, and nothing here splits or validates addresses.
	 */
	private String toAddress;// 收件地址
	private String subject;// 主题
	private String content;// 内容
	/**
	 * The flag is a String, so any code acting on send status must compare it with the textual
	 * values "0", "1" and "2".
	 */
	private String flag;// 发送标志：0待发 1已发 2失败
	private String optorg;// 操作机构
	private String optuser;// 操作人
	private String optdate;// 操作时间
	/**
	 * The state is a String flag kept separate from the send flag, so a deleted mail can still
	 * carry any send status.
	 */
	private String datastate;// 数据状态：1有效 0删除

	public String getId() {
		return this.id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getToAddress() {
		return this.toAddress;
	}

	public void setToAddress(String toAddress) {
		this.toAddress = toAddress;
	}

	public String getSubject() {
		return this.subject;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public String getContent() {
		return this.content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getFlag() {
		return this.flag;
	}

	public void setFlag(String flag) {
		this.flag = flag;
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
