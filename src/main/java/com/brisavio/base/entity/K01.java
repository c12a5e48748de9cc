/*
 * JPA entity for table k01 with property access: the mapping annotations sit on the getters, so
 * JPA reads and writes state through these getters and setters rather than the fields. Every
 * column is a length-limited string, keyed by a generated string id.
 */
package com.brisavio.base.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;

/**
 * 人员信息 实体（用户通过SysUser.busid关联）
 */
@Entity
@Table(name = "k01")
public class K01 implements Serializable {
	private String id;// 主键
	private String k0103;// 人员信息项k0103（用户列表按此筛选）
	private String k0104;// 人员信息项k0104
	private String k0105;// 人员信息项k0105
	private String a3003;// 代码项（代码A3003）
	private String datastate;// 数据状态：1有效 0删除

	/**
	 * Hibernate's uuid strategy assigns a 32-character hexadecimal string when a new instance is
	 * persisted, which is why the id column length is 32.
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
	public String getK0103() {
		return this.k0103;
	}

	public void setK0103(String k0103) {
		this.k0103 = k0103;
	}

	@Column(length = 100)
	public String getK0104() {
		return this.k0104;
	}

	public void setK0104(String k0104) {
		this.k0104 = k0104;
	}

	@Column(length = 100)
	public String getK0105() {
		return this.k0105;
	}

	public void setK0105(String k0105) {
		this.k0105 = k0105;
	}

	@Column(length = 10)
	public String getA3003() {
		return this.a3003;
	}

	public void setA3003(String a3003) {
		this.a3003 = a3003;
	}

	/**
	 * Column lengths here only shape generated DDL; JPA does not check them, so an over-long value
	 * is left for the database to reject or truncate.
	 */
	@Column(length = 1)
	public String getDatastate() {
		return this.datastate;
	}

	public void setDatastate(String datastate) {
		this.datastate = datastate;
	}
}
