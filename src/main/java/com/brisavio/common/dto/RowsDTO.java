/*
 * Carries a single string value, rows, as a plain bean.
 */
package com.brisavio.common.dto;

public class RowsDTO {
	
	private String rows;

	public String getRows() {
		return rows;
	}

	public void setRows(String rows) {
		this.rows = rows;
	}

}
