/*
 * Entity for table sys_district keyed by the six-character division code itself, so ids are
 * assigned by the caller rather than generated.
 */
package com.brisavio.common.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 行政区划 实体
 */
@Entity
@Table(name = "sys_district")
public class SysDistrict implements Serializable {
	private String id;// 行政区划代码（6位，省级以0000结尾，市级以00结尾）
	private String name;// 名称

	/**
	 * No generator is declared, so the id must be set before saving.
	 */
	@Id
	@Column(name = "id", length = 6)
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
}
