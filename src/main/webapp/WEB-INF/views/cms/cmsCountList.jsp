<%@ include file="/WEB-INF/views/common/taglibs.jsp"%>
<c:set var="gridTitle" value="访问统计" />
<c:set var="gridUrl" value="${ctx}/cms/cmsCount" />
<c:set var="gridActions" value="add,edit,view,delete" />
<b:column id="id" checkbox="true" />
<b:column id="title" title="内容标题" width="220" search="true" />
<b:column id="columnName" title="所属栏目" width="120" />
<b:column id="type" title="统计类型" width="80" />
<b:column id="count" title="计数" width="80" />
<b:column id="period" title="计数日期" width="100" />
<%@ include file="/WEB-INF/views/common/grid.jsp"%>
