/*
 * Entity for table sys_code, a flat dictionary in which each row pairs a code value with its
 * display name under a code type, and the type name repeats on every row of that type. The key is
 * a 32-character uuid string that Hibernate generates. Getter annotations make Hibernate use
 * property access.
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
 * 代码字典 实体
 */
@Entity
@Table(name = "sys_code")
public class SysCode implements Serializable {
	private String id;// 主键
	/**
	 * Rows sharing this value form one code list, and nothing here enforces unique values within a
	 * type.
	 */
	private String type;// 代码类别，如A0005
	private String typename;// 类别名称
	private String codevalue;// 代码值
	private String codename;// 代码名称
	private Integer seq;// 排序号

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

	@Column(length = 20)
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

	/**
	 * This is an Integer here but a Long in the business code detail entity, so code handling both
	 * must not assume one type.
	 */
	public Integer getSeq() {
		return this.seq;
	}

	public void setSeq(Integer seq) {
		this.seq = seq;
	}
}
