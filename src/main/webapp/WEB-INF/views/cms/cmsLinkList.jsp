<%@ include file="/WEB-INF/views/common/taglibs.jsp"%>
<c:set var="gridTitle" value="友情链接" />
<c:set var="gridUrl" value="${ctx}/cms/cmsLink" />
<c:set var="gridActions" value="add,edit,view,delete" />
<b:column id="id" checkbox="true" />
<b:column id="linkName" title="链接名称" width="160" search="true" />
<b:column id="url" title="链接地址" width="240" />
<b:column id="type" title="链接类型" width="80" search="true" items="${applicationScope.A0059}" />
<b:column id="orgId" title="所属机构" width="120" />
<%@ include file="/WEB-INF/views/common/grid.jsp"%>
