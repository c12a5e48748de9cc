package com.brisavio.common.taglib;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.jsp.JspContext;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.SimpleTagSupport;

/**
 * Collects one grid column definition per use and files it into page-scoped lists. The order of
 * these tags in the page is the order of the columns in each list.
 */
public class ColumnTag extends SimpleTagSupport {
	private String id;
	private String title;
	private String width;
	private String align;
	private boolean sortable;
	private boolean checkbox;
	private boolean frozen;
	private boolean search;
	/**
	 * Columns are listed unless listshow is set false. A column left out of the list can still be
	 * searchable and can still carry events.
	 */
	private boolean listshow=true;
	private String searchtype;
	private String searchwidth;
	private Object items;
	private String treeurl;
	private boolean required;
	private boolean editable;
	private String edittype;
	private String editoptions;
	private String value;
	private String styler;
	private String formatter;
	private boolean blur;
	private boolean change;
	private boolean focus;
	private boolean hidden;
	private String searchclass;
	private String searchonfocus;
	private String searchonblur;
	private String searchonchange;
	private String searchonclick;
	private String rowspan;
	private String colspan;
	private String halign;
	/**
	 * @return the id
	 */
	public String getId() {
		return id;
	}
	/**
	 * @param id the id to set
	 */
	public void setId(String id) {
		this.id = id;
	}
	/**
	 * @return the title
	 */
	public String getTitle() {
		return title;
	}
	/**
	 * @param title the title to set
	 */
	public void setTitle(String title) {
		this.title = title;
	}
	/**
	 * @return the width
	 */
	public String getWidth() {
		return width;
	}
	/**
	 * @param width the width to set
	 */
	public void setWidth(String width) {
		this.width = width;
	}
	/**
	 * @return the align
	 */
	public String getAlign() {
		return align;
	}
	/**
	 * @param align the align to set
	 */
	public void setAlign(String align) {
		this.align = align;
	}
	/**
	 * @return the sortable
	 */
	public boolean isSortable() {
		return sortable;
	}
	/**
	 * @param sortable the sortable to set
	 */
	public void setSortable(boolean sortable) {
		this.sortable = sortable;
	}
	/**
	 * @return the checkbox
	 */
	public boolean isCheckbox() {
		return checkbox;
	}
	/**
	 * @param checkbox the checkbox to set
	 */
	public void setCheckbox(boolean checkbox) {
		this.checkbox = checkbox;
	}
	/**
	 * @return the frozen
	 */
	public boolean isFrozen() {
		return frozen;
	}
	/**
	 * @param frozen the frozen to set
	 */
	public void setFrozen(boolean frozen) {
		this.frozen = frozen;
	}
	/**
	 * @return the search
	 */
	public boolean isSearch() {
		return search;
	}
	/**
	 * @param search the search to set
	 */
	public void setSearch(boolean search) {
		this.search = search;
	}
	/**
	 * @return the listshow
	 */
	public boolean isListshow() {
		return listshow;
	}
	/**
	 * @param listshow the listshow to set
	 */
	public void setListshow(boolean listshow) {
		this.listshow = listshow;
	}
	/**
	 * @return the searchtype
	 */
	public String getSearchtype() {
		return searchtype;
	}
	/**
	 * @param searchtype the searchtype to set
	 */
	public void setSearchtype(String searchtype) {
		this.searchtype = searchtype;
	}
	/**
	 * @return the searchwidth
	 */
	public String getSearchwidth() {
		return searchwidth;
	}
	/**
	 * @param searchwidth the searchwidth to set
	 */
	public void setSearchwidth(String searchwidth) {
		this.searchwidth = searchwidth;
	}
	/**
	 * @return the items
	 */
	public Object getItems() {
		return items;
	}
	/**
	 * @param items the items to set
	 */
	public void setItems(Object items) {
		this.items = items;
	}
	/**
	 * @return the treeurl
	 */
	public String getTreeurl() {
		return treeurl;
	}
	/**
	 * @param treeurl the treeurl to set
	 */
	public void setTreeurl(String treeurl) {
		this.treeurl = treeurl;
	}
	/**
	 * @return the required
	 */
	public boolean isRequired() {
		return required;
	}
	/**
	 * @param required the required to set
	 */
	public void setRequired(boolean required) {
		this.required = required;
	}
	/**
	 * @return the editable
	 */
	public boolean isEditable() {
		return editable;
	}
	/**
	 * @param editable the editable to set
	 */
	public void setEditable(boolean editable) {
		this.editable = editable;
	}
	/**
	 * @return the edittype
	 */
	public String getEdittype() {
		return edittype;
	}
	/**
	 * @param edittype the edittype to set
	 */
	public void setEdittype(String edittype) {
		this.edittype = edittype;
	}
	/**
	 * @return the editoptions
	 */
	public String getEditoptions() {
		return editoptions;
	}
	/**
	 * @param editoptions the editoptions to set
	 */
	public void setEditoptions(String editoptions) {
		this.editoptions = editoptions;
	}
	/**
	 * @return the value
	 */
	public String getValue() {
		return value;
	}
	/**
	 * @param value the value to set
	 */
	public void setValue(String value) {
		this.value = value;
	}
	/**
	 * @return the styler
	 */
	public String getStyler() {
		return styler;
	}
	/**
	 * @param styler the styler to set
	 */
	public void setStyler(String styler) {
		this.styler = styler;
	}
	/**
	 * @return the formatter
	 */
	public String getFormatter() {
		return formatter;
	}
	/**
	 * @param formatter the formatter to set
	 */
	public void setFormatter(String formatter) {
		this.formatter = formatter;
	}
	/**
	 * @return the blur
	 */
	public boolean isBlur() {
		return blur;
	}
	/**
	 * @param blur the blur to set
	 */
	public void setBlur(boolean blur) {
		this.blur = blur;
	}
	/**
	 * @return the change
	 */
	public boolean isChange() {
		return change;
	}
	/**
	 * @param change the change to set
	 */
	public void setChange(boolean change) {
		this.change = change;
	}
	/**
	 * @return the focus
	 */
	public boolean isFocus() {
		return focus;
	}
	/**
	 * @param focus the focus to set
	 */
	public void setFocus(boolean focus) {
		this.focus = focus;
	}
	/**
	 * @return the hidden
	 */
	public boolean isHidden() {
		return hidden;
	}
	/**
	 * @param hidden the hidden to set
	 */
	public void setHidden(boolean hidden) {
		this.hidden = hidden;
	}
	
