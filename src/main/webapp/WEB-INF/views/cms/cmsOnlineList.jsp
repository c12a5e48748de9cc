<%@ include file="/WEB-INF/views/common/taglibs.jsp"%>
<c:set var="gridTitle" value="在线客服" />
<c:set var="gridUrl" value="${ctx}/cms/cmsOnline" />
<c:set var="gridActions" value="add,edit,view,delete" />
<b:column id="id" checkbox="true" />
<b:column id="name" title="客服名称" width="140" />
<b:column id="account" title="客服账号" width="140" />
<b:column id="type" title="客服类型" width="100" />
<b:column id="orgId" title="所属机构" width="140" search="true" treeurl="${ctx}/system/org/getOrgList.do" />
<%@ include file="/WEB-INF/views/common/grid.jsp"%>
