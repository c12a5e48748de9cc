/*
 * Maps one configurable lookup in sys_sqlcode: a code category, its display name, and a query text
 * of up to 2000 characters whose rows, per the field comment, are (code value, code name) pairs.
 * The id is uuid-generated, and this class neither runs nor checks the query.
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
 * SQL代码配置 实体
 */
@Entity
@Table(name = "sys_sqlcode")
public class SysSqlcode implements Serializable {
	private String id;// 主键
	private String type;// 代码类别
	private String typename;// 类别名称
	/**
	 * Stored as plain text; this class does not check its syntax.
	 */
	private String hql;// 查询语句，结果为(代码值, 代码名称)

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

	@Column(length = 2000)
	public String getHql() {
		return this.hql;
	}

	public void setHql(String hql) {
		this.hql = hql;
	}
}
