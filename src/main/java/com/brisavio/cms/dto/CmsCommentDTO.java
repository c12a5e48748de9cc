/*
 * Transfer form of a CmsComment. Every entity field appears here as a string, plus four display
 * fields that the entity does not map: retitle, recontent, username and replyTitle.
 */
package com.brisavio.cms.dto;

import com.brisavio.common.dto.BaseDTO;

/**
 * 评论留言 DTO
 */
public class CmsCommentDTO extends BaseDTO {
	private String id;
	/**
	 * bodyId and bodyType must be read together to identify what is commented on, since there is
	 * no typed link telling which table the id belongs to.
	 */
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
	/**
	 * reply holds the id of another comment, so replies are chained by id, not by object
	 * reference, and nothing here checks that the referenced comment exists.
	 */
	private String reply;// 所回复的留言id
	private String checkflag;// 审核标志(A0006)
	/**
	 * createDate and optdate are kept as strings; nothing here parses or validates them, so their
	 * format is whatever the caller supplies.
	 */
	private String createDate;// 留言时间
	private String optorg;// 操作机构
	private String optuser;// 操作人
	private String optdate;// 操作时间
	/**
	 * datastate is a string code, so compare it with "1" or "0" as text rather than as a number.
	 */
	private String datastate;// 数据状态：1有效，0删除
	/**
	 * retitle, recontent, username and replyTitle have no counterpart in CmsComment, so copying
	 * this DTO onto the entity field by field has nowhere to put them.
	 */
	private String retitle;// 回复标题
	private String recontent;// 回复内容
	private String username;// 留言用户名称
	private String replyTitle;// 所回复留言的标题

	public String getId() {
		return this.id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getBodyId() {
		return this.bodyId;
	}

	public void setBodyId(String bodyId) {
		this.bodyId = bodyId;
	}

	public String getBodyType() {
		return this.bodyType;
	}

	public void setBodyType(String bodyType) {
		this.bodyType = bodyType;
	}

	public String getBodyTitle() {
		return this.bodyTitle;
	}

	public void setBodyTitle(String bodyTitle) {
		this.bodyTitle = bodyTitle;
	}

	public String getTitle() {
		return this.title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getContent() {
		return this.content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getUserid() {
		return this.userid;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}

	public String getIp() {
		return this.ip;
	}

	public void setIp(String ip) {
		this.ip = ip;
	}

	public String getType() {
		return this.type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getLevel() {
		return this.level;
	}

	public void setLevel(String level) {
		this.level = level;
	}

	public String getRecommend() {
		return this.recommend;
	}

	public void setRecommend(String recommend) {
		this.recommend = recommend;
	}

	public String getReply() {
		return this.reply;
	}

	public void setReply(String reply) {
		this.reply = reply;
	}

	public String getCheckflag() {
		return this.checkflag;
	}

	public void setCheckflag(String checkflag) {
		this.checkflag = checkflag;
	}

	public String getCreateDate() {
		return this.createDate;
	}

	public void setCreateDate(String createDate) {
		this.createDate = createDate;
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

	public String getRetitle() {
		return this.retitle;
	}

	public void setRetitle(String retitle) {
		this.retitle = retitle;
	}

	public String getRecontent() {
		return this.recontent;
	}

	public void setRecontent(String recontent) {
		this.recontent = recontent;
	}

	public String getUsername() {
		return this.username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getReplyTitle() {
		return this.replyTitle;
	}

	public void setReplyTitle(String replyTitle) {
		this.replyTitle = replyTitle;
	}
}
