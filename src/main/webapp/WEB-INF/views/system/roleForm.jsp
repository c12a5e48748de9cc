<%@ include file="/WEB-INF/views/common/taglibs.jsp"%>
<!DOCTYPE html><html><head><title>角色</title><%@ include file="/WEB-INF/views/common/head.jsp"%></head><body>
<form:form id="ff" modelAttribute="role" method="post" action="${ctx}/system/role/save.do">
<input type="hidden" name="id" value="${role.id}">
<table style="margin:8px">
<tr><td>角色名称：</td><td><input name="name" value="${fn:escapeXml(role.name)}" class="easyui-validatebox" data-options="required:true"></td></tr>
<tr><td>角色级别：</td><td><select name="grade"><c:forEach items="${applicationScope.A0017}" var="it"><option value="${it.key}" ${it.key == role.grade ? 'selected' : ''}>${it.value}</option></c:forEach></select></td></tr>
<tr><td>功能：</td><td><b:combotree name="functionIds" url="${ctx}/system/function/getFunctionList.do" multiple="true" cssStyle="width:300px" /></td></tr>
<tr><td>权限：</td><td><input type="hidden" name="permissionIds" value=""><c:forEach items="${permissionMap}" var="p"><label><input type="checkbox" name="permissionIds" value="${p.key}" ${fn:contains(','+=role.permissionIds+=',', ','+=p.key+=',') ? 'checked' : ''}>${fn:escapeXml(p.value)}</label> </c:forEach></td></tr>
<tr><td>备注：</td><td><textarea name="remark" rows="3" cols="40">${fn:escapeXml(role.remark)}</textarea></td></tr>
</table>
<div style="margin:8px"><a href="javascript:submitForm('ff')" class="easyui-linkbutton" data-options="iconCls:'icon-save'">保存</a></div>
</form:form>
</body></html>
