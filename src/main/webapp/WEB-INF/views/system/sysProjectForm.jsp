<%@ include file="/WEB-INF/views/common/taglibs.jsp"%>
<!DOCTYPE html><html><head><title>项目</title><%@ include file="/WEB-INF/views/common/head.jsp"%></head><body>
<form:form id="ff" modelAttribute="sysProject" method="post" action="${ctx}/system/sysProject/save.do">
<input type="hidden" name="id" value="${sysProject.id}"><input type="hidden" name="datastate" value="${sysProject.datastate}">
<table style="margin:8px">
<tr><td>项目名称：</td><td><input name="projectName" value="${fn:escapeXml(sysProject.projectName)}" class="easyui-validatebox" data-options="required:true" style="width:250px"></td></tr>
<tr><td>项目编号：</td><td><input name="code" value="${fn:escapeXml(sysProject.code)}"></td></tr>
<tr><td>项目分类：</td><td><select name="classification"><c:forEach items="${applicationScope.A3101}" var="it"><option value="${it.key}" ${it.key == sysProject.classification ? 'selected' : ''}>${it.value}</option></c:forEach></select></td></tr>
<tr><td>项目级别：</td><td><select name="grade"><c:forEach items="${applicationScope.A0018}" var="it"><option value="${it.key}" ${it.key == sysProject.grade ? 'selected' : ''}>${it.value}</option></c:forEach></select></td></tr>
<tr><td>上级项目：</td><td><b:combotree name="parentid" url="${ctx}/system/sysProject/getProjectTree.do" onlyselectleaf="false" cssStyle="width:250px" /></td></tr>
</table>
<div style="margin:8px"><a href="javascript:submitForm('ff')" class="easyui-linkbutton" data-options="iconCls:'icon-save'">保存</a></div>
</form:form>
</body></html>
