<%@ include file="/WEB-INF/views/common/taglibs.jsp"%>
<c:set var="gridTitle" value="站点管理" />
<c:set var="gridUrl" value="${ctx}/cms/cmsSite" />
<c:set var="gridActions" value="add,edit,view,delete" />
<b:column id="id" checkbox="true" />
<b:column id="name" title="站点名称" width="160" />
<b:column id="domain" title="站点域名" width="180" />
<b:column id="keywords" title="关键字" width="160" />
<b:column id="orgId" title="所属机构" width="140" />
<%@ include file="/WEB-INF/views/common/grid.jsp"%>
