/*
 * Maps one row of table cms_count through JPA property access, because the mapping annotations sit
 * on the getters rather than on the fields. Each row ties a content id, a count type and a period
 * to one running tally, and links to its content only through the plain contentid string.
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
 * 内容访问计数 实体
 */
@Entity
@Table(name = "cms_count")
public class CmsCount implements Serializable {
	private String id;
	private String contentid;// 内容id
	private String type;// 计数类型(A0057)
	private Integer count;// 计数
	private String period;// 计数日期

	/**
	 * The key is a 32-character hex string that Hibernate's uuid generator fills in when the row
	 * is first saved, which is why the column is exactly 32 long.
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

	@Column(length = 32)
	public String getContentid() {
		return this.contentid;
	}

	public void setContentid(String contentid) {
		this.contentid = contentid;
	}

	@Column(length = 20)
	public String getType() {
		return this.type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public Integer getCount() {
		return this.count;
	}

	public void setCount(Integer count) {
		this.count = count;
	}

	@Column(length = 10)
	public String getPeriod() {
		return this.period;
	}

	public void setPeriod(String period) {
		this.period = period;
	}
}
