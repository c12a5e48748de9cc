<%@ include file="/WEB-INF/views/common/taglibs.jsp"%>
<!DOCTYPE html>
<html>
<head><%@ include file="/WEB-INF/views/common/head.jsp"%></head>
<body>
<form id="ff" method="post" action="${ctx}/cms/content/save.do">
	<input type="hidden" id="contentId" name="id" value="${content.id}">
	<input type="hidden" name="columnId" value="${content.columnId}">
	<input type="hidden" name="orgId" value="${content.orgId}">
	<table cellpadding="5">
		<tr><td>栏目：</td><td>${fn:escapeXml(content.columnName)}</td><td>标题：</td><td><input name="title" value="${fn:escapeXml(content.title)}" class="easyui-textbox" data-options="required:true"></td></tr>
		<tr><td>编码：</td><td><input name="code" value="${fn:escapeXml(content.code)}"></td><td>作者：</td><td><input name="author" value="${fn:escapeXml(content.author)}"></td></tr>
		<tr><td>发布日期：</td><td><input name="releaseDate" value="${content.releaseDate}" class="easyui-datebox"></td><td>置顶级别：</td><td><input name="topLevel" value="${content.topLevel}"></td></tr>
	</table>
	<a href="javascript:submitForm('ff', saved)" class="easyui-linkbutton" data-options="iconCls:'icon-save'">保存</a>
</form>
<div id="tb">
	<a href="javascript:act('add','initForm')" class="easyui-linkbutton" data-options="iconCls:'icon-add',plain:true">新增附件</a>
	<a href="javascript:act('edit','initForm')" class="easyui-linkbutton" data-options="iconCls:'icon-edit',plain:true">编辑</a>
	<a href="javascript:act('view','view')" class="easyui-linkbutton" data-options="iconCls:'icon-search',plain:true">查看</a>
	<a href="javascript:act('delete','delete')" class="easyui-linkbutton" data-options="iconCls:'icon-remove',plain:true">删除</a>
</div>
<table id="grid" style="height:240px"></table>
<div id="dlg" class="easyui-dialog" data-options="closed:true"></div>
<script>
	function act(action, page) {
		var id = $('#contentId').val();
		if (!id) { $.messager.alert('提示', '请先保存内容！'); return; }
		gridAction(action, ctx + '/cms/file/' + page + '.do?contentId=' + id);
	}
	function saved(j) {
		if (!j.success) return;
		$('#contentId').val(j.obj);
		if (window.parent != window && parent.$('#grid').length) parent.$('#grid').datagrid('reload');
		$('#grid').datagrid('load', {contentId: j.obj});
	}
	$(function() {
		$('#grid').datagrid({url: ctx + '/cms/file/list.do', queryParams: {contentId: $('#contentId').val()}, toolbar: '#tb',
			rownumbers: true, singleSelect: true, checkOnSelect: false, selectOnCheck: false,
			columns: [[{field: 'id', checkbox: true}, {field: 'seq', title: '序号', width: 50}, {field: 'title', title: '附件名称', width: 200}, {field: 'url', title: '附件路径', width: 300}]]});
	});
</script>
</body>
</html>
