<%@ include file="/WEB-INF/views/common/taglibs.jsp"%>
<!DOCTYPE html><html><head><%@ include file="/WEB-INF/views/common/head.jsp"%></head><body>
<table>
<tr><td>客服名称：</td><td>${fn:escapeXml(cmsOnline.name)}</td></tr>
<tr><td>客服账号：</td><td>${fn:escapeXml(cmsOnline.account)}</td></tr>
<tr><td>客服类型：</td><td>${fn:escapeXml(cmsOnline.type)}</td></tr>
<tr><td>所属机构：</td><td>${cmsOnline.orgId}</td></tr>
</table></body></html>
