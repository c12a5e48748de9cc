/*
 * Entity for table sys_function, one row per function menu entry, with display fields, ordering,
 * and status and grade codes. Entries form a tree through a self-reference on column parentid,
 * mapped as a many-to-one with the JPA default eager fetch. Annotations sit on getters, so
 * Hibernate uses property access.
 */
package com.brisavio.common.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;

/**
 * 功能菜单 实体
 */
@Entity
@Table(name = "sys_function")
public class SysFunction implements Serializable {
	private String id;// 主键
	private String name;// 功能名称
	private String url;// 访问地址
	private String icon;// 图标样式
	/**
	 * This is boxed and unannotated, so it maps to column orderno and can be null.
	 */
	private Integer orderno;// 排序号
	private String type;// 功能类型（代码A0015）
	private String status;// 状态（代码A0005）：1启用 0禁用
	private String grade;// 功能级别（代码A0016）
	private String onhomepage;// 是否在首页显示：1是
	private String isIframe;// 是否以iframe方式打开
	private SysFunction function;// 上级功能，顶级功能的上级id为"0"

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

	@Column(length = 500)
	public String getUrl() {
		return this.url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	@Column(length = 50)
	public String getIcon() {
		return this.icon;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public Integer getOrderno() {
		return this.orderno;
	}

	public void setOrderno(Integer orderno) {
		this.orderno = orderno;
	}

	/**
	 * Two characters hold the code value, not its display name.
	 */
	@Column(length = 2)
	public String getType() {
		return this.type;
	}

	public void setType(String type) {
		this.type = type;
	}

	@Column(length = 1)
	public String getStatus() {
		return this.status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	@Column(length = 2)
	public String getGrade() {
		return this.grade;
	}

	public void setGrade(String grade) {
		this.grade = grade;
	}

	@Column(length = 1)
	public String getOnhomepage() {
		return this.onhomepage;
	}

	public void setOnhomepage(String onhomepage) {
		this.onhomepage = onhomepage;
	}

	@Column(length = 1)
	public String getIsIframe() {
		return this.isIframe;
	}

	public void setIsIframe(String isIframe) {
		this.isIframe = isIframe;
	}

	/**
	 * 上级功能；外键parentid
	 */
	@ManyToOne
	@JoinColumn(name = "parentid")
	public SysFunction getFunction() {
		return this.function;
	}

	/**
	 * Changing the reference rewrites parentid on the next flush, and this setter does not check
	 * for cycles, so callers must avoid them.
	 */
	public void setFunction(SysFunction function) {
		this.function = function;
	}
}
