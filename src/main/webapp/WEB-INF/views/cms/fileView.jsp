<%@ include file="/WEB-INF/views/common/taglibs.jsp"%>
<!DOCTYPE html>
<html>
<head><%@ include file="/WEB-INF/views/common/head.jsp"%></head>
<body>
<table cellpadding="5">
	<tr><td>序号：</td><td>${fn:escapeXml(file.seq)}</td></tr>
	<tr><td>附件名称：</td><td>${fn:escapeXml(file.title)}</td></tr>
	<tr><td>附件路径：</td><td><a href="${fn:escapeXml(file.url)}" target="_blank">${fn:escapeXml(file.url)}</a></td></tr>
</table>
</body>
</html>
