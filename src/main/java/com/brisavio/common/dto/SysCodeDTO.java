/*
 * Carries one entry of the code dictionary: a category code with its name, and a value with its
 * display name and order number. It inherits paging and batch-id values from BaseDTO.
 */
package com.brisavio.common.dto;

/**
 * 代码字典 DTO
 */
public class SysCodeDTO extends BaseDTO {
	private String id;// 主键
	/**
	 * The category is the code string itself, so many entries share the same type and are told
	 * apart by codevalue.
	 */
	private String type;// 代码类别，如A0005
	private String typename;// 类别名称
	private String codevalue;// 代码值
	private String codename;// 代码名称
	/**
	 * The order number is a nullable Integer, so a null order must be handled wherever entries are
	 * sorted.
	 */
	private Integer seq;// 排序号

	public String getId() {
		return this.id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getType() {
		return this.type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getTypename() {
		return this.typename;
	}

	public void setTypename(String typename) {
		this.typename = typename;
	}

	public String getCodevalue() {
		return this.codevalue;
	}

	public void setCodevalue(String codevalue) {
		this.codevalue = codevalue;
	}

	public String getCodename() {
		return this.codename;
	}

	public void setCodename(String codename) {
		this.codename = codename;
	}

	public Integer getSeq() {
		return this.seq;
	}

	public void setSeq(Integer seq) {
		this.seq = seq;
	}
}
