/*
 * Transfer form for a visit count: one count of one type, for one content id, over one period. It
 * also carries the content's title and column name for display and the operating organization.
 */
package com.brisavio.cms.dto;

import com.brisavio.common.dto.BaseDTO;

/**
 * 内容访问计数 DTO
 */
public class CmsCountDTO extends BaseDTO {
	private String id;
	private String contentid;// 内容id
	private String type;// 计数类型(A0057)
	/**
	 * count is an Integer, so an absent count arrives as null rather than 0 and must be checked
	 * before arithmetic or unboxing.
	 */
	private Integer count;// 计数
	private String period;// 计数日期
	private String title;// 内容标题
	private String columnName;// 栏目名称
	private String optorg;// 操作机构

	public String getId() {
		return this.id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getContentid() {
		return this.contentid;
	}

	public void setContentid(String contentid) {
		this.contentid = contentid;
	}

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

	public String getPeriod() {
		return this.period;
	}

	public void setPeriod(String period) {
		this.period = period;
	}

	public String getTitle() {
		return this.title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getColumnName() {
		return this.columnName;
	}

	public void setColumnName(String columnName) {
		this.columnName = columnName;
	}

	public String getOptorg() {
		return this.optorg;
	}

	public void setOptorg(String optorg) {
		this.optorg = optorg;
	}
}
