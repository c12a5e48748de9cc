/*
 * Holds the layout of one exported table as plain get/set properties: a caption, a default column
 * width, per-column width overrides keyed by column index, and the ordered column definitions.
 * Nothing is validated or copied, so the caller owns the map and list it passes in.
 */
package com.brisavio.common.web.support;

import java.util.List;
import java.util.Map;

/**
 * Excel导出的表格定义（标题、列宽、列定义）
 */
public class TableDTO {
	private String caption;// 标题，也作为sheet名和文件名
	private int defaultColumnWidth = 15;// 默认列宽（字符数）
	/**
	 * Values here use a different unit from defaultColumnWidth: a 20-character column is stored as
	 * 20 × 256 = 5120, while the default stays in whole characters.
	 */
	private Map<Integer, Integer> columnWidthMap;// 自定义列宽：列下标 -> 宽度（1/256字符）
	private List<ColumnDTO> list;// 列定义

	public String getCaption() {
		return caption;
	}

	public void setCaption(String caption) {
		this.caption = caption;
	}

	public int getDefaultColumnWidth() {
		return defaultColumnWidth;
	}

	public void setDefaultColumnWidth(int defaultColumnWidth) {
		this.defaultColumnWidth = defaultColumnWidth;
	}

	public Map<Integer, Integer> getColumnWidthMap() {
		return columnWidthMap;
	}

	public void setColumnWidthMap(Map<Integer, Integer> columnWidthMap) {
		this.columnWidthMap = columnWidthMap;
	}

	public List<ColumnDTO> getList() {
		return list;
	}

	public void setList(List<ColumnDTO> list) {
		this.list = list;
	}
}
