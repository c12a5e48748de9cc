<%@ include file="/WEB-INF/views/common/taglibs.jsp"%>
<!DOCTYPE html><html><head><%@ include file="/WEB-INF/views/common/head.jsp"%></head><body>
<table>
<tr><td>编码类别：</td><td><c:out value="${buscode.type}" /></td></tr>
<tr><td>类别名称：</td><td><c:out value="${buscode.typename}" /></td></tr>
<tr><td>分类代码类别：</td><td><c:out value="${buscode.codetype}" /></td></tr>
<tr><td>操作机构：</td><td><c:out value="${buscode.optorg}" /></td></tr>
<tr><td>操作时间：</td><td><c:out value="${buscode.optdate}" /></td></tr>
</table></body></html>
