/*
 * Renders a labelled combotree input inside a Spring form tag. writeTagContent writes optional
 * label and grid divs, then, for multi-select, a script call, and finally an input whose
 * data-options string is built from the required, url and leaf-selection settings.
 * hasDynamicTypeAttribute, writeValue and getType decide the type and value attributes. The id and
 * css class are cleared at the end, so the next use of the same instance rebuilds them from
 * scratch.
 */
package com.brisavio.common.taglib;

import javax.servlet.jsp.JspException;

import org.apache.commons.lang3.StringUtils;
import org.springframework.web.servlet.tags.form.AbstractHtmlInputElementTag;
import org.springframework.web.servlet.tags.form.FormTag;
import org.springframework.web.servlet.tags.form.TagWriter;

public class CombotreeTag extends AbstractHtmlInputElementTag {

	public static final String SIZE_ATTRIBUTE = "size";

	public static final String MAXLENGTH_ATTRIBUTE = "maxlength";

	public static final String ALT_ATTRIBUTE = "alt";

	public static final String ONSELECT_ATTRIBUTE = "onselect";

	public static final String READONLY_ATTRIBUTE = "readonly";

	public static final String AUTOCOMPLETE_ATTRIBUTE = "autocomplete";

	private String size;

	private String maxlength;

	private String alt;

	private String onselect;
	private String name;
	private String rowspan;
	private String colspan;
	private String label;
	private String required;
	private String validtype;
	private String dataoption;
	private boolean multiple;//是否需要多选
	/**
	 * When false, ",false" is added as a third argument to the generated multicombotree call;
	 * multi-select only.
	 */
	private boolean cascadecheck=true;
	private String url;
	/**
	 * Used only in single-select mode, where it adds an onSelect handler that calls treeOnSelect
	 * with this field's id.
	 */
	private boolean onlyselectleaf=true;
	private String labelColspan;

	public void setSize(String size) {
		this.size = size;
	}

	protected String getSize() {
		return this.size;
	}

	public void setMaxlength(String maxlength) {
		this.maxlength = maxlength;
	}

	protected String getMaxlength() {
		return this.maxlength;
	}

	public void setAlt(String alt) {
		this.alt = alt;
	}

	protected String getAlt() {
		return this.alt;
	}

	public void setOnselect(String onselect) {
		this.onselect = onselect;
	}

	protected String getOnselect() {
		return this.onselect;
	}

	/**
	 * Returns this tag's own name field, which writeValue passes to processFieldValue.
	 */
	@Override
	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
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

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public String getRequired() {
		return required;
	}

	public void setRequired(String required) {
		this.required = required;
	}

	public String getValidtype() {
		return validtype;
	}

	public void setValidtype(String validtype) {
		this.validtype = validtype;
	}

	public String getDataoption() {
		return dataoption;
	}

	public void setDataoption(String dataoption) {
		this.dataoption = dataoption;
	}

	public boolean isMultiple() {
		return multiple;
	}

