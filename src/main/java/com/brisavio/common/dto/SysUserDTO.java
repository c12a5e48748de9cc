/*
 * Carries a user account for forms, lists and queries, mixing stored fields, query-only filters
 * and project-role links in one object. The two password fields are hidden from Jackson JSON
 * output by @JsonIgnore on their getters. Every other member is a plain accessor with no checks.
 */
package com.brisavio.common.dto;

import com.fasterxml.jackson.annotation.JsonIgnore;

/**
 * 用户 DTO
 */
public class SysUserDTO extends BaseDTO {
	private String id;// 主键
	private String loginName;// 登录名
	private String name;// 姓名
	private String password;// 密码（不输出到JSON）
	private String oldpassword;// 原密码（修改密码时）
	/**
	 * The same field can hold a code or a display name depending on where the object came from, so
	 * check the context before comparing it with a status code.
	 */
	private String status;// 状态：1启用 0禁用（列表中为名称）
	private String usertype;// 用户类型
	/**
	 * Links the login account to a separate personnel record, so this id and the account id are
	 * distinct values.
	 */
	private String busid;// 业务人员id（k01.id）
	private String orgid;// 所属机构
	private String email;// 电子邮箱
	private String phone;// 联系电话
	private String registerDate;// 注册时间
	/**
	 * This may carry ids or names, so it cannot be split and matched against role ids without
	 * knowing which.
	 */
	private String role;// 角色id或名称，逗号分隔
	/**
	 * Used as a filter, and unlike role it holds a single id.
	 */
	private String roleid;// 角色id（查询条件）
	private String projectid;// 项目id（查询条件）
	private String userProjectRoleId;// 用户项目角色id
	private String k0103;// 人员信息项k0103
	private String k0104;// 人员信息项k0104
	private String k0105;// 人员信息项k0105
	private String a3003;// 代码项A3003

	public String getId() {
		return this.id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getLoginName() {
		return this.loginName;
	}

	public void setLoginName(String loginName) {
		this.loginName = loginName;
	}

	public String getName() {
		return this.name;
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * Ignoring the getter keeps the password out of JSON that Jackson writes, while Java callers
	 * can still read it.
	 */
	@JsonIgnore
	public String getPassword() {
		return this.password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	/**
	 * Gets the same treatment as the password, so the previous value is not echoed back in
	 * responses either.
	 */
	@JsonIgnore
	public String getOldpassword() {
		return this.oldpassword;
	}

	public void setOldpassword(String oldpassword) {
		this.oldpassword = oldpassword;
	}

	public String getStatus() {
		return this.status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getUsertype() {
		return this.usertype;
	}

	public void setUsertype(String usertype) {
		this.usertype = usertype;
	}

	public String getBusid() {
		return this.busid;
	}

	public void setBusid(String busid) {
		this.busid = busid;
	}

	public String getOrgid() {
		return this.orgid;
	}

	public void setOrgid(String orgid) {
		this.orgid = orgid;
	}

	public String getEmail() {
		return this.email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getPhone() {
		return this.phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getRegisterDate() {
		return this.registerDate;
	}

	public void setRegisterDate(String registerDate) {
		this.registerDate = registerDate;
	}

	public String getRole() {
		return this.role;
	}

	public void setRole(String role) {
		this.role = role;
	}

	public String getRoleid() {
		return this.roleid;
	}

	public void setRoleid(String roleid) {
		this.roleid = roleid;
	}

	public String getProjectid() {
		return this.projectid;
	}

	public void setProjectid(String projectid) {
		this.projectid = projectid;
	}

	public String getUserProjectRoleId() {
		return this.userProjectRoleId;
	}

	public void setUserProjectRoleId(String userProjectRoleId) {
		this.userProjectRoleId = userProjectRoleId;
	}

	public String getK0103() {
		return this.k0103;
	}

	public void setK0103(String k0103) {
		this.k0103 = k0103;
	}

	public String getK0104() {
		return this.k0104;
	}

	public void setK0104(String k0104) {
		this.k0104 = k0104;
	}

	public String getK0105() {
		return this.k0105;
	}

	public void setK0105(String k0105) {
		this.k0105 = k0105;
	}

	public String getA3003() {
		return this.a3003;
	}

	public void setA3003(String a3003) {
		this.a3003 = a3003;
	}
}
