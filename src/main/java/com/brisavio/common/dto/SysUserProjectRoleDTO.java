/*
 * Represents one link of a user to a role within a project, one triple per record, plus the
 * organisation that made it. The ids are plain strings, so resolving users, projects and roles is
 * left to callers.
 */
package com.brisavio.common.dto;

/**
 * 用户项目角色 DTO
 */
public class SysUserProjectRoleDTO extends BaseDTO {
	private String id;// 主键
	private String userId;// 用户id
	private String projectId;// 项目id
	private String roleId;// 角色id
	private String optorg;// 操作机构

	public String getId() {
		return this.id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getUserId() {
		return this.userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getProjectId() {
		return this.projectId;
	}

	public void setProjectId(String projectId) {
		this.projectId = projectId;
	}

	public String getRoleId() {
		return this.roleId;
	}

	public void setRoleId(String roleId) {
		this.roleId = roleId;
	}

	public String getOptorg() {
		return this.optorg;
	}

	public void setOptorg(String optorg) {
		this.optorg = optorg;
	}
}
