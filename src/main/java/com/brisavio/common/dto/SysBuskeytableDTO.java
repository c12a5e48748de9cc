/*
 * Carries one key-number counter: its name, the organisation it belongs to, the current value, and
 * the prefix and total width used when formatting a key. The class only holds the values;
 * generating and padding numbers happens elsewhere. It inherits paging and batch-id values from
 * BaseDTO.
 */
package com.brisavio.common.dto;

/**
 * 业务关键号 DTO
 */
public class SysBuskeytableDTO extends BaseDTO {
	private String id;// 主键
	private String keyname;// 关键号名称
	private String orgid;// 4位机构号
	/**
	 * The current value is a boxed Long, so an unset counter is null rather than zero and must be
	 * checked before arithmetic.
	 */
	private Long keyvalue;// 当前关键号
	private String prefix;// 前缀
	/**
	 * The width is a nullable Integer, so null means no width has been set.
	 */
	private Integer length;// 编号总长度（含前缀，不足补0）
	private String optorg;// 操作机构
	/**
	 * The state is a String flag compared as text.
	 */
	private String datastate;// 数据状态：1有效 0删除

	public String getId() {
		return this.id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getKeyname() {
		return this.keyname;
	}

	public void setKeyname(String keyname) {
		this.keyname = keyname;
	}

	public String getOrgid() {
		return this.orgid;
	}

	public void setOrgid(String orgid) {
		this.orgid = orgid;
	}

	public Long getKeyvalue() {
		return this.keyvalue;
	}

	public void setKeyvalue(Long keyvalue) {
		this.keyvalue = keyvalue;
	}

	public String getPrefix() {
		return this.prefix;
	}

	public void setPrefix(String prefix) {
		this.prefix = prefix;
	}

	public Integer getLength() {
		return this.length;
	}

	public void setLength(Integer length) {
		this.length = length;
	}

	public String getOptorg() {
		return this.optorg;
	}

	public void setOptorg(String optorg) {
		this.optorg = optorg;
	}

	public String getDatastate() {
		return this.datastate;
	}

	public void setDatastate(String datastate) {
		this.datastate = datastate;
	}
}
