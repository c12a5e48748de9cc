/*
 * Maps a permission row in sys_permission that holds only a uuid-generated id and a title. SysRole
 * links to it through the sys_role_permission join table and exposes its ids and titles as
 * comma-joined strings.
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
 * 权限 实体
 */
@Entity
@Table(name = "sys_permission")
public class SysPermission implements Serializable {
	private String id;// 主键
	private String title;// 权限标题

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

	@Column(length = 100)
	public String getTitle() {
		return this.title;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}
