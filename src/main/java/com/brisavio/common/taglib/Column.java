/*
 * Holds the settings of one table column as a plain mutable bean: display options, query-condition
 * options, editor options, event flags and header spans. Each value lives in a private field
 * behind a getter and setter pair. No setter validates or converts its argument, and no method
 * reads one field while writing another, so fields can be set in any order and the object holds
 * exactly what was last assigned. Every boolean starts false and every String or Object field
 * starts null until its setter runs, so a freshly built Column is not sortable, not editable and
 * not hidden.
 */
package com.brisavio.common.taglib;

/**
 * 表格列定义（由ColumnTag生成，供页面渲染表格和查询条件）
 */
public class Column {
	private String id;// 列属性名
	private String title;// 列标题
	/**
	 * Width is kept as a String rather than a number, so any text passes through unchanged; a
	 * caller that needs a number must parse it itself.
	 */
	private String width;// 列宽
	private String align;// 对齐方式
	/**
	 * Like every boolean in this class, this defaults to false until its setter is called, so
	 * unset flags read as off.
	 */
	private boolean sortable;// 是否可排序
	private boolean checkbox;// 是否复选框列
	private boolean listshow;// 是否在列表中显示
	private boolean required;// 是否必填
	private String searchtype;// 查询条件类型
	private String searchwidth;// 查询条件宽度
	private String treeurl;// 下拉树数据地址
	/**
	 * Declared as Object, so the options may be of any type; getItems returns the same reference
	 * setItems stored, with no copy or conversion.
	 */
	private Object items;// 下拉选项
	private boolean editable;// 是否可编辑
	private String edittype;// 编辑器类型
	private String editoptions;// 编辑器参数
	/**
	 * Stored as text whatever type the column shows; null means no default was assigned.
	 */
	private String value;// 默认值
	/**
	 * styler and formatter hold only text; nothing in this class checks or runs it.
	 */
	private String styler;// 单元格样式函数
	private String formatter;// 格式化函数
	private boolean blur;// 是否有失去焦点事件
	private boolean change;// 是否有值改变事件
	private boolean focus;// 是否有获得焦点事件
	/**
	 * hidden and listshow are separate flags, and neither setter changes the other.
	 */
	private boolean hidden;// 是否隐藏
	private String searchclass;// 查询条件样式
	private String searchonfocus;// 查询条件获得焦点事件
	private String searchonblur;// 查询条件失去焦点事件
	private String searchonchange;// 查询条件值改变事件
	private String searchonclick;// 查询条件点击事件
	/**
	 * rowspan and colspan are Strings, so a value such as "2" is carried as text and is never
	 * checked here to be a positive number.
	 */
	private String rowspan;// 跨行数
	private String colspan;// 跨列数
	private String halign;// 表头对齐方式

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getWidth() {
		return width;
	}

	public void setWidth(String width) {
		this.width = width;
	}

	public String getAlign() {
		return align;
	}

	public void setAlign(String align) {
		this.align = align;
	}

	public boolean isSortable() {
		return sortable;
	}

	public void setSortable(boolean sortable) {
		this.sortable = sortable;
	}

	public boolean isCheckbox() {
		return checkbox;
	}

	public void setCheckbox(boolean checkbox) {
		this.checkbox = checkbox;
	}

	public boolean isListshow() {
		return listshow;
	}

	public void setListshow(boolean listshow) {
		this.listshow = listshow;
	}

	public boolean isRequired() {
		return required;
	}

	public void setRequired(boolean required) {
		this.required = required;
	}

	public String getSearchtype() {
		return searchtype;
	}

	public void setSearchtype(String searchtype) {
		this.searchtype = searchtype;
	}

	public String getSearchwidth() {
		return searchwidth;
	}

	public void setSearchwidth(String searchwidth) {
		this.searchwidth = searchwidth;
	}

	public String getTreeurl() {
		return treeurl;
	}

	public void setTreeurl(String treeurl) {
		this.treeurl = treeurl;
	}

	public Object getItems() {
		return items;
	}

	public void setItems(Object items) {
		this.items = items;
	}

	public boolean isEditable() {
		return editable;
	}

	public void setEditable(boolean editable) {
		this.editable = editable;
	}

	public String getEdittype() {
		return edittype;
	}

	public void setEdittype(String edittype) {
		this.edittype = edittype;
	}

	public String getEditoptions() {
		return editoptions;
	}

	public void setEditoptions(String editoptions) {
		this.editoptions = editoptions;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public String getStyler() {
		return styler;
	}

	public void setStyler(String styler) {
		this.styler = styler;
	}

	public String getFormatter() {
		return formatter;
	}

	public void setFormatter(String formatter) {
		this.formatter = formatter;
	}

	public boolean isBlur() {
		return blur;
	}

	public void setBlur(boolean blur) {
		this.blur = blur;
	}

	public boolean isChange() {
		return change;
	}

	public void setChange(boolean change) {
		this.change = change;
	}

	public boolean isFocus() {
		return focus;
	}

	public void setFocus(boolean focus) {
		this.focus = focus;
	}

	public boolean isHidden() {
		return hidden;
	}

	public void setHidden(boolean hidden) {
		this.hidden = hidden;
	}

	public String getSearchclass() {
		return searchclass;
	}

	public void setSearchclass(String searchclass) {
		this.searchclass = searchclass;
	}

	public String getSearchonfocus() {
		return searchonfocus;
	}

	public void setSearchonfocus(String searchonfocus) {
		this.searchonfocus = searchonfocus;
	}

	public String getSearchonblur() {
		return searchonblur;
	}

	public void setSearchonblur(String searchonblur) {
		this.searchonblur = searchonblur;
	}

	public String getSearchonchange() {
		return searchonchange;
	}

	public void setSearchonchange(String searchonchange) {
		this.searchonchange = searchonchange;
	}

	public String getSearchonclick() {
		return searchonclick;
	}

	public void setSearchonclick(String searchonclick) {
		this.searchonclick = searchonclick;
	}

	public String getRowspan() {
		return rowspan;
	}

	public void setRowspan(String rowspan) {
		this.rowspan = rowspan;
	}

	public String getColspan() {
		return colspan;
	}

	public void setColspan(String colspan) {
		this.colspan = colspan;
	}

	public String getHalign() {
		return halign;
	}

	public void setHalign(String halign) {
		this.halign = halign;
	}
}
