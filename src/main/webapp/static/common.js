/* 公共脚本：树数据转换、下拉树、表单提交、列表弹窗 */

// 树数据为平铺列表，以pid为父节点，转为嵌套结构
function toNested(rows) {
	if (!$.isArray(rows)) return rows;
	var map = {}, roots = [];
	$.each(rows, function(i, r) { map[r.id] = r; });
	$.each(rows, function(i, r) {
		var p = map[r.pid];
		if (p && p !== r) { (p.children = p.children || []).push(r); } else { roots.push(r); }
	});
	return roots;
}
$.fn.tree.defaults.loadFilter = toNested;
$.fn.combotree.defaults.loadFilter = toNested;

// 下拉树只允许选择叶子节点
function treeOnSelect(node, id) {
	var t = $('#' + id);
	if (!t.combotree('tree').tree('isLeaf', node.target)) {
		t.combotree('clear');
	}
}

// 多选下拉树
function multicombotree(url, id, cascade) {
	$('#' + id).combotree({url: url, multiple: true, cascadeCheck: cascade !== false});
}

// 以ajax提交表单，提示返回的信息；成功后通知所在列表页
function submitForm(formId, callback) {
	var f = $('#' + formId);
	if (!f.form('validate')) return;
	var multipart = f.attr('enctype') == 'multipart/form-data';
	$.ajax({url: f.attr('action'), type: 'post', dataType: 'json',
		data: multipart ? new FormData(f[0]) : f.serialize(),
		processData: !multipart, contentType: multipart ? false : 'application/x-www-form-urlencoded; charset=UTF-8',
		success: function(j) {
			$.messager.alert('提示', j.msg, j.success ? 'info' : 'error', function() {
				if (callback) { callback(j); } else if (j.success && window.parent && parent.afterSave) { parent.afterSave(); }
			});
		}});
}

// 在弹窗中打开页面
function openDialog(title, url) {
	$('#dlg').dialog({title: title, width: 760, height: 480, modal: true,
		content: '<iframe src="' + url + '" frameborder="0" style="width:100%;height:98%"></iframe>'}).dialog('open');
}

function afterSave() {
	$('#dlg').dialog('close');
	$('#grid').datagrid('reload');
}

// 列表中勾选的行的id，逗号分隔
function checkedIds() {
	return $.map($('#grid').datagrid('getChecked'), function(r) { return r.id; }).join(',');
}

function selectedId() {
	var row = $('#grid').datagrid('getSelected');
	if (!row) { $.messager.alert('提示', '请先选择一条记录！'); return null; }
	return row.id;
}

// 以ajax提交，提示返回的信息后刷新列表
function postAndReload(url, params, confirmMsg) {
	var go = function() {
		$.post(url, params, function(j) {
			$.messager.alert('提示', j.msg, j.success ? 'info' : 'error');
			$('#grid').datagrid('reload');
		}, 'json');
	};
	if (confirmMsg) { $.messager.confirm('确认', confirmMsg, function(r) { if (r) go(); }); } else { go(); }
}

function gridAction(action, url) {
	var sep = url.indexOf('?') < 0 ? '?' : '&';
	if (action == 'add') { openDialog('新增', url); return; }
	if (action == 'delete') {
		var ids = checkedIds();
		if (!ids) { $.messager.alert('提示', '请先勾选要删除的记录！'); return; }
		postAndReload(url, {ids: ids}, '确定删除所选记录？');
		return;
	}
	var id = selectedId();
	if (id) { openDialog(action == 'view' ? '查看' : '编辑', url + sep + 'id=' + id); }
}

function gridSearch() {
	var params = {};
	$.each($('#searchForm').serializeArray(), function(i, p) { params[p.name] = p.value; });
	$('#grid').datagrid('load', $.extend({}, window.gridParams || {}, params));
}
