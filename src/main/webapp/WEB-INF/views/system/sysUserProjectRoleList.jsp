<%@ include file="/WEB-INF/views/common/taglibs.jsp"%>
<c:set var="gridTitle" value="项目角色" />
<c:set var="gridUrl" value="${ctx}/system/sysUserProjectRole" />
<c:set var="gridActions" value="add,edit,view,delete" />
<b:column id="id" checkbox="true" />
<b:column id="userId" title="用户ID" width="250" />
<b:column id="projectId" title="项目ID" width="250" />
<b:column id="roleId" title="角色ID" width="250" />
<%@ include file="/WEB-INF/views/common/grid.jsp"%>
