/*
 * Entity for table sys_buscodelist, one row per code within a business code category. It links to
 * its category only through the type id string, but to its parent code through a real many-to-one
 * association on column parentid, so codes form a tree inside the table. Mapping annotations sit
 * on getters, so Hibernate uses property access.
 */
package com.brisavio.common.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;

/**
 * 业务编码明细 实体
 */
@Entity
@Table(name = "sys_buscodelist")
public class SysBuscodelist implements Serializable {
	private String id;// 主键
	/**
	 * This is a plain 32-character column, not an association, so no foreign key is mapped and the
	 * category must be loaded separately.
	 */
	private String type;// 所属业务编码类别的id
	private String codevalue;// 代码值
	private String codename;// 代码名称
	private String codeclass;// 分类
	/**
	 * It has no column annotation, so it maps with defaults to a column named seq.
	 */
	private Long seq;// 排序号
	private SysBuscodelist buscodelist;// 上级编码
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
	public String getType() {
		return this.type;
	}

	public void setType(String type) {
		this.type = type;
	}

	@Column(length = 50)
	public String getCodevalue() {
		return this.codevalue;
	}

	public void setCodevalue(String codevalue) {
		this.codevalue = codevalue;
	}

	@Column(length = 200)
	public String getCodename() {
		return this.codename;
	}

	public void setCodename(String codename) {
		this.codename = codename;
	}

	@Column(length = 50)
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

	/**
	 * Lazy fetching returns a proxy that is filled on first access, which needs the session to be
	 * open at that moment.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "parentid")
	public SysBuscodelist getBuscodelist() {
		return this.buscodelist;
	}

	/**
	 * Setting null clears the parentid column on the next flush.
	 */
	public void setBuscodelist(SysBuscodelist buscodelist) {
		this.buscodelist = buscodelist;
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
