/*
 * Maps the sys_nationality code table, whose key is the nationality code itself: the id has no
 * generator, so it must be set before saving, and at most ten characters fit.
 */
package com.brisavio.common.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 国籍 实体
 */
@Entity
@Table(name = "sys_nationality")
public class SysNationality implements Serializable {
	private String id;// 国籍代码
	private String chinese;// 中文名称

	@Id
	@Column(name = "id", length = 10)
	public String getId() {
		return this.id;
	}

	public void setId(String id) {
		this.id = id;
	}

	@Column(length = 100)
	public String getChinese() {
		return this.chinese;
	}

	public void setChinese(String chinese) {
		this.chinese = chinese;
	}
}
