<%@ include file="/WEB-INF/views/common/taglibs.jsp"%>
<!DOCTYPE html><html><head><title>项目角色</title><%@ include file="/WEB-INF/views/common/head.jsp"%>
<script>
function loadRoles(node) {
	$.post('${ctx}/system/role/userRoleList.do', {userid: '${sysuserid}', projectid: node.id, rows: 1000}, function(d) {
		$('#ff_ids').combotree('setValues', $.map(d.rows || [], function(r) { return r.id; }));
	}, 'json');
}
</script></head><body>
<form:form id="ff" modelAttribute="user" method="post" action="${ctx}/system/role/saveRole.do">
<input type="hidden" name="userid" value="${sysuserid}">
<table style="margin:8px">
<tr><td>用户：</td><td>${fn:escapeXml(user.name)}（${fn:escapeXml(user.loginName)}）</td></tr>
<tr><td>项目：</td><td><b:combotree name="projectid" url="${ctx}/system/sysProject/getProjectTree.do" onlyselectleaf="false" required="true" dataoption="onSelect:loadRoles" cssStyle="width:220px" /></td></tr>
<tr><td>项目角色：</td><td><b:combotree name="ids" url="${ctx}/system/role/getRoleList.do" multiple="true" cssStyle="width:220px" /></td></tr>
</table>
<div style="margin:8px"><a href="javascript:submitForm('ff')" class="easyui-linkbutton" data-options="iconCls:'icon-save'">保存</a></div>
</form:form>
</body></html>
