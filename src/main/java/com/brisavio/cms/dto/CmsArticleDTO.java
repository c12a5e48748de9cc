/*
 * Extends CmsContentDTO with the body fields of CmsArticle, so one object carries a content record
 * together with its article text and the id of the content that text belongs to.
 */
package com.brisavio.cms.dto;

/**
 * 文章 DTO（内容信息及其正文）
 */
public class CmsArticleDTO extends CmsContentDTO {
	private String contentId;// 所属内容id
	private String content;// 正文
	private String contentPath;// 正文路径

	public String getContentId() {
		return this.contentId;
	}

	public void setContentId(String contentId) {
		this.contentId = contentId;
	}

	public String getContent() {
		return this.content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getContentPath() {
		return this.contentPath;
	}

	public void setContentPath(String contentPath) {
		this.contentPath = contentPath;
	}
}
