/*
 * Maps one attachment row of table cms_file through getter-based JPA mapping. The owning content
 * is referenced only by the contentId string, not by an association, so nothing here cascades or
 * checks that the content exists.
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
 * 内容附件 实体
 */
@Entity
@Table(name = "cms_file")
public class CmsFile implements Serializable {
	private String id;
	private String contentId;// 所属内容id
	private String seq;// 序号
	private String title;// 附件名称
	private String url;// 附件路径

	/**
	 * Hibernate's uuid generator assigns this 32-character hex key on first save, matching the
	 * column length of 32.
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
	public String getContentId() {
		return this.contentId;
	}

	public void setContentId(String contentId) {
		this.contentId = contentId;
	}

	/**
	 * The order number is stored as text, so sorting by this column compares strings, and "10"
	 * sorts before "9".
	 */
	@Column(length = 10)
	public String getSeq() {
		return this.seq;
	}

	public void setSeq(String seq) {
		this.seq = seq;
	}

	@Column(length = 200)
	public String getTitle() {
		return this.title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	@Column(length = 500)
	public String getUrl() {
		return this.url;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
