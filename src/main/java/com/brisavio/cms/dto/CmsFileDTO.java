/*
 * Transfer form for one attachment of a content item, located by contentId and carrying its order
 * number, display title, stored url and the column id.
 */
package com.brisavio.cms.dto;

import com.brisavio.common.dto.BaseDTO;

/**
 * 内容附件 DTO
 */
public class CmsFileDTO extends BaseDTO {
	private String id;
	private String contentId;// 所属内容id
	/**
	 * seq is a String, so sorting by it compares text: "10" comes before "9".
	 */
	private String seq;// 序号
	private String title;// 附件名称
	private String url;// 附件路径
	private String columnId;// 栏目id

	public String getId() {
		return this.id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getContentId() {
		return this.contentId;
	}

	public void setContentId(String contentId) {
		this.contentId = contentId;
	}

	public String getSeq() {
		return this.seq;
	}

	public void setSeq(String seq) {
		this.seq = seq;
	}

	public String getTitle() {
		return this.title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getUrl() {
		return this.url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getColumnId() {
		return this.columnId;
	}

	public void setColumnId(String columnId) {
		this.columnId = columnId;
	}
}
