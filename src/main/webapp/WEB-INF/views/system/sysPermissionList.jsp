<%@ include file="/WEB-INF/views/common/taglibs.jsp"%>
<c:set var="gridTitle" value="权限管理" />
<c:set var="gridUrl" value="${ctx}/system/sysPermission" />
<c:set var="gridActions" value="add,edit,view,delete" />
<b:column id="id" checkbox="true" />
<b:column id="title" title="权限标题" width="300" />
<%@ include file="/WEB-INF/views/common/grid.jsp"%>
