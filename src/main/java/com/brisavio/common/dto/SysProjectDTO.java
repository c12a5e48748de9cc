/*
 * Carries one project record between layers, including audit fields for who changed it and when
 * and a state flag. Every member is a pass-through accessor with no validation or defaults.
 */
package com.brisavio.common.dto;

/**
 * 项目 DTO
 */
public class SysProjectDTO extends BaseDTO {
	private String id;// 主键
	private String projectName;// 项目名称
	private String code;// 项目编号
	/**
	 * Holds a code value from the named code type, not its display text.
	 */
	private String classification;// 项目分类（代码A3101）
	private String grade;// 项目级别（代码A0018）
	/**
	 * The same field holds an id or, in list results, a name, so code reading it must know which
	 * context built the object.
	 */
	private String parentid;// 上级项目id（列表中为上级项目名称）
	private String optorg;// 操作机构
	private String optuser;// 操作人
	/**
	 * Kept as a string, so any date format is accepted and nothing here parses or checks it.
	 */
	private String optdate;// 操作时间
	private String datastate;// 数据状态

	public String getId() {
		return this.id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getProjectName() {
		return this.projectName;
	}

	public void setProjectName(String projectName) {
		this.projectName = projectName;
	}

	public String getCode() {
		return this.code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getClassification() {
		return this.classification;
	}

	public void setClassification(String classification) {
		this.classification = classification;
	}

	public String getGrade() {
		return this.grade;
	}

	public void setGrade(String grade) {
		this.grade = grade;
	}

	public String getParentid() {
		return this.parentid;
	}

	public void setParentid(String parentid) {
		this.parentid = parentid;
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
