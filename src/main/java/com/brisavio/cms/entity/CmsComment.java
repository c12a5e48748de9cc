/*
 * JPA entity for table cms_comment, holding one comment or message. It points at what it comments
 * on through bodyId and bodyType, and at the comment it replies to through the reply id, all as
 * plain strings rather than mapped relationships. Review, recommendation and data-state flags are
 * stored as short codes.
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
 * 评论留言 实体
 */
@Entity
@Table(name = "cms_comment")
public class CmsComment implements Serializable {
	private String id;
	private String bodyId;// 评论对象id
	private String bodyType;// 评论对象类型(A0058)
	private String bodyTitle;// 评论对象标题
	private String title;// 标题
	private String content;// 内容
	private String userid;// 留言用户
	private String ip;// 留言ip
	private String type;// 留言类别(A3901)
	private String level;// 级别(A3902)
	private String recommend;// 是否推荐(A0001)
	private String reply;// 所回复的留言id
	private String checkflag;// 审核标志(A0006)
	private String createDate;// 留言时间
	private String optorg;// 操作机构
	private String optuser;// 操作人
	private String optdate;// 操作时间
	private String datastate;// 数据状态：1有效，0删除

	/**
	 * Hibernate's uuid strategy assigns a 32-character hexadecimal string on persist. The same
	 * length of 32 is used for bodyId, userid, reply and optuser, the other fields that hold ids.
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

	/**
	 * bodyId alone does not say which table it refers to; it must be read together with bodyType,
	 * and JPA enforces no foreign key for it.
	 */
	@Column(length = 32)
	public String getBodyId() {
		return this.bodyId;
	}

	public void setBodyId(String bodyId) {
		this.bodyId = bodyId;
	}

	@Column(length = 20)
	public String getBodyType() {
		return this.bodyType;
	}

	public void setBodyType(String bodyType) {
		this.bodyType = bodyType;
	}

	@Column(length = 200)
	public String getBodyTitle() {
		return this.bodyTitle;
	}

	public void setBodyTitle(String bodyTitle) {
		this.bodyTitle = bodyTitle;
	}

	@Column(length = 200)
	public String getTitle() {
		return this.title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	@Column(length = 4000)
	public String getContent() {
		return this.content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	@Column(length = 32)
	public String getUserid() {
		return this.userid;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}

	@Column(length = 50)
	public String getIp() {
		return this.ip;
	}

	public void setIp(String ip) {
		this.ip = ip;
	}

	@Column(length = 20)
	public String getType() {
		return this.type;
	}

	public void setType(String type) {
		this.type = type;
	}

	@Column(length = 20)
	public String getLevel() {
		return this.level;
	}

	public void setLevel(String level) {
		this.level = level;
	}

	@Column(length = 20)
	public String getRecommend() {
		return this.recommend;
	}

	public void setRecommend(String recommend) {
		this.recommend = recommend;
	}

	/**
	 * reply is the id of another row in this table, so threads are followed by looking up ids, not
	 * through a mapped association.
	 */
	@Column(length = 32)
	public String getReply() {
		return this.reply;
	}

	public void setReply(String reply) {
		this.reply = reply;
	}

	/**
	 * checkflag and datastate are declared with length 1, so each holds a single-character code.
	 */
	@Column(length = 1)
	public String getCheckflag() {
		return this.checkflag;
	}

	public void setCheckflag(String checkflag) {
		this.checkflag = checkflag;
	}

	/**
	 * createDate is a string of at most 19 characters, not a date type, so any sorting or
	 * comparison on it in the database is by text.
	 */
	@Column(length = 19)
	public String getCreateDate() {
		return this.createDate;
	}

	public void setCreateDate(String createDate) {
		this.createDate = createDate;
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

	@Column(length = 1)
	public String getDatastate() {
		return this.datastate;
	}

	public void setDatastate(String datastate) {
		this.datastate = datastate;
	}
}
