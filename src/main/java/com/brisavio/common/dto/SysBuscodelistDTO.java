/*
 * Carries one business-code detail row together with extra fields used for display. The display
 * fields are the parent code's id and name, tree-node fields named pid and text, and its
 * category's name and code type, copied in for the grid. Only the code data would map to storage;
 * the rest is filled by whoever builds the DTO. It inherits paging and batch-id values from
 * BaseDTO.
 */
package com.brisavio.common.dto;

/**
 * 业务编码明细 DTO
 */
public class SysBuscodelistDTO extends BaseDTO {
	private String id;// 主键
	/**
	 * Holds a category row's id rather than the category code, unlike the type field in
	 * SysCodeDTO.
	 */
	private String type;// 所属业务编码类别的id
	private String codevalue;// 代码值
	private String codename;// 代码名称
	/**
	 * The classification value is plain text; its allowed values come from the category's
	 * codetype, which nothing here enforces.
	 */
	private String codeclass;// 分类
	/**
	 * The order number is a Long here, while SysCodeDTO uses an Integer, so copying between the
	 * two needs a conversion.
	 */
	private Long seq;// 排序号
	private String optorg;// 操作机构
	private String optuser;// 操作人
	private String optdate;// 操作时间
	private String datastate;// 数据状态：1有效 0删除
	/**
	 * parentid and parent describe the same parent code, by id and by name. Setting one does not
	 * update the other.
	 */
	private String parentid;// 上级编码id
	private String parent;// 上级编码名称
	/**
	 * pid and text are separate tree-node fields; nothing here copies parentid or codename into
	 * them, so a tree view needs them filled explicitly.
	 */
	private String pid;// 树节点上级id
	private String text;// 树节点显示文本
	/**
	 * These last two fields repeat values from the owning category for display; they are not kept
	 * in sync with it.
	 */
	private String typename;// 类别名称
	private String codetype;// 明细分类所用的代码类别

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

	public String getCodeclass() {
		return this.codeclass;
	}

	public void setCodeclass(String codeclass) {
		this.codeclass = codeclass;
	}

	public Long getSeq() {
		return this.seq;
	}

	public void setSeq(Long seq) {
		this.seq = seq;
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

	public String getParentid() {
		return this.parentid;
	}

	public void setParentid(String parentid) {
		this.parentid = parentid;
	}

	public String getParent() {
		return this.parent;
	}

	public void setParent(String parent) {
		this.parent = parent;
	}

	public String getPid() {
		return this.pid;
	}

	public void setPid(String pid) {
		this.pid = pid;
	}

	public String getText() {
		return this.text;
	}

	public void setText(String text) {
		this.text = text;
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
}
