<%@ include file="/WEB-INF/views/common/taglibs.jsp"%>
<!DOCTYPE html><html><head><title>栏目权限</title><%@ include file="/WEB-INF/views/common/head.jsp"%></head><body>
<form:form id="ff" modelAttribute="role" method="post" action="${ctx}/system/role/saveColumn.do">
<input type="hidden" name="id" value="${role.id}">
<table style="margin:8px">
<tr><td>角色：</td><td>${fn:escapeXml(role.name)}</td></tr>
<tr><td>可管理栏目：</td><td><b:combotree name="columnIds" url="${ctx}/cms/column/getColumnList.do" multiple="true" cssStyle="width:300px" /></td></tr>
</table>
<div style="margin:8px"><a href="javascript:submitForm('ff')" class="easyui-linkbutton" data-options="iconCls:'icon-save'">保存</a></div>
</form:form>
</body></html>