	/**
	 * @return the searchclass
	 */
	public String getSearchclass() {
		return searchclass;
	}
	/**
	 * @param searchclass the searchclass to set
	 */
	public void setSearchclass(String searchclass) {
		this.searchclass = searchclass;
	}
	/**
	 * @return the searchonfocus
	 */
	public String getSearchonfocus() {
		return searchonfocus;
	}
	/**
	 * @param searchonfocus the searchonfocus to set
	 */
	public void setSearchonfocus(String searchonfocus) {
		this.searchonfocus = searchonfocus;
	}
	/**
	 * @return the searchonblur
	 */
	public String getSearchonblur() {
		return searchonblur;
	}
	/**
	 * @param searchonblur the searchonblur to set
	 */
	public void setSearchonblur(String searchonblur) {
		this.searchonblur = searchonblur;
	}
	/**
	 * @return the searchonchange
	 */
	public String getSearchonchange() {
		return searchonchange;
	}
	/**
	 * @param searchonchange the searchonchange to set
	 */
	public void setSearchonchange(String searchonchange) {
		this.searchonchange = searchonchange;
	}
	/**
	 * @return the searchonclick
	 */
	public String getSearchonclick() {
		return searchonclick;
	}
	/**
	 * @param searchonclick the searchonclick to set
	 */
	public void setSearchonclick(String searchonclick) {
		this.searchonclick = searchonclick;
	}
	
