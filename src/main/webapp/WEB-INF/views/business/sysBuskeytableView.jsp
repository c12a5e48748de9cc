<%@ include file="/WEB-INF/views/common/taglibs.jsp"%>
<!DOCTYPE html><html><head><%@ include file="/WEB-INF/views/common/head.jsp"%></head><body>
<table>
<tr><td>关键号名称：</td><td><c:out value="${sysBuskeytable.keyname}" /></td></tr>
<tr><td>机构号：</td><td><c:out value="${sysBuskeytable.orgid}" /></td></tr>
<tr><td>当前关键号：</td><td>${sysBuskeytable.keyvalue}</td></tr>
<tr><td>前缀：</td><td><c:out value="${sysBuskeytable.prefix}" /></td></tr>
<tr><td>编号长度：</td><td>${sysBuskeytable.length}</td></tr>
<tr><td>操作机构：</td><td><c:out value="${sysBuskeytable.optorg}" /></td></tr>
</table></body></html>
