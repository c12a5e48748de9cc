<%@ include file="/WEB-INF/views/common/taglibs.jsp"%>
<!DOCTYPE html><html><head><title>机构管理</title><%@ include file="/WEB-INF/views/common/head.jsp"%>
<script>
var base = '${ctx}/system/org/';
function node(msg) { var n = $('#grid').treegrid('getSelected'); if (!n) $.messager.alert('提示', msg || '请先选择一个机构！'); return n; }
function add() { var n = node('请先选择上级机构！'); if (n) openDialog('新增', base + 'initForm.do?parentid=' + n.id); }
function edit() { var n = node(); if (n) openDialog('编辑', base + 'initForm.do?id=' + n.id); }
function act(url, msg) {
	var n = node(); if (!n) return;
	var go = function() { $.post(base + url, {id: n.id, ids: n.id}, function(j) { $.messager.alert('提示', j.msg, j.success ? 'info' : 'error'); $('#grid').treegrid('reload'); }, 'json'); };
	if (msg) { $.messager.confirm('确认', msg, function(r) { if (r) go(); }); } else { go(); }
}
function afterSave() { $('#dlg').dialog('close'); $('#grid').treegrid('reload'); }
$(function() {
	$('#grid').treegrid({url: base + 'getOrgList.do', idField: 'id', treeField: 'text', fit: true, toolbar: '#toolbar', rownumbers: true,
		loadFilter: function(d) { return toNested(d); },
		columns: [[{field: 'text', title: '机构名称', width: 250}, {field: 'id', title: '机构编号', width: 120}]]});
});
</script></head><body class="easyui-layout">
<div id="toolbar">
<a href="javascript:add()" class="easyui-linkbutton" data-options="iconCls:'icon-add',plain:true">新增下级</a>
<a href="javascript:edit()" class="easyui-linkbutton" data-options="iconCls:'icon-edit',plain:true">编辑</a>
<a href="javascript:act('delete.do','确定删除所选机构？')" class="easyui-linkbutton" data-options="iconCls:'icon-remove',plain:true">删除</a>
</div>
<div data-options="region:'center',border:false"><table id="grid"></table></div>
<div id="dlg" class="easyui-dialog" data-options="closed:true"></div>
</body></html>
