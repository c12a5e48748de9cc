/*
 * Transfer form for one menu entry with a name, url, parent id and order, where pid links entries
 * into a tree by id.
 */
package com.brisavio.cms.dto;

import com.brisavio.common.dto.BaseDTO;

/**
 * 网站菜单 DTO
 */
public class SysMenuDTO extends BaseDTO {
	private String id;
	private String name;// 菜单名称
	private String url;// 链接地址
	private String pid;// 上级菜单id
	/**
	 * seq here is an Integer, so ordering is numeric (9 before 10), unlike the String seq of
	 * CmsFileDTO and CmsImageDTO; it may also be null.
	 */
	private Integer seq;// 排序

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

	public String getUrl() {
		return this.url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getPid() {
		return this.pid;
	}

	public void setPid(String pid) {
		this.pid = pid;
	}

	public Integer getSeq() {
		return this.seq;
	}

	public void setSeq(Integer seq) {
		this.seq = seq;
	}
}
