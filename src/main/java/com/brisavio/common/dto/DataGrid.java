/*
 * Holds the total count and the current page's rows for a datagrid response.
 */
package com.brisavio.common.dto;

import java.util.ArrayList;
import java.util.List;

/**
 * EasyUI datagrid的数据模型
 */
public class DataGrid implements java.io.Serializable {

	/**
	 * The defaults of zero and an empty list mean an unfilled grid still reports no data rather
	 * than nulls.
	 */
	private Long total = 0L;// 总记录数
	private List rows = new ArrayList();// 每行记录

	public Long getTotal() {
		return total;
	}

	public void setTotal(Long total) {
		this.total = total;
	}

	public List getRows() {
		return rows;
	}

	public void setRows(List rows) {
		this.rows = rows;
	}
}
