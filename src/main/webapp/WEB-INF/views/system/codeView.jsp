<%@ include file="/WEB-INF/views/common/taglibs.jsp"%>
<!DOCTYPE html><html><head><%@ include file="/WEB-INF/views/common/head.jsp"%></head><body>
<table>
<tr><td>代码类别：</td><td><c:out value="${code.type}" /></td></tr>
<tr><td>类别名称：</td><td><c:out value="${code.typename}" /></td></tr>
<tr><td>代码值：</td><td><c:out value="${code.codevalue}" /></td></tr>
<tr><td>代码名称：</td><td><c:out value="${code.codename}" /></td></tr>
<tr><td>排序号：</td><td>${code.seq}</td></tr>
</table></body></html>
