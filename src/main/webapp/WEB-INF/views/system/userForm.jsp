<%@ include file="/WEB-INF/views/common/taglibs.jsp"%>
<!DOCTYPE html><html><head><title>用户</title><%@ include file="/WEB-INF/views/common/head.jsp"%></head><body>
<form:form id="ff" modelAttribute="user" method="post" action="${ctx}/system/user/save.do">
<input type="hidden" name="id" value="${user.id}"><input type="hidden" name="usertype" value="${empty user.usertype ? '2' : user.usertype}">
<table style="margin:8px">
<tr><td>登录名：</td><td><input name="loginName" value="${fn:escapeXml(user.loginName)}" class="easyui-validatebox" data-options="required:true" ${empty user.id ? '' : 'readonly'}></td></tr>
<tr><td>姓名：</td><td><input name="name" value="${fn:escapeXml(user.name)}"></td></tr>
<tr><td>人员信息ID：</td><td><input name="busid" value="${user.busid}"></td></tr>
<tr><td>所属机构：</td><td><b:combotree name="orgid" url="${ctx}/system/org/getOrgList.do" onlyselectleaf="false" cssStyle="width:200px" /></td></tr>
<tr><td>角色：</td><td><b:combotree name="role" url="${ctx}/system/role/getSysRoleList.do" multiple="true" cssStyle="width:200px" /></td></tr>
<tr><td>电子邮箱：</td><td><input name="email" value="${fn:escapeXml(user.email)}"></td></tr>
<tr><td>联系电话：</td><td><input name="phone" value="${fn:escapeXml(user.phone)}"></td></tr>
</table>
<div style="margin:8px"><a href="javascript:submitForm('ff')" class="easyui-linkbutton" data-options="iconCls:'icon-save'">保存</a></div>
</form:form>
</body></html>
