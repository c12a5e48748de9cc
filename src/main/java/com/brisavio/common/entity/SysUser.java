/*
 * Maps a login account in sys_user. It holds a unique, non-null login name, a salted password hash
 * stored as hex, and an eagerly loaded list of roles joined through sys_user_role and ordered by
 * id. The transient helpers turn that list into names, ids and an id list. ShiroDbRealm reads
 * getRoleIds when it builds the session user, so the role order here becomes the role-id order
 * there.
 */
package com.brisavio.common.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.JoinTable;
import javax.persistence.ManyToMany;
import javax.persistence.OrderBy;
import javax.persistence.Table;
import javax.persistence.Transient;

import org.hibernate.annotations.Fetch;
import org.hibernate.annotations.FetchMode;
import org.hibernate.annotations.GenericGenerator;

/**
 * 用户 实体
 */
@Entity
@Table(name = "sys_user")
public class SysUser implements Serializable {
	private String id;// 主键，"1"为超级管理员
	private String loginName;// 登录名
	private String name;// 姓名
	/**
	 * Holds the hex hash that ShiroDbRealm compares against. The comparison uses the salt below,
	 * decoded from hex, and the iteration count from SysUserService. The 64-character column
	 * leaves room for a 40-character SHA-1 hex digest.
	 */
	private String password;// 密码（SHA-1散列，十六进制）
	private String salt;// 盐值（十六进制）
	private String status;// 状态：1启用 0禁用
	private String usertype;// 用户类型：0、1平台内部管理员，3独立用户，大于1为业务人员
	private String busid;// 业务人员id（k01.id）
	private String orgid;// 所属机构
	private String email;// 电子邮箱
	private String phone;// 联系电话
	private String registerDate;// 注册时间
	private List<SysRole> roleList = new ArrayList<SysRole>();// 拥有的角色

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
	 * With unique = true, a schema generated from these annotations rejects a second user with the
	 * same login name instead of keeping both.
	 */
	@Column(length = 50, unique = true, nullable = false)
	public String getLoginName() {
		return this.loginName;
	}

	public void setLoginName(String loginName) {
		this.loginName = loginName;
	}

	@Column(length = 50)
	public String getName() {
		return this.name;
	}

	public void setName(String name) {
		this.name = name;
	}

	@Column(length = 64)
	public String getPassword() {
		return this.password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	@Column(length = 64)
	public String getSalt() {
		return this.salt;
	}

	public void setSalt(String salt) {
		this.salt = salt;
	}

	@Column(length = 1)
	public String getStatus() {
		return this.status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	@Column(length = 2)
	public String getUsertype() {
		return this.usertype;
	}

	public void setUsertype(String usertype) {
		this.usertype = usertype;
	}

	@Column(length = 32)
	public String getBusid() {
		return this.busid;
	}

	public void setBusid(String busid) {
		this.busid = busid;
	}

	@Column(length = 32)
	public String getOrgid() {
		return this.orgid;
	}

	public void setOrgid(String orgid) {
		this.orgid = orgid;
	}

	@Column(length = 100)
	public String getEmail() {
		return this.email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	@Column(length = 50)
	public String getPhone() {
		return this.phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	@Column(length = 20)
	public String getRegisterDate() {
		return this.registerDate;
	}

	public void setRegisterDate(String registerDate) {
		this.registerDate = registerDate;
	}

	/**
	 * 用户与角色多对多（sys_user_role）；登录认证及控制器在事务外读取角色，故立即加载
	 */
	@ManyToMany(fetch = FetchType.EAGER)
	@JoinTable(name = "sys_user_role", joinColumns = { @JoinColumn(name = "user_id") }, inverseJoinColumns = { @JoinColumn(name = "role_id") })
	@Fetch(FetchMode.SUBSELECT)
	@OrderBy("id")
	public List<SysRole> getRoleList() {
		return this.roleList;
	}

	public void setRoleList(List<SysRole> roleList) {
		this.roleList = roleList;
	}

	/**
	 * 角色名称，逗号分隔
	 */
	@Transient
	public String getRoleNames() {
		// Skips null roles and puts a comma only between names, so roles A, null and B give "A,B";
		// a role with a null name is appended as the text null.
		StringBuilder sb = new StringBuilder();
		if (roleList != null) {
			for (SysRole role : roleList) {
				if (role != null) {
					if (sb.length() > 0) {
						sb.append(",");
					}
					sb.append(role.getName());
				}
			}
		}
		return sb.toString();
	}

	/**
	 * 角色id，逗号分隔
	 */
	@Transient
	public String getRoleIds() {
		// Delegates to getRoleIdList so both views skip null roles the same way; String.join
		// writes a null id as the text null and returns "" when there are no roles.
		return String.join(",", getRoleIdList());
	}

	/**
	 * 角色id列表
	 */
	@Transient
	public List<String> getRoleIdList() {
		// Builds a new list on each call, so adding to the returned list does not change roleList.
		List<String> list = new ArrayList<String>();
		if (roleList != null) {
			for (SysRole role : roleList) {
				if (role != null) {
					list.add(role.getId());
				}
			}
		}
		return list;
	}
}
