<%@ include file="/WEB-INF/views/common/taglibs.jsp"%>
<!DOCTYPE html><html><head><%@ include file="/WEB-INF/views/common/head.jsp"%></head><body>
<table>
<tr><td>代码值：</td><td><c:out value="${buscodelist.codevalue}" /></td></tr>
<tr><td>代码名称：</td><td><c:out value="${buscodelist.codename}" /></td></tr>
<tr><td>分类：</td><td><c:out value="${buscodelist.codeclass}" /></td></tr>
<tr><td>排序号：</td><td>${buscodelist.seq}</td></tr>
<tr><td>操作机构：</td><td><c:out value="${buscodelist.optorg}" /></td></tr>
<tr><td>操作时间：</td><td><c:out value="${buscodelist.optdate}" /></td></tr>
</table></body></html>
