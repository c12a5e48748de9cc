<%@ include file="/WEB-INF/views/common/taglibs.jsp"%>
<!DOCTYPE html><html><head><title>项目角色</title><%@ include file="/WEB-INF/views/common/head.jsp"%></head><body>
<form:form id="ff" modelAttribute="sysUserProjectRole" method="post" action="${ctx}/system/sysUserProjectRole/save.do">
<input type="hidden" name="id" value="${sysUserProjectRole.id}">
<table style="margin:8px">
<tr><td>用户：</td><td><input name="userId" value="${sysUserProjectRole.userId}" class="easyui-combobox" style="width:250px"
	data-options="url:'${ctx}/system/user/userList.do?rows=1000',valueField:'id',textField:'name',required:true,loadFilter:function(d){return d.rows;}"></td></tr>
<tr><td>项目：</td><td><b:combotree name="projectId" url="${ctx}/system/sysProject/getProjectTree.do" onlyselectleaf="false" required="true" cssStyle="width:250px" /></td></tr>
<tr><td>角色：</td><td><input name="roleId" value="${sysUserProjectRole.roleId}" class="easyui-combobox" style="width:250px"
	data-options="url:'${ctx}/system/role/getRoleList.do',valueField:'id',textField:'text',required:true"></td></tr>
</table>
<div style="margin:8px"><a href="javascript:submitForm('ff')" class="easyui-linkbutton" data-options="iconCls:'icon-save'">保存</a></div>
</form:form>
</body></html>
