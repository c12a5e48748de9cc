<%@ include file="/WEB-INF/views/common/taglibs.jsp"%>
<!DOCTYPE html>
<html>
<head><%@ include file="/WEB-INF/views/common/head.jsp"%></head>
<body>
<table cellpadding="5">
	<tr><td>序号：</td><td>${fn:escapeXml(image.seq)}</td></tr>
	<tr><td>图片名称：</td><td>${fn:escapeXml(image.title)}</td></tr>
	<tr><td>图片路径：</td><td>${fn:escapeXml(image.url)}</td></tr>
	<tr><td>缩略图路径：</td><td>${fn:escapeXml(image.thumUrl)}</td></tr>
	<tr><td>图片：</td><td><c:if test="${not empty image.url}"><img src="${fn:escapeXml(image.url)}" style="max-width:400px"></c:if></td></tr>
</table>
</body>
</html>
