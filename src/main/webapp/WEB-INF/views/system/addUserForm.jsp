<%@ include file="/WEB-INF/views/common/taglibs.jsp"%>
<!DOCTYPE html><html><head><title>角色人员</title><%@ include file="/WEB-INF/views/common/head.jsp"%>
<script>
$(function() {
	$('#users').datagrid({url: '${ctx}/system/user/userList.do', queryParams: {rows: 1000}, idField: 'id', checkOnSelect: true, fit: true,
		columns: [[{field: 'id', checkbox: true}, {field: 'loginName', title: '登录名', width: 100}, {field: 'name', title: '姓名', width: 100}, {field: 'k0104', title: '单位', width: 150}]],
		onLoadSuccess: function() {
			$.post('${ctx}/system/user/roseUserList.do', {role: '${sysroseid}', rows: 1000}, function(d) {
				$.each(d.rows, function(i, r) { var k = $('#users').datagrid('getRowIndex', r.id); if (k >= 0) $('#users').datagrid('checkRow', k); });
			}, 'json');
		}});
});
function save() {
	$('#userIds').val($.map($('#users').datagrid('getChecked'), function(r) { return r.id; }).join(','));
	submitForm('ff');
}
</script></head><body>
<form id="ff" method="post" action="${ctx}/system/role/saveUser.do">
<input type="hidden" name="id" value="${role.id}"><input type="hidden" name="userIds" id="userIds">
<div style="margin:8px">角色：${fn:escapeXml(role.name)}
<a href="javascript:save()" class="easyui-linkbutton" data-options="iconCls:'icon-save'">保存</a></div>
</form>
<div style="height:360px"><table id="users"></table></div>
</body></html>
