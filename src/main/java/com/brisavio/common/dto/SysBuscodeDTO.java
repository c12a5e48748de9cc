/*
 * Carries one business-code category between the grid and the service layer. This covers its code
 * and name, the code type used to classify its detail rows, and the usual audit and state strings.
 * It inherits paging and batch-id values from BaseDTO, so the same object serves as both a form
 * record and a list query.
 */
package com.brisavio.common.dto;

/**
 * 业务编码类别 DTO
 */
public class SysBuscodeDTO extends BaseDTO {
	private String id;// 主键
	private String type;// 编码类别
	private String typename;// 类别名称
	/**
	 * Names the code type whose values classify this category's detail rows; those detail rows
	 * carry the same value in their own codetype field.
	 */
	private String codetype;// 明细分类所用的代码类别
	private String optorg;// 操作机构
	private String optuser;// 操作人
	private String optdate;// 操作时间
	/**
	 * The state is a String flag, not a boolean, so callers must compare it as text.
	 */
	private String datastate;// 数据状态：1有效 0删除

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

	public String getCodetype() {
		return this.codetype;
	}

	public void setCodetype(String codetype) {
		this.codetype = codetype;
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
}
