/*
 * Serves both as the login or password-recovery form and as the signed-in user's profile
 * afterwards, so many fields are empty on one side of that split. Roles appear twice, as
 * comma-joined strings and as a list. No setter derives one from the other, so whoever fills the
 * object must keep them in step.
 */
package com.brisavio.common.dto;

import java.util.List;

/**
 * 登录/找回密码表单及登录用户信息 DTO
 */
public class UserLoginDTO extends BaseDTO {
	private String id;// 用户id
	private String username;// 登录名
	private String password;// 密码
	/**
	 * Only carries the typed value; this class does no comparison.
	 */
	private String validateCode;// 校验码
	private String name;// 姓名
	/**
	 * This is the display name alongside orgid, and the two are set independently.
	 */
	private String org;// 机构名称
	private String orgid;// 机构id
	private String busid;// 业务人员id
	private String roleIds;// 角色id，逗号分隔
	private String roleNames;// 角色名称，逗号分隔
	/**
	 * This is a typed list, unlike the raw list in the menu DTO, and it stays null until set.
	 */
	private List<String> roleIdList;// 角色id列表
	private String phone;// 联系电话
	private String email;// 电子邮箱

	public String getId() {
		return this.id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getUsername() {
		return this.username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getPassword() {
		return this.password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getValidateCode() {
		return this.validateCode;
	}

	public void setValidateCode(String validateCode) {
		this.validateCode = validateCode;
	}

	public String getName() {
		return this.name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getOrg() {
		return this.org;
	}

	public void setOrg(String org) {
		this.org = org;
	}

	public String getOrgid() {
		return this.orgid;
	}

	public void setOrgid(String orgid) {
		this.orgid = orgid;
	}

	public String getBusid() {
		return this.busid;
	}

	public void setBusid(String busid) {
		this.busid = busid;
	}

	public String getRoleIds() {
		return this.roleIds;
	}

	public void setRoleIds(String roleIds) {
		this.roleIds = roleIds;
	}

	public String getRoleNames() {
		return this.roleNames;
	}

	public void setRoleNames(String roleNames) {
		this.roleNames = roleNames;
	}

	public List<String> getRoleIdList() {
		return this.roleIdList;
	}

	public void setRoleIdList(List<String> roleIdList) {
		this.roleIdList = roleIdList;
	}

	public String getPhone() {
		return this.phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getEmail() {
		return this.email;
	}

	public void setEmail(String email) {
		this.email = email;
	}
}
