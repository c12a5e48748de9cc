<%@ include file="/WEB-INF/views/common/taglibs.jsp"%>
<c:set var="gridTitle" value="业务代码" />
<c:set var="gridUrl" value="${ctx}/system/buscode" />
<c:set var="gridActions" value="add,edit,view,delete" />
<c:set var="gridExtra"><a href="javascript:postAndReload('${ctx}/system/buscode/load.do',{})" class="easyui-linkbutton" data-options="iconCls:'icon-reload',plain:true">加载代码</a>
<a href="javascript:openCodelist()" class="easyui-linkbutton" data-options="iconCls:'icon-more',plain:true">代码明细</a>
<script>function openCodelist() {
	var r = $('#grid').datagrid('getSelected');
	if (!r) { $.messager.alert('提示', '请先选择一条记录！'); return; }
	openDialog('代码明细', '${ctx}/system/buscodelist/initList.do?' + $.param({type: r.id, typename: r.typename || '', codetype: r.codetype || ''}));
}</script></c:set>
<b:column id="id" checkbox="true" />
<b:column id="type" title="编码类别" width="120" search="true" />
<b:column id="typename" title="类别名称" width="150" search="true" />
<b:column id="codetype" title="分类代码类别" width="120" />
<b:column id="optorg" title="操作机构" width="80" />
<b:column id="optdate" title="操作时间" width="140" />
<%@ include file="/WEB-INF/views/common/grid.jsp"%>
