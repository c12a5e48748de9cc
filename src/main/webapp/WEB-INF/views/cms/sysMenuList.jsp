<%@ include file="/WEB-INF/views/common/taglibs.jsp"%>
<c:set var="gridTitle" value="站点菜单" />
<c:set var="gridUrl" value="${ctx}/cms/sysMenu" />
<c:set var="gridActions" value="add,edit,delete" />
<b:column id="id" checkbox="true" />
<b:column id="name" title="菜单名称" width="160" search="true" />
<b:column id="url" title="链接地址" width="240" />
<b:column id="seq" title="排序" width="60" />
<%@ include file="/WEB-INF/views/common/grid.jsp"%>
