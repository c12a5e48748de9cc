<%@ include file="/WEB-INF/views/common/taglibs.jsp"%>
<!DOCTYPE html><html><head><title>系统日志</title><%@ include file="/WEB-INF/views/common/head.jsp"%></head><body>
<form id="ff" method="post" action="${ctx}/system/sysLog/save.do">
<input type="hidden" name="id" value="${sysLog.id}">
<table cellpadding="5">
<tr><td>登录名：</td><td><input name="loginName" value="${fn:escapeXml(sysLog.loginName)}"></td></tr>
<tr><td>日志类型：</td><td><select name="type"><c:forEach items="${applicationScope.A0010}" var="it"><option value="${it.key}" ${it.key == sysLog.type ? 'selected' : ''}>${it.value}</option></c:forEach></select></td></tr>
<tr><td>日志内容：</td><td><textarea name="content" rows="4" style="width:400px">${fn:escapeXml(sysLog.content)}</textarea></td></tr>
<tr><td>IP地址：</td><td><input name="ip" value="${fn:escapeXml(sysLog.ip)}"></td></tr>
<tr><td>记录时间：</td><td><input name="time" value="${fn:escapeXml(sysLog.time)}"></td></tr>
</table>
<div style="padding:5px"><a href="javascript:void(0)" class="easyui-linkbutton" onclick="submitForm('ff')">保存</a></div>
</form>
</body></html>
