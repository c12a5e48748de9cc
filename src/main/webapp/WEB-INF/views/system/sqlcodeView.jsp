<%@ include file="/WEB-INF/views/common/taglibs.jsp"%>
<!DOCTYPE html><html><head><%@ include file="/WEB-INF/views/common/head.jsp"%></head><body>
<table>
<tr><td>代码类别：</td><td><c:out value="${sqlcode.type}" /></td></tr>
<tr><td>类别名称：</td><td><c:out value="${sqlcode.typename}" /></td></tr>
<tr><td>查询语句：</td><td><c:out value="${sqlcode.hql}" /></td></tr>
</table></body></html>
