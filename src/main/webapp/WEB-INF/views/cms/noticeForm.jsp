<%@ include file="/WEB-INF/views/common/taglibs.jsp"%>
<!DOCTYPE html>
<html>
<head><%@ include file="/WEB-INF/views/common/head.jsp"%></head>
<body>
<form id="ff" method="post" action="${ctx}/cms/article/save.do">
	<input type="hidden" name="id" value="${article.id}">
	<input type="hidden" name="contentId" value="${article.contentId}">
	<input type="hidden" name="orgId" value="${article.orgId}">
	<table cellpadding="5">
		<tr><td>栏目：</td><td><input type="hidden" name="columnId" value="${article.columnId}">通知公告</td></tr>
		<tr><td>标题：</td><td><input name="title" value="${fn:escapeXml(article.title)}" class="easyui-textbox" data-options="required:true" style="width:400px"></td></tr>
		<tr><td>编码：</td><td><input name="code" value="${fn:escapeXml(article.code)}"></td></tr>
		<tr><td>作者：</td><td><input name="author" value="${fn:escapeXml(article.author)}"></td></tr>
		<tr><td>发布日期：</td><td><input name="releaseDate" value="${article.releaseDate}" class="easyui-datebox"></td></tr>
		<tr><td>置顶级别：</td><td><input name="topLevel" value="${article.topLevel}"></td></tr>
		<tr><td>正文：</td><td><textarea name="content" rows="10" style="width:500px">${fn:escapeXml(article.content)}</textarea></td></tr>
	</table>
	<a href="javascript:submitForm('ff')" class="easyui-linkbutton" data-options="iconCls:'icon-save'">保存</a>
</form>
</body>
</html>
