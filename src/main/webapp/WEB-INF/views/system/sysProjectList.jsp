<%@ include file="/WEB-INF/views/common/taglibs.jsp"%>
<c:set var="gridTitle" value="项目管理" />
<c:set var="gridUrl" value="${ctx}/system/sysProject" />
<c:set var="gridActions" value="add,edit,view,delete" />
<b:column id="id" checkbox="true" />
<b:column id="projectName" title="项目名称" width="200" search="true" />
<b:column id="code" title="项目编号" width="100" search="true" />
<b:column id="classification" title="项目分类" width="80" search="true" items="${applicationScope.A3101}" />
<b:column id="grade" title="项目级别" width="80" />
<b:column id="parentid" title="上级项目" width="200" />
<b:column id="optdate" title="操作时间" width="140" />
<%@ include file="/WEB-INF/views/common/grid.jsp"%>
