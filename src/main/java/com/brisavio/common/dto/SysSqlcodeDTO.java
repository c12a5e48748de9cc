/*
 * Holds a code type, its display name and query text whose result is meant to be pairs of code
 * value and code name. It has accessors only and does no parsing or checking of the query.
 */
package com.brisavio.common.dto;

/**
 * SQL代码配置 DTO
 */
public class SysSqlcodeDTO extends BaseDTO {
	private String id;// 主键
	private String type;// 代码类别
	private String typename;// 类别名称
	private String hql;// 查询语句，结果为(代码值, 代码名称)

	public String getId() {
		return this.id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getType() {
		return this.type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getTypename() {
		return this.typename;
	}

	public void setTypename(String typename) {
		this.typename = typename;
	}

	public String getHql() {
		return this.hql;
	}

	public void setHql(String hql) {
		this.hql = hql;
	}
}
