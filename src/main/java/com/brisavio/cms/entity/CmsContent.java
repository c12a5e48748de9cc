/*
 * JPA entity for table cms_content, the shared record behind articles and images or files. It
 * holds title, code, author, column, type and flag codes, top level, two release dates, owner and
 * operator audit fields, and a data state. Its column is referenced by a plain columnId string,
 * not a mapped association.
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
 * 内容 实体
 */
@Entity
@Table(name = "cms_content")
public class CmsContent implements Serializable {
	private String id;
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

	@Column(length = 200)
	public String getTitle() {
		return this.title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	@Column(length = 50)
	public String getCode() {
		return this.code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	@Column(length = 100)
	public String getAuthor() {
		return this.author;
	}

	public void setAuthor(String author) {
		this.author = author;
	}

	/**
	 * columnId has length 32, the size of a generated CmsColumn id, but it is only a string, so
	 * JPA neither checks that the column exists nor loads it.
	 */
	@Column(length = 32)
	public String getColumnId() {
		return this.columnId;
	}

	public void setColumnId(String columnId) {
		this.columnId = columnId;
	}

	@Column(length = 20)
	public String getContentType() {
		return this.contentType;
	}

	public void setContentType(String contentType) {
		this.contentType = contentType;
	}

	@Column(length = 20)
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

	/**
	 * releaseDate allows 10 characters and releaseSysDate 19; both are strings, so ordering by
	 * them sorts text.
	 */
	@Column(length = 10)
	public String getReleaseDate() {
		return this.releaseDate;
	}

	public void setReleaseDate(String releaseDate) {
		this.releaseDate = releaseDate;
	}

	@Column(length = 19)
	public String getReleaseSysDate() {
		return this.releaseSysDate;
	}

	public void setReleaseSysDate(String releaseSysDate) {
		this.releaseSysDate = releaseSysDate;
	}

	@Column(length = 50)
	public String getOrgId() {
		return this.orgId;
	}

	public void setOrgId(String orgId) {
		this.orgId = orgId;
	}

	@Column(length = 50)
	public String getOptorg() {
		return this.optorg;
	}

	public void setOptorg(String optorg) {
		this.optorg = optorg;
	}

	@Column(length = 32)
	public String getOptuser() {
		return this.optuser;
	}

	public void setOptuser(String optuser) {
		this.optuser = optuser;
	}

	@Column(length = 19)
	public String getOptdate() {
		return this.optdate;
	}

	public void setOptdate(String optdate) {
		this.optdate = optdate;
	}

	/**
	 * datastate is a single-character code, compared as text.
	 */
	@Column(length = 1)
	public String getDatastate() {
		return this.datastate;
	}

	public void setDatastate(String datastate) {
		this.datastate = datastate;
	}
}
