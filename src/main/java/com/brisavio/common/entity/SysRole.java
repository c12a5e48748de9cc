/*
 * Maps a role in sys_role together with four many-to-many links. Functions, permissions and
 * columns load eagerly, each fetched by one subselect, while users load lazily. The transient
 * getters flatten those collections into comma-separated strings of names or ids through the
 * shared join helper, so a view can bind plain strings. Users and roles share the sys_user_role
 * join table, which SysUser maps from the other side.
 */
package com.brisavio.common.entity;

import com.brisavio.cms.entity.CmsColumn;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.JoinTable;
import javax.persistence.ManyToMany;
import javax.persistence.Table;
import javax.persistence.Transient;

import org.hibernate.annotations.Fetch;
import org.hibernate.annotations.FetchMode;
import org.hibernate.annotations.GenericGenerator;

/**
 * 角色 实体
 */
@Entity
@Table(name = "sys_role")
public class SysRole implements Serializable {
	private String id;// 主键
	private String name;// 角色名称
	private String grade;// 角色级别（代码A0017）：1系统角色 2项目角色
	private String orgid;// 所属机构
	private String remark;// 备注
	/**
	 * Starts as an empty list, so a role created with new can be given functions before its first
	 * save; join also accepts null if a setter clears the list.
	 */
	private List<SysFunction> functionList = new ArrayList<SysFunction>();// 拥有的功能
	private List<SysPermission> permissionList = new ArrayList<SysPermission>();// 拥有的权限
	private List<CmsColumn> columnList = new ArrayList<CmsColumn>();// 可管理的栏目
	/**
	 * Lazy, unlike the other three lists, so the first read outside an open Hibernate session
	 * fails; read the users inside a transaction.
	 */
	private List<SysUser> userList = new ArrayList<SysUser>();// 角色下的用户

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
	public String getName() {
		return this.name;
	}

	public void setName(String name) {
		this.name = name;
	}

	@Column(length = 2)
	public String getGrade() {
		return this.grade;
	}

	public void setGrade(String grade) {
		this.grade = grade;
	}

	@Column(length = 32)
	public String getOrgid() {
		return this.orgid;
	}

	public void setOrgid(String orgid) {
		this.orgid = orgid;
	}

	@Column(length = 500)
	public String getRemark() {
		return this.remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	/**
	 * 角色与功能多对多（sys_role_function）；控制器在事务外复制名称/ID串，故立即加载
	 */
	@ManyToMany(fetch = FetchType.EAGER)
	@JoinTable(name = "sys_role_function", joinColumns = { @JoinColumn(name = "role_id") }, inverseJoinColumns = { @JoinColumn(name = "function_id") })
	@Fetch(FetchMode.SUBSELECT)
	public List<SysFunction> getFunctionList() {
		return this.functionList;
	}

	public void setFunctionList(List<SysFunction> functionList) {
		this.functionList = functionList;
	}

	/**
	 * 角色与权限多对多（sys_role_permission）
	 */
	@ManyToMany(fetch = FetchType.EAGER)
	@JoinTable(name = "sys_role_permission", joinColumns = { @JoinColumn(name = "role_id") }, inverseJoinColumns = { @JoinColumn(name = "permission_id") })
	@Fetch(FetchMode.SUBSELECT)
	public List<SysPermission> getPermissionList() {
		return this.permissionList;
	}

	public void setPermissionList(List<SysPermission> permissionList) {
		this.permissionList = permissionList;
	}

	/**
	 * 角色与栏目多对多（sys_role_column）
	 */
	@ManyToMany(fetch = FetchType.EAGER)
	@JoinTable(name = "sys_role_column", joinColumns = { @JoinColumn(name = "role_id") }, inverseJoinColumns = { @JoinColumn(name = "column_id") })
	@Fetch(FetchMode.SUBSELECT)
	public List<CmsColumn> getColumnList() {
		return this.columnList;
	}

	public void setColumnList(List<CmsColumn> columnList) {
		this.columnList = columnList;
	}

	/**
	 * 角色与用户多对多，与SysUser.roleList共用中间表sys_user_role，两端保存均生效；仅在事务内读取
	 */
	@ManyToMany(fetch = FetchType.LAZY)
	@JoinTable(name = "sys_user_role", joinColumns = { @JoinColumn(name = "role_id") }, inverseJoinColumns = { @JoinColumn(name = "user_id") })
	public List<SysUser> getUserList() {
		return this.userList;
	}

	public void setUserList(List<SysUser> userList) {
		this.userList = userList;
	}

	/**
	 * 功能名称，逗号分隔
	 */
	@Transient
	public String getFunctionNames() {
		// Follows the order in which functionList was loaded; unlike the roles in SysUser, this
		// mapping declares no ordering.
		return join(functionList, SysFunction::getName);
	}

	/**
	 * 功能id，逗号分隔
	 */
	@Transient
	public String getFunctionIds() {
		return join(functionList, SysFunction::getId);
	}

	/**
	 * 权限标题，逗号分隔
	 */
	@Transient
	public String getPermissionTitles() {
		return join(permissionList, SysPermission::getTitle);
	}

	/**
	 * 权限id，逗号分隔
	 */
	@Transient
	public String getPermissionIds() {
		return join(permissionList, SysPermission::getId);
	}

	/**
	 * 栏目id，逗号分隔
	 */
	@Transient
	public String getColumnIds() {
		return join(columnList, CmsColumn::getId);
	}

	/**
	 * 列表中各项的某一属性，逗号分隔
	 */
	private static <T> String join(List<T> list, Function<T, String> property) {
		StringBuilder sb = new StringBuilder();
		if (list != null) {
			for (T item : list) {
				if (item != null) {
					// property.apply runs only for non-null items; a null result is appended by
					// StringBuilder as the four letters null.
					sb.append(sb.length() > 0 ? "," : "").append(property.apply(item));
				}
			}
		}
		return sb.toString();
	}
}
