/*
 * JPA entity for table sys_keytable that holds one named counter per row. keyname is the primary
 * key, never null and at most 30 characters, and keyvalue is the counter's current Long value. The
 * mapping annotations sit on the getters, so JPA reads and writes the entity through its
 * accessors.
 */
package com.brisavio.common.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 关键号 实体
 */
@Entity
@Table(name = "sys_keytable")
public class SysKeytable implements Serializable {
	private String keyname;
	private Long keyvalue;//关键号
	
	public SysKeytable() {
	}

	public SysKeytable(String keyname) {
		this.keyname = keyname;
	}

	public SysKeytable(String keyname, Long keyvalue) {
		this.keyname = keyname;
		this.keyvalue = keyvalue;
	}

	@Id
	@Column(name = "keyname", unique = true, nullable = false, length = 30)
	public String getKeyname() {
		return this.keyname;
	}

	public void setKeyname(String keyname) {
		this.keyname = keyname;
	}

	@Column(name = "keyvalue", precision = 20)
	public Long getKeyvalue() {
		return this.keyvalue;
	}

	public void setKeyvalue(Long keyvalue) {
		this.keyvalue = keyvalue;
	}
}
