/*
 * Describes one pending task assigned to a person, pointing at a business record through a
 * classification and a record id, plus audit fields. Getters and setters pass values through
 * unchanged.
 */
package com.brisavio.common.dto;

/**
 * 待办任务 DTO
 */
public class SysTaskDTO extends BaseDTO {
	private String id;// 主键
	private String assignee;// 执行人
	private String classification;// 单据分类
	/**
	 * This id only has meaning together with classification, since on its own it does not say
	 * which kind of record it refers to.
	 */
	private String busid;// 单据id
	private String optorg;// 操作机构
	private String optuser;// 操作人
	private String optdate;// 操作时间
	/**
	 * Held as a string, so a value other than the two listed is stored without complaint.
	 */
	private String datastate;// 数据状态：1有效 0删除

	public String getId() {
		return this.id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getAssignee() {
		return this.assignee;
	}

	public void setAssignee(String assignee) {
		this.assignee = assignee;
	}

	public String getClassification() {
		return this.classification;
	}

	public void setClassification(String classification) {
		this.classification = classification;
	}

	public String getBusid() {
		return this.busid;
	}

	public void setBusid(String busid) {
		this.busid = busid;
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
