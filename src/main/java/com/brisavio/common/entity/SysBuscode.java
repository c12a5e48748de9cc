/*
 * JPA entity mapped to table sys_buscode, one row per business code category; its detail rows
 * refer back to it by an id string. Hibernate reads the mapping from annotations on the getters,
 * so property access applies and a new column needs its annotation on the getter, not the field.
 * The key is generated when the row is saved.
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
 * 业务编码类别 实体
 */
@Entity
@Table(name = "sys_buscode")
public class SysBuscode implements Serializable {
	private String id;// 主键
	private String type;// 编码类别
	private String typename;// 类别名称
	private String codetype;// 明细分类所用的代码类别
	private String optorg;// 操作机构
	private String optuser;// 操作人
	private String optdate;// 操作时间
	private String datastate;// 数据状态：1有效 0删除

	/**
	 * Hibernate's uuid strategy fills this on save with a 32-character hex string that fits the
	 * column length.
	 */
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

	@Column(length = 50)
	public String getType() {
		return this.type;
	}

	public void setType(String type) {
		this.type = type;
	}

	@Column(length = 100)
	public String getTypename() {
		return this.typename;
	}

	public void setTypename(String typename) {
		this.typename = typename;
	}

	@Column(length = 50)
	public String getCodetype() {
		return this.codetype;
	}

	public void setCodetype(String codetype) {
		this.codetype = codetype;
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

	/**
	 * The date is stored as text of at most 20 characters, so formatting is up to the caller.
	 */
	@Column(length = 20)
	public String getOptdate() {
		return this.optdate;
	}

	public void setOptdate(String optdate) {
		this.optdate = optdate;
	}

	/**
	 * One character is enough for the 1 or 0 state flag.
	 */
	@Column(length = 1)
	public String getDatastate() {
		return this.datastate;
	}

	public void setDatastate(String datastate) {
		this.datastate = datastate;
	}
}
