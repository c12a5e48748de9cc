<%@ include file="/WEB-INF/views/common/taglibs.jsp"%>
<c:set var="gridTitle" value="业务主键" />
<c:set var="gridUrl" value="${ctx}/business/sysBuskeytable" />
<c:set var="gridActions" value="add,edit,view,delete" />
<b:column id="id" checkbox="true" />
<b:column id="keyname" title="关键号名称" width="150" />
<b:column id="orgid" title="机构号" width="80" />
<b:column id="keyvalue" title="当前关键号" width="100" />
<b:column id="prefix" title="前缀" width="80" />
<b:column id="length" title="编号长度" width="80" />
<%@ include file="/WEB-INF/views/common/grid.jsp"%>
