/*
 * Maps a project in sys_project and forms a tree through the self-referencing parentid column,
 * loaded as the parent SysProject. The id comes from Hibernate's uuid strategy. Classification and
 * grade hold short code values of up to ten characters. The operator fields and datastate record
 * who wrote the row last and whether it counts as live or deleted.
 */
package com.brisavio.common.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;

/**
 * 项目 实体
 */
@Entity
@Table(name = "sys_project")
public class SysProject implements Serializable {
	private String id;// 主键
	private String projectName;// 项目名称
	private String code;// 项目编号
	/**
	 * Holds only a code value of up to ten characters from the code set named in the field
	 * comment; the display name for that code is not stored in this row.
	 */
	private String classification;// 项目分类（代码A3101）
	private String grade;// 项目级别（代码A0018）
	/**
	 * Null for a top-level project; because the parent is itself a SysProject, walking up the tree
	 * repeats this step until the reference is null.
	 */
	private SysProject sysProject;// 上级项目
	private String optorg;// 操作机构
	private String optuser;// 操作人
	private String optdate;// 操作时间
	/**
	 * Stored as one character of text, so compare it with the strings "1" and "0", not with
	 * numbers.
	 */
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

	@Column(length = 200)
	public String getProjectName() {
		return this.projectName;
	}

	public void setProjectName(String projectName) {
		this.projectName = projectName;
	}

	@Column(length = 50)
	public String getCode() {
		return this.code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	@Column(length = 10)
	public String getClassification() {
		return this.classification;
	}

	public void setClassification(String classification) {
		this.classification = classification;
	}

	@Column(length = 10)
	public String getGrade() {
		return this.grade;
	}

	public void setGrade(String grade) {
		this.grade = grade;
	}

	/**
	 * 上级项目（控制器在事务外读取上级名称，立即加载）
	 */
	@ManyToOne
	@JoinColumn(name = "parentid")
	public SysProject getSysProject() {
		return this.sysProject;
	}

	public void setSysProject(SysProject sysProject) {
		this.sysProject = sysProject;
	}

	@Column(length = 32)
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
