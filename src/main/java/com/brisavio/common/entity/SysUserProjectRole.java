/*
 * Maps each row of sys_user_project_role to one assignment of a role to a user within a project,
 * stored as id strings. Annotations sit on the getters, so Hibernate reads and writes state
 * through these accessors.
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
 * 用户项目角色 实体
 */
@Entity
@Table(name = "sys_user_project_role")
public class SysUserProjectRole implements Serializable {
	private String id;// 主键
	private String userId;// 用户id
	private String projectId;// 项目id
	private String roleId;// 角色id

	/**
	 * Hibernate's uuid strategy fills the key on save with a 32-character hex string, which fits
	 * the column length.
	 */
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

	/**
	 * No column name is given, so it comes from the property, as with projectId and roleId.
	 */
	@Column(length = 32)
	public String getUserId() {
		return this.userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	@Column(length = 32)
	public String getProjectId() {
		return this.projectId;
	}

	public void setProjectId(String projectId) {
		this.projectId = projectId;
	}

	@Column(length = 32)
	public String getRoleId() {
		return this.roleId;
	}

	public void setRoleId(String roleId) {
		this.roleId = roleId;
	}
}
