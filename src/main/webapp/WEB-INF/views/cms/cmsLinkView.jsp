<%@ include file="/WEB-INF/views/common/taglibs.jsp"%>
<!DOCTYPE html><html><head><%@ include file="/WEB-INF/views/common/head.jsp"%></head><body>
<table>
<tr><td>链接名称：</td><td>${fn:escapeXml(cmsLink.linkName)}</td></tr>
<tr><td>链接地址：</td><td>${fn:escapeXml(cmsLink.url)}</td></tr>
<tr><td>链接类型：</td><td>${cmsLink.type}</td></tr>
<tr><td>所属机构：</td><td>${cmsLink.orgId}</td></tr>
</table></body></html>