	public void setMultiple(boolean multiple) {
		this.multiple = multiple;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public boolean isOnlyselectleaf() {
		return onlyselectleaf;
	}

	public void setOnlyselectleaf(boolean onlyselectleaf) {
		this.onlyselectleaf = onlyselectleaf;
	}

	public boolean isCascadecheck() {
		return cascadecheck;
	}

	public void setCascadecheck(boolean cascadecheck) {
		this.cascadecheck = cascadecheck;
	}
	
	
	public String getLabelColspan() {
		return labelColspan;
	}

	public void setLabelColspan(String labelColspan) {
		this.labelColspan = labelColspan;
	}

	@Override
	protected int writeTagContent(TagWriter tagWriter) throws JspException {
		// The direct parent must be a FormTag or this cast throws; its id is read only when no id
		// was given.
		FormTag formTag = (FormTag) getParent();
		// Binds the field to the form property of the same name, so getBoundValue in writeValue
		// reads that property.
		setPath(this.name);
		if (StringUtils.isBlank(getId())) {
			// Example: form id "userForm" and name "dept" give the id "userForm_dept".
			setId(formTag.getId() + "_" + this.name);
		}
		String cssclass = getCssClass();
		if (StringUtils.isBlank(cssclass)) {
			cssclass = "";
		}
		//当前控件在列表中，则不需要label和多列属性
		if(StringUtils.isNotBlank(label)){
			//需要一个label标签
			tagWriter.startTag("label");
			// labelColspan "3" gives class "span3"; blank falls back to "span2".
			if(StringUtils.isNotBlank(labelColspan)){
				tagWriter.writeAttribute("class", "span" + labelColspan);
			}else{
				tagWriter.writeAttribute("class", "span2");
			}
			
			tagWriter.appendValue(label);
			tagWriter.endTag(true);
			tagWriter.startTag("div");
			// This wrapper div stays open until the extra endTag near the end; blank colspan gives
			// "span4".
			if(StringUtils.isNotBlank(colspan)){
			tagWriter.writeAttribute("class", "span" + colspan);
			}else{
			tagWriter.writeAttribute("class", "span4");	
			}
		}
		tagWriter.startTag("div");
		tagWriter.writeAttribute("class", "am-g");	
		
		tagWriter.startTag("div");
		tagWriter.writeAttribute("class", "span12");
		//如果是多选，则要写一段js脚本
		if(multiple){
			// Example: url "deptTree", id "f_dept", cascadecheck false gives
			// $(function(){multicombotree('deptTree','f_dept',false);}).
			String mulscript="$(function(){multicombotree('" + url + "','" + getId() +"'";
			if(!cascadecheck){
				mulscript =mulscript+ ",false";
			}
			mulscript=mulscript+ ");})";
			tagWriter.startTag("script");
			tagWriter.writeAttribute("type", "text/javascript");
			tagWriter.appendValue(mulscript);
			tagWriter.endTag(true);
		}
		tagWriter.startTag("input");
		// Only single-select gets the easyui-combotree class; multi-select relies on the script
		// written above.
		if(multiple){
		}else{
			cssclass = cssclass + " easyui-combotree";
		}
		// In multi-select with no class given, cssclass stays blank, so the class is left
		// unchanged.
		if (StringUtils.isNotBlank(cssclass)) {
			this.setCssClass(cssclass);
		}
		
		String cssstyle = getCssStyle();
		if (StringUtils.isBlank(cssstyle)) {
			cssstyle = "";
		}
		// Defaults are prepended only when the text is absent anywhere, so "max-width" also counts
		// as a width. A blank style becomes "height: 28px;width: 100%;", so the style is never
		// blank afterwards.
		if(cssstyle.indexOf("width")<0){
		cssstyle = "width: 100%;" + cssstyle;
		}
		if(cssstyle.indexOf("height")<0){
		cssstyle = "height: 28px;" + cssstyle;
		}
		if (StringUtils.isNotBlank(cssstyle)) {
			this.setCssStyle(cssstyle);
		}
		String dataoptions =getDataoption();
		if (StringUtils.isBlank(dataoptions)) {
			dataoptions="";
		}
		// Only the exact string "true" adds required; "TRUE" or "yes" do not.
		if(StringUtils.isNotBlank(required)&&"true".equals(required)){
			if (StringUtils.isBlank(dataoptions)) {
				dataoptions="required:true";
			}else {
				dataoptions = dataoptions + ",required:true";
			}
		}
		if (!multiple){
			if (StringUtils.isBlank(dataoptions)) {
				// Example: "required:true" and url "u" give "required:true,url:'u',parentField :
				// 'pid',lines : false,multiple:false", plus the onSelect handler when only leaves
				// may be selected.
				dataoptions=dataoptions+"url:'"+url+"',parentField : 'pid',lines : false,multiple:false";
			}else {
				dataoptions = dataoptions + ",url:'"+url+"',parentField : 'pid',lines : false,multiple:false";
			}
			if(isOnlyselectleaf()){
				dataoptions=dataoptions +",onSelect :function(node){treeOnSelect(node,'" + getId() +"')}";		
			}
		}
		tagWriter.writeAttribute("data-options", dataoptions);
		// Writes the id, class and style set above, which is why they are set before this call.
		writeDefaultAttributes(tagWriter);
		if (!hasDynamicTypeAttribute()) {
			tagWriter.writeAttribute("type", getType());
		}

		writeValue(tagWriter);
		writeOptionalAttribute(tagWriter, SIZE_ATTRIBUTE, getSize());
		writeOptionalAttribute(tagWriter, MAXLENGTH_ATTRIBUTE, getMaxlength());
		writeOptionalAttribute(tagWriter, ALT_ATTRIBUTE, getAlt());
		writeOptionalAttribute(tagWriter, ONSELECT_ATTRIBUTE, getOnselect());

		tagWriter.endTag();

		// Closes span12. Then the next end tag closes am-g and the last one the label's div, or
		// without a label the last one closes am-g.
		tagWriter.endTag(true);
		if(StringUtils.isNotBlank(label)){
			tagWriter.endTag(true);
		}
		tagWriter.endTag(true);
		// Without this reset a reused instance would keep the generated id and append "
		// easyui-combotree" to a class that already contains it.
		setId(null);
		setCssClass(null);
		return SKIP_BODY;
	}

	/**
	 * True only when the page supplied a "type" dynamic attribute; writeTagContent then does not
	 * write its own type.
	 */
	private boolean hasDynamicTypeAttribute() {
		if ((getDynamicAttributes() != null)
				&& (getDynamicAttributes().containsKey("type")))
			return true;
		return false;
	}

	protected void writeValue(TagWriter tagWriter) throws JspException {
		// The bound property is formatted through its property editor, then processed for the
		// resolved input type.
		String value = getDisplayString(getBoundValue(), getPropertyEditor());
		String type = hasDynamicTypeAttribute() ? (String) getDynamicAttributes()
				.get("type") : getType();
		tagWriter.writeAttribute("value", processFieldValue(getName(), value,
				type));
	}

	protected String getType() {
		return "text";
	}
}
