<%@ include file="/WEB-INF/views/common/taglibs.jsp"%>
<!DOCTYPE html><html><head><title>权限</title><%@ include file="/WEB-INF/views/common/head.jsp"%></head><body>
<table style="margin:8px">
<tr><td>权限标题：</td><td>${fn:escapeXml(sysPermission.title)}</td></tr>
</table>
</body></html>
