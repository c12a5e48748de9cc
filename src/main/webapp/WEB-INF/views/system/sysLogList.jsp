<%@ include file="/WEB-INF/views/common/taglibs.jsp"%>
<c:set var="gridTitle" value="系统日志" />
<c:set var="gridUrl" value="${ctx}/system/sysLog" />
<c:set var="gridActions" value="add,edit,delete" />
<b:column id="id" checkbox="true" />
<b:column id="loginName" title="登录名" width="100" search="true" />
<b:column id="type" title="日志类型" width="80" search="true" items="${applicationScope.A0010}" />
<b:column id="content" title="日志内容" width="300" />
<b:column id="ip" title="IP地址" width="120" />
<b:column id="time" title="记录时间" width="140" search="true" searchtype="date" />
<%@ include file="/WEB-INF/views/common/grid.jsp"%>
