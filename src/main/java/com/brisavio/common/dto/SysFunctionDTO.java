/*
 * Carries one function-menu entry for forms and grids. This covers its name, address, icon and
 * order, three code-valued properties, two display flags, and its parent's id and name. It
 * inherits paging and batch-id values from BaseDTO. The order number has two setters, an Integer
 * one and a long one, and Java's overload rules decide which a caller reaches.
 */
package com.brisavio.common.dto;

/**
 * 功能菜单 DTO
 */
public class SysFunctionDTO extends BaseDTO {
	private String id;// 主键
	private String name;// 功能名称
	private String url;// 访问地址
	private String icon;// 图标样式
	private Integer orderno;// 排序号
	private String type;// 功能类型（代码A0015）
	private String status;// 状态（代码A0005）
	private String grade;// 功能级别（代码A0016）
	/**
	 * Both display flags are Strings rather than booleans, so their meaning depends on the text
	 * values callers agree on.
	 */
	private String onhomepage;// 是否在首页显示
	private String isIframe;// 是否以iframe方式打开
	/**
	 * parentid and parentName describe the same parent but are set separately, and neither updates
	 * the other.
	 */
	private String parentid;// 上级功能id
	private String parentName;// 上级功能名称

	public String getId() {
		return this.id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return this.name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getUrl() {
		return this.url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getIcon() {
		return this.icon;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public Integer getOrderno() {
		return this.orderno;
	}

	/**
	 * A call with a primitive int, such as setOrderno(5), goes to the long overload below, because
	 * widening an int is chosen before boxing it. Only an Integer argument, including null, lands
	 * here.
	 */
	public void setOrderno(Integer orderno) {
		this.orderno = orderno;
	}

	public String getType() {
		return this.type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getStatus() {
		return this.status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getGrade() {
		return this.grade;
	}

	public void setGrade(String grade) {
		this.grade = grade;
	}

	public String getOnhomepage() {
		return this.onhomepage;
	}

	public void setOnhomepage(String onhomepage) {
		this.onhomepage = onhomepage;
	}

	public String getIsIframe() {
		return this.isIframe;
	}

	public void setIsIframe(String isIframe) {
		this.isIframe = isIframe;
	}

	public String getParentid() {
		return this.parentid;
	}

	public void setParentid(String parentid) {
		this.parentid = parentid;
	}

	public String getParentName() {
		return this.parentName;
	}

	public void setParentName(String parentName) {
		this.parentName = parentName;
	}

	/**
	 * 以长整型设置排序号（表单初始化时使用），属性类型仍为Integer
	 */
	public void setOrderno(long orderno) {
		// The cast keeps only the low 32 bits, so large values wrap. For example, 4294967297L
		// becomes 1 and 2147483648L becomes -2147483648.
		this.orderno = Integer.valueOf((int) orderno);
	}
}
