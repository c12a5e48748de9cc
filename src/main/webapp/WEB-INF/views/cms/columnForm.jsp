<%@ include file="/WEB-INF/views/common/taglibs.jsp"%>
<!DOCTYPE html>
<html>
<head><%@ include file="/WEB-INF/views/common/head.jsp"%></head>
<body>
<form id="ff" method="post" action="${ctx}/cms/column/save.do">
	<input type="hidden" name="id" value="${column.id}">
	<table cellpadding="5">
		<tr><td>栏目名称：</td><td><input name="name" value="${fn:escapeXml(column.name)}" class="easyui-textbox" data-options="required:true"></td></tr>
		<tr><td>栏目代号：</td><td><input name="code" value="${fn:escapeXml(column.code)}" class="easyui-textbox" data-options="required:true"></td></tr>
		<tr><td>栏目类型：</td><td><select name="type" style="width:150px"><c:forEach items="${applicationScope.A0050}" var="it"><option value="${it.key}" ${it.key == column.type ? 'selected' : ''}>${it.value}</option></c:forEach></select></td></tr>
		<tr><td>父栏目：</td><td><input name="parentId" value="${column.parentId}" class="easyui-combotree" data-options="url:'${ctx}/cms/column/getColumnList.do'" style="width:200px"></td></tr>
	</table>
	<a href="javascript:submitForm('ff')" class="easyui-linkbutton" data-options="iconCls:'icon-save'">保存</a>
</form>
</body>
</html>
