<%@ include file="/WEB-INF/views/common/taglibs.jsp"%>
<!DOCTYPE html><html><head><title>功能管理</title><%@ include file="/WEB-INF/views/common/head.jsp"%>
<script>
var base = '${ctx}/system/function/';
function node(msg) { var n = $('#grid').treegrid('getSelected'); if (!n) $.messager.alert('提示', msg || '请先选择一个功能！'); return n; }
function add() { var n = node('请先选择上级功能！'); if (n) openDialog('新增', base + 'initForm.do?parentid=' + n.id); }
function edit() { var n = node(); if (n) openDialog('编辑', base + 'initForm.do?id=' + n.id); }
function act(url, msg) {
	var n = node(); if (!n) return;
	var go = function() { $.post(base + url, {id: n.id, ids: n.id}, function(j) { $.messager.alert('提示', j.msg, j.success ? 'info' : 'error'); $('#grid').treegrid('reload'); }, 'json'); };
	if (msg) { $.messager.confirm('确认', msg, function(r) { if (r) go(); }); } else { go(); }
}
function afterSave() { $('#dlg').dialog('close'); $('#grid').treegrid('reload'); }
$(function() {
	$('#grid').treegrid({url: base + 'getFunctionList.do', idField: 'id', treeField: 'text', fit: true, toolbar: '#toolbar', rownumbers: true,
		loadFilter: function(d) { return toNested(d); },
		columns: [[{field: 'text', title: '功能名称', width: 200}, {field: 'url', title: '访问地址', width: 250}, {field: 'seq', title: '排序', width: 50},
			{field: 'type', title: '类型', width: 60}, {field: 'grade', title: '级别', width: 60}, {field: 'status', title: '状态', width: 60}]]});
});
</script></head><body class="easyui-layout">
<div id="toolbar">
<a href="javascript:add()" class="easyui-linkbutton" data-options="iconCls:'icon-add',plain:true">新增下级</a>
<a href="javascript:edit()" class="easyui-linkbutton" data-options="iconCls:'icon-edit',plain:true">编辑</a>
<a href="javascript:act('delete.do','确定删除所选功能？')" class="easyui-linkbutton" data-options="iconCls:'icon-remove',plain:true">删除</a>
<a href="javascript:act('disable.do')" class="easyui-linkbutton" data-options="plain:true">禁用</a>
<a href="javascript:act('enable.do')" class="easyui-linkbutton" data-options="plain:true">启用</a>
</div>
<div data-options="region:'center',border:false"><table id="grid"></table></div>
<div id="dlg" class="easyui-dialog" data-options="closed:true"></div>
</body></html>
