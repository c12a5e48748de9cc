<%@ include file="/WEB-INF/views/common/taglibs.jsp"%>
<c:set var="gridTitle" value="任务管理" />
<c:set var="gridUrl" value="${ctx}/system/sysTask" />
<c:set var="gridActions" value="add,edit,view,delete" />
<b:column id="id" checkbox="true" />
<b:column id="assignee" title="执行人" width="120" />
<b:column id="classification" title="单据分类" width="150" />
<b:column id="busid" title="单据id" width="200" />
<b:column id="optdate" title="操作时间" width="140" />
<%@ include file="/WEB-INF/views/common/grid.jsp"%>
