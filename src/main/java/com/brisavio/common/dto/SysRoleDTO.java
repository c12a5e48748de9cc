/*
 * Bundles a role with its assignments flattened into comma-separated strings of ids and names, for
 * forms and lists. Project-level roles reuse the same object through the single userid and
 * projectid fields. Setters store values exactly as given, so splitting the strings and matching
 * ids to names is left to callers.
 */
package com.brisavio.common.dto;

/**
 * 角色 DTO
 */
public class SysRoleDTO extends BaseDTO {
	private String id;// 主键
	private String name;// 角色名称
	private String grade;// 角色级别（代码A0017）
	/**
	 * This is display text paired with grade, and nothing here keeps the two in step.
	 */
	private String gradeName;// 角色级别名称
	private String orgid;// 所属机构
	private String remark;// 备注
	/**
	 * Ids and names travel as separate strings, and nothing here checks that their counts or order
	 * match.
	 */
	private String functionIds;// 功能id，逗号分隔
	private String functionNames;// 功能名称，逗号分隔
	/**
	 * Pairs with permissionTitles the same way function ids pair with function names.
	 */
	private String permissionIds;// 权限id，逗号分隔
	private String permissionTitles;// 权限标题，逗号分隔
	private String columnIds;// 栏目id，逗号分隔
	/**
	 * Unlike userid below, this holds many ids joined by commas.
	 */
	private String userIds;// 用户id，逗号分隔
	private String userid;// 用户id（项目角色）
	private String projectid;// 项目id（项目角色）

	public String getId() {
		return this.id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return this.name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getGrade() {
		return this.grade;
	}

	public void setGrade(String grade) {
		this.grade = grade;
	}

	public String getGradeName() {
		return this.gradeName;
	}

	public void setGradeName(String gradeName) {
		this.gradeName = gradeName;
	}

	public String getOrgid() {
		return this.orgid;
	}

	public void setOrgid(String orgid) {
		this.orgid = orgid;
	}

	public String getRemark() {
		return this.remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getFunctionIds() {
		return this.functionIds;
	}

	public void setFunctionIds(String functionIds) {
		this.functionIds = functionIds;
	}

	public String getFunctionNames() {
		return this.functionNames;
	}

	public void setFunctionNames(String functionNames) {
		this.functionNames = functionNames;
	}

	public String getPermissionIds() {
		return this.permissionIds;
	}

	public void setPermissionIds(String permissionIds) {
		this.permissionIds = permissionIds;
	}

	public String getPermissionTitles() {
		return this.permissionTitles;
	}

	public void setPermissionTitles(String permissionTitles) {
		this.permissionTitles = permissionTitles;
	}

	public String getColumnIds() {
		return this.columnIds;
	}

	public void setColumnIds(String columnIds) {
		this.columnIds = columnIds;
	}

	public String getUserIds() {
		return this.userIds;
	}

	public void setUserIds(String userIds) {
		this.userIds = userIds;
	}

	public String getUserid() {
		return this.userid;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}

	public String getProjectid() {
		return this.projectid;
	}

	public void setProjectid(String projectid) {
		this.projectid = projectid;
	}
}
