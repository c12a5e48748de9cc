/*
 * Maps one message row of table cms_message through getter-based JPA mapping. Messages form a
 * tree: each row may name a parent message of the same type through the parentid column. Audit
 * properties and a one-character state flag are stored alongside, but nothing here sets them or
 * filters deleted rows.
 */
package com.brisavio.cms.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;

/**
 * 消息 实体
 */
@Entity
@Table(name = "cms_message")
public class CmsMessage implements Serializable {
	private String id;
	private String title;// 标题
	private String content;// 内容
	private String releaseSysDate;// 发布时间
	private CmsMessage cmsMessage;// 上级消息
	private String optorg;// 操作机构
	private String optuser;// 操作人
	private String optdate;// 操作时间
	private String datastate;// 数据状态：1有效，0删除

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

	@Column(length = 200)
	public String getTitle() {
		return this.title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * Message bodies are capped at 4000 characters in the generated column, and longer text may be
	 * rejected by the database.
	 */
	@Column(length = 4000)
	public String getContent() {
		return this.content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	/**
	 * The release time is stored as text, so it sorts and compares as a string.
	 */
	@Column(length = 19)
	public String getReleaseSysDate() {
		return this.releaseSysDate;
	}

	public void setReleaseSysDate(String releaseSysDate) {
		this.releaseSysDate = releaseSysDate;
	}

	/**
	 * The parent is a many-to-one association, which JPA fetches eagerly by default. Loading a
	 * message therefore also loads its parent, that parent's parent, and so on up the chain. A
	 * null parentid marks a message with no parent.
	 */
	@ManyToOne
	@JoinColumn(name = "parentid")
	public CmsMessage getCmsMessage() {
		return this.cmsMessage;
	}

	public void setCmsMessage(CmsMessage cmsMessage) {
		this.cmsMessage = cmsMessage;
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
	 * The state column is one character wide.
	 */
	@Column(length = 1)
	public String getDatastate() {
		return this.datastate;
	}

	public void setDatastate(String datastate) {
		this.datastate = datastate;
	}
}
