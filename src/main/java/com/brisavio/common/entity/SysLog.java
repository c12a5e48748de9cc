/*
 * Entity for table sys_log, one row per logged event: who, what type, the message, the source
 * address and the time. Values are stored as given, so this class neither fills the time nor trims
 * the content. The key comes from Hibernate's uuid strategy, and getter annotations set property
 * access.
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
 * 系统日志 实体
 */
@Entity
@Table(name = "sys_log")
public class SysLog implements Serializable {
	private String id;// 主键
	private String loginName;// 登录名
	private String type;// 日志类型（代码A0010）
	private String content;// 日志内容
	private String ip;// IP地址
	private String time;// 记录时间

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

	@Column(length = 50)
	public String getLoginName() {
		return this.loginName;
	}

	public void setLoginName(String loginName) {
		this.loginName = loginName;
	}

	@Column(length = 10)
	public String getType() {
		return this.type;
	}

	public void setType(String type) {
		this.type = type;
	}

	/**
	 * The mapping limits this to 1000 characters, so longer messages need shortening before save.
	 */
	@Column(length = 1000)
	public String getContent() {
		return this.content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	@Column(length = 50)
	public String getIp() {
		return this.ip;
	}

	public void setIp(String ip) {
		this.ip = ip;
	}

	/**
	 * The time is text rather than a date type, so ordering by it only works if every writer uses
	 * the same sortable format.
	 */
	@Column(length = 20)
	public String getTime() {
		return this.time;
	}

	public void setTime(String time) {
		this.time = time;
	}
}
