<%@ include file="/WEB-INF/views/common/taglibs.jsp"%>
<c:set var="gridTitle" value="SQL代码" />
<c:set var="gridUrl" value="${ctx}/system/sqlcode" />
<c:set var="gridActions" value="add,edit,view,delete" />
<c:set var="gridExtra"><a href="javascript:postAndReload('${ctx}/system/sqlcode/load.do',{})" class="easyui-linkbutton" data-options="iconCls:'icon-reload',plain:true">加载代码</a></c:set>
<b:column id="id" checkbox="true" />
<b:column id="type" title="代码类别" width="120" search="true" />
<b:column id="typename" title="类别名称" width="150" search="true" />
<b:column id="hql" title="查询语句" width="400" />
<%@ include file="/WEB-INF/views/common/grid.jsp"%>
