/*
 * Node model for tree widgets in which each node names its parent by id and name instead of
 * holding child nodes, so a hierarchy travels as a flat list. Apart from the state default, fields
 * start null and are set through plain accessors.
 */
package com.brisavio.common.dto;

/**
 * EasyUI tree、combotree的节点模型，pid为父节点
 */
public class Tree implements java.io.Serializable {

	private String id;
	private String text;
	private String pid;// 父节点id
	private String pname;// 父节点名称
	/**
	 * Defaults to open, so a node is shown expanded unless a caller sets it to closed.
	 */
	private String state = "open";// open/closed
	private String iconCls;
	/**
	 * This is a boxed Integer, so an unset order is null rather than zero.
	 */
	private Integer seq;// 排序
	private String url;
	/**
	 * These are untyped strings copied from whatever source built the node, and nothing here
	 * checks them.
	 */
	private String type;
	private String status;
	private String grade;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public String getPid() {
		return pid;
	}

	public void setPid(String pid) {
		this.pid = pid;
	}

	public String getPname() {
		return pname;
	}

	public void setPname(String pname) {
		this.pname = pname;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getIconCls() {
		return iconCls;
	}

	public void setIconCls(String iconCls) {
		this.iconCls = iconCls;
	}

	public Integer getSeq() {
		return seq;
	}

	public void setSeq(Integer seq) {
		this.seq = seq;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getGrade() {
		return grade;
	}

	public void setGrade(String grade) {
		this.grade = grade;
	}
}
