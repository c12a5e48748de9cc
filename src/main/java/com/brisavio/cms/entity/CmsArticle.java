/*
 * JPA entity for table cms_article, holding the body of one content item. The body is linked to
 * its content by a plain contentId string rather than a mapped relationship, so JPA neither loads
 * nor cascades between them.
 */
package com.brisavio.cms.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Lob;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;

/**
 * 文章正文 实体
 */
@Entity
@Table(name = "cms_article")
public class CmsArticle implements Serializable {
	private String id;
	private String contentId;// 所属内容id
	private String content;// 正文
	private String contentPath;// 正文路径

	/**
	 * Hibernate's uuid strategy fills in a 32-character hexadecimal id on persist, matching the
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

	@Lob
	public String getContent() {
		return this.content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	@Column(length = 200)
	public String getContentPath() {
		return this.contentPath;
	}

	public void setContentPath(String contentPath) {
		this.contentPath = contentPath;
	}
}
