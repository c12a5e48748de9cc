<%@ include file="/WEB-INF/views/common/taglibs.jsp"%>
<c:set var="gridTitle" value="栏目管理" />
<c:set var="gridUrl" value="${ctx}/cms/column" />
<c:set var="gridActions" value="add,edit,delete" />
<b:column id="id" checkbox="true" />
<b:column id="name" title="栏目名称" width="160" search="true" />
<b:column id="code" title="栏目代号" width="80" />
<b:column id="type" title="栏目类型" width="80" />
<b:column id="parentName" title="父栏目" width="160" />
<%@ include file="/WEB-INF/views/common/grid.jsp"%>
