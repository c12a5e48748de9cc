/*
 * Maps one queued outbound mail to the sys_mail table through JPA property access, with the
 * mapping annotations on the getters rather than the fields. The id is a 32-character string
 * filled by Hibernate's uuid generator on insert, so a new row is saved with id left null. The
 * flag and datastate columns are one-character text codes, and the operator fields record the last
 * writer as plain strings.
 */
package com.brisavio.common.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;

/**
 * 待发邮件 实体
 */
@Entity
@Table(name = "sys_mail")
public class SysMail implements Serializable {
	private String id;// 主键
	private String toAddress;// 收件地址
	private String subject;// 主题
	private String content;// 内容
	/**
	 * Stored as a single character of text, so only one-digit codes fit, and the states must be
	 * compared as the strings "0", "1" and "2", not as numbers.
	 */
	private String flag;// 发送标志：0待发 1已发 2失败
	private String optorg;// 操作机构
	private String optuser;// 操作人
	/**
	 * Kept as text of at most 20 characters, so whatever date format is written must fit that
	 * width, and ordering on this column is string ordering, not date ordering.
	 */
	private String optdate;// 操作时间
	private String datastate;// 数据状态：1有效 0删除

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

	@Column(length = 500)
	public String getToAddress() {
		return this.toAddress;
	}

	public void setToAddress(String toAddress) {
		this.toAddress = toAddress;
	}

	@Column(length = 200)
	public String getSubject() {
		return this.subject;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	@Column(length = 4000)
	public String getContent() {
		return this.content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	@Column(length = 1)
	public String getFlag() {
		return this.flag;
	}

	public void setFlag(String flag) {
		this.flag = flag;
	}

	@Column(length = 20)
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

	@Column(length = 20)
	public String getOptdate() {
		return this.optdate;
	}

	public void setOptdate(String optdate) {
		this.optdate = optdate;
	}

	@Column(length = 1)
	public String getDatastate() {
		return this.datastate;
	}

	public void setDatastate(String datastate) {
		this.datastate = datastate;
	}
}
