/*
 * Entity for table sys_buskeytable that holds a counter per key name and organisation, plus the
 * prefix and total length used to format numbers from it. Only storage is defined here.
 * Incrementing and padding are done by whatever code reads and writes the row.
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
 * 业务关键号 实体
 */
@Entity
@Table(name = "sys_buskeytable")
public class SysBuskeytable implements Serializable {
	private String id;// 主键
	private String keyname;// 关键号名称
	private String orgid;// 4位机构号
	/**
	 * This is boxed, so a new row starts null rather than zero.
	 */
	private Long keyvalue;// 当前关键号
	private String prefix;// 前缀
	/**
	 * Following the note, a 2-character prefix with length 8 leaves 6 digits, so key 42 would read
	 * as the prefix followed by 000042.
	 */
	private Integer length;// 编号总长度（含前缀，不足补0）
	private String optorg;// 操作机构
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

	@Column(length = 30)
	public String getKeyname() {
		return this.keyname;
	}

	public void setKeyname(String keyname) {
		this.keyname = keyname;
	}

	/**
	 * At most 4 characters, matching the fixed-width organisation number.
	 */
	@Column(length = 4)
	public String getOrgid() {
		return this.orgid;
	}

	public void setOrgid(String orgid) {
		this.orgid = orgid;
	}

	@Column(precision = 20)
	public Long getKeyvalue() {
		return this.keyvalue;
	}

	public void setKeyvalue(Long keyvalue) {
		this.keyvalue = keyvalue;
	}

	@Column(length = 20)
	public String getPrefix() {
		return this.prefix;
	}

	public void setPrefix(String prefix) {
		this.prefix = prefix;
	}

	/**
	 * Without a column annotation this maps to a column named length with default settings.
	 */
	public Integer getLength() {
		return this.length;
	}

	public void setLength(Integer length) {
		this.length = length;
	}

	@Column(length = 20)
	public String getOptorg() {
		return this.optorg;
	}

	public void setOptorg(String optorg) {
		this.optorg = optorg;
	}

	@Column(length = 1)
	public String getDatastate() {
		return this.datastate;
	}

	public void setDatastate(String datastate) {
		this.datastate = datastate;
	}
}