	/**
	 * @return the rowspan
	 */
	public String getRowspan() {
		return rowspan;
	}
	/**
	 * @param rowspan the rowspan to set
	 */
	public void setRowspan(String rowspan) {
		this.rowspan = rowspan;
	}
	/**
	 * @return the colspan
	 */
	public String getColspan() {
		return colspan;
	}
	/**
	 * @param colspan the colspan to set
	 */
	public void setColspan(String colspan) {
		this.colspan = colspan;
	}
	/**
	 * @return the halign
	 */
	public String getHalign() {
		return halign;
	}
	/**
	 * @param halign the halign to set
	 */
	public void setHalign(String halign) {
		this.halign = halign;
	}
	/* (non-Javadoc)
	 * @see javax.servlet.jsp.tagext.SimpleTagSupport#doTag()
	 */
	@Override
	public void doTag() throws JspException, IOException {
		// Every attribute is copied into a new Column, so reassigning this tag's fields later does
		// not change columns already filed.
		Column col = new Column();
		col.setAlign(align);
		col.setId(id);
		col.setSortable(sortable);
		col.setTitle(title);
		col.setWidth(width);
		col.setCheckbox(checkbox);	
		col.setListshow(listshow);
		col.setRequired(required);
		col.setSearchtype(searchtype);
		col.setSearchwidth(searchwidth);
		col.setTreeurl(treeurl);
		col.setItems(items);
		col.setEditable(editable);
		col.setEdittype(edittype);
		col.setEditoptions(editoptions);
		col.setValue(value);
		col.setStyler(styler);
		col.setFormatter(formatter);
		col.setBlur(blur);
		col.setChange(change);
		col.setFocus(focus);
		col.setHidden(hidden);
		col.setSearchclass(searchclass);
		col.setSearchonfocus(searchonfocus);
		col.setSearchonblur(searchonblur);
		col.setSearchonchange(searchonchange);
		col.setSearchonclick(searchonclick);
		col.setRowspan(rowspan);
		col.setColspan(colspan);
		col.setHalign(halign);
		
		JspContext pageContext = this.getJspContext();
	 // A column goes to exactly one of frozenColumnList or colList, never both.
	 if(frozen){
		List<Column> list = new ArrayList<Column>();
		// The list is created on the first column and reused afterwards, so each tag appends to
		// what earlier tags left. An attribute of this name holding anything other than a List
		// fails here with a ClassCastException.
		if(pageContext.getAttribute("frozenColumnList")!=null){
			list=(List<Column>)pageContext.getAttribute("frozenColumnList");
		}
		// With listshow false the list is still stored, so the attribute exists, possibly empty,
		// once any frozen column has been seen.
		if(listshow){
			list.add(col);
		}
		// Storing the same list again changes nothing after the first time. The first store is
		// what publishes a newly created list.
		this.getJspContext().setAttribute("frozenColumnList", list);
		}else{
			List<Column> list = new ArrayList<Column>();
			// Same create-or-reuse rule as the frozen list, keyed by colList.
			if(pageContext.getAttribute("colList")!=null){
				list=(List<Column>)pageContext.getAttribute("colList");
			}
			if(listshow){
			  list.add(col);
			}
            this.getJspContext().setAttribute("colList", list);			
		}
		// The search list ignores listshow, so a column can be searchable without being shown.
		if(search){
			List<Column> list = new ArrayList<Column>();
			if(pageContext.getAttribute("searchList")!=null){
				list=(List<Column>)pageContext.getAttribute("searchList");
			}
			list.add(col);
            this.getJspContext().setAttribute("searchList", list);			
		}
		// Adds one entry per column, however many of the three event flags are set.
		if(blur||change||focus){
			List<Column> list = new ArrayList<Column>();
			if(pageContext.getAttribute("eventList")!=null){
				list=(List<Column>)pageContext.getAttribute("eventList");
			}
			list.add(col);
            this.getJspContext().setAttribute("eventList", list);			
		}
		// This is only ever set to "true" and never cleared, so one editable column marks the
		// whole page context.
		if(editable){
			this.getJspContext().setAttribute("hasColumnEditable", "true");	
		}
	}

}
