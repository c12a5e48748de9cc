<%@ include file="/WEB-INF/views/common/taglibs.jsp"%>
<!DOCTYPE html><html><head><title>项目角色</title><%@ include file="/WEB-INF/views/common/head.jsp"%></head><body>
<table style="margin:8px">
<tr><td>用户ID：</td><td>${sysUserProjectRole.userId}</td></tr>
<tr><td>项目ID：</td><td>${sysUserProjectRole.projectId}</td></tr>
<tr><td>角色ID：</td><td>${sysUserProjectRole.roleId}</td></tr>
</table>
</body></html>
