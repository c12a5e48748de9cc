/*
 * Maps one to-do task in sys_task. The task points at a business document through classification
 * and busid instead of a foreign key, so any document type can be referenced without a JPA
 * relationship. The assignee is a 32-character id string. The operator fields and datastate use
 * the same text layout as the other audited entities.
 */
package com.brisavio.common.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;

/**
 * 待办任务 实体
 */
@Entity
@Table(name = "sys_task")
public class SysTask implements Serializable {
	private String id;// 主键
	private String assignee;// 执行人
	private String classification;// 单据分类
	/**
	 * A bare id string, not a mapped association, so the referenced row is neither loaded nor
	 * checked; classification and busid together identify the document.
	 */
	private String busid;// 单据id
	private String optorg;// 操作机构
	private String optuser;// 操作人
	private String optdate;// 操作时间
	private String datastate;// 数据状态：1有效 0删除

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

	@Column(length = 32)
	public String getAssignee() {
		return this.assignee;
	}

	public void setAssignee(String assignee) {
		this.assignee = assignee;
	}

	@Column(length = 50)
	public String getClassification() {
		return this.classification;
	}

	public void setClassification(String classification) {
		this.classification = classification;
	}

	@Column(length = 32)
	public String getBusid() {
		return this.busid;
	}

	public void setBusid(String busid) {
		this.busid = busid;
	}

	@Column(length = 20)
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

	@Column(length = 20)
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
