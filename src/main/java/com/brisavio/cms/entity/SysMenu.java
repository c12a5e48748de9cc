/*
 * Maps one menu row of table sys_menu through getter-based JPA mapping. Menus form a tree through
 * the pid string, which holds the parent row's id but is not a JPA association. Building or
 * walking the tree, and ordering siblings by seq, is left to the code that reads these rows.
 */
package com.brisavio.cms.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;

/**
 * 网站菜单 实体
 */
@Entity
@Table(name = "sys_menu")
public class SysMenu implements Serializable {
	private String id;
	private String name;// 菜单名称
	private String url;// 链接地址
	private String pid;// 上级菜单id
	private Integer seq;// 排序

	/**
	 * Hibernate's uuid generator assigns this 32-character hex key on first save.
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

	@Column(length = 100)
	public String getName() {
		return this.name;
	}

	public void setName(String name) {
		this.name = name;
	}

	@Column(length = 200)
	public String getUrl() {
		return this.url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	/**
	 * pid is 32 characters wide, so it can hold another menu's generated id. No foreign key is
	 * declared, so the parent's existence is not checked.
	 */
	@Column(length = 32)
	public String getPid() {
		return this.pid;
	}

	public void setPid(String pid) {
		this.pid = pid;
	}

	/**
	 * Unlike the text order numbers in the CMS entities, this one is an Integer, so sorting by it
	 * is numeric.
	 */
	public Integer getSeq() {
		return this.seq;
	}

	public void setSeq(Integer seq) {
		this.seq = seq;
	}
}
