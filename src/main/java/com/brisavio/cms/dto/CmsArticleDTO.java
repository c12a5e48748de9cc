package com.brisavio.cms.dto;

import com.brisavio.common.dto.BaseDTO;

/**
 * 文章 DTO（内容信息及其正文）
 */
public class CmsArticleDTO extends BaseDTO {
	private String id;
	private String contentId;// 所属内容id
	private String content;// 正文
	private String contentPath;// 正文路径
	private String title;// 标题
	private String code;// 内容编码
	private String author;// 作者
	private String columnId;// 所属栏目id
	private String contentType;// 内容类型：1文章，2图片/文件
	private String flag;// 内容标志(A0056)
	private Integer topLevel;// 置顶级别
	private String releaseDate;// 发布日期
	private String releaseSysDate;// 发布系统时间
	private String orgId;// 所属机构
	private String optorg;// 操作机构
	private String optuser;// 操作人
	private String optdate;// 操作时间
	private String datastate;// 数据状态：1有效，0删除
	private String columnName;// 栏目名称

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

	public String getTitle() {
		return this.title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getCode() {
		return this.code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getAuthor() {
		return this.author;
	}

	public void setAuthor(String author) {
		this.author = author;
	}

	public String getColumnId() {
		return this.columnId;
	}

	public void setColumnId(String columnId) {
		this.columnId = columnId;
	}

	public String getContentType() {
		return this.contentType;
	}

	public void setContentType(String contentType) {
		this.contentType = contentType;
	}

	public String getFlag() {
		return this.flag;
	}

	public void setFlag(String flag) {
		this.flag = flag;
	}

	public Integer getTopLevel() {
		return this.topLevel;
	}

	public void setTopLevel(Integer topLevel) {
		this.topLevel = topLevel;
	}

	public String getReleaseDate() {
		return this.releaseDate;
	}

	public void setReleaseDate(String releaseDate) {
		this.releaseDate = releaseDate;
	}

	public String getReleaseSysDate() {
		return this.releaseSysDate;
	}

	public void setReleaseSysDate(String releaseSysDate) {
		this.releaseSysDate = releaseSysDate;
	}

	public String getOrgId() {
		return this.orgId;
	}

	public void setOrgId(String orgId) {
		this.orgId = orgId;
	}

	public String getOptorg() {
		return this.optorg;
	}

	public void setOptorg(String optorg) {
		this.optorg = optorg;
	}

	public String getOptuser() {
		return this.optuser;
	}

	public void setOptuser(String optuser) {
		this.optuser = optuser;
	}

	public String getOptdate() {
		return this.optdate;
	}

	public void setOptdate(String optdate) {
		this.optdate = optdate;
	}

	public String getDatastate() {
		return this.datastate;
	}

	public void setDatastate(String datastate) {
		this.datastate = datastate;
	}

	public String getColumnName() {
		return this.columnName;
	}

	public void setColumnName(String columnName) {
		this.columnName = columnName;
	}
}
