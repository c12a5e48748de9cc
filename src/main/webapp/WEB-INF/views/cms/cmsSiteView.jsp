<%@ include file="/WEB-INF/views/common/taglibs.jsp"%>
<!DOCTYPE html><html><head><%@ include file="/WEB-INF/views/common/head.jsp"%></head><body>
<table>
<tr><td>站点名称：</td><td>${fn:escapeXml(cmsSite.name)}</td></tr>
<tr><td>站点域名：</td><td>${fn:escapeXml(cmsSite.domain)}</td></tr>
<tr><td>关键字：</td><td>${fn:escapeXml(cmsSite.keywords)}</td></tr>
<tr><td>站点描述：</td><td>${fn:escapeXml(cmsSite.description)}</td></tr>
<tr><td>所属机构：</td><td>${cmsSite.orgId}</td></tr>
</table></body></html>
