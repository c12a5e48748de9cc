<%@ include file="/WEB-INF/views/common/taglibs.jsp"%>
<!DOCTYPE html>
<html>
<head><%@ include file="/WEB-INF/views/common/head.jsp"%></head>
<body>
<form id="ff" method="post" action="${ctx}/cms/file/save.do">
	<input type="hidden" name="id" value="${file.id}">
	<input type="hidden" name="contentId" value="${file.contentId}">
	<table cellpadding="5">
		<tr><td>序号：</td><td><input name="seq" value="${fn:escapeXml(file.seq)}"></td></tr>
		<tr><td>附件名称：</td><td><input name="title" value="${fn:escapeXml(file.title)}" class="easyui-textbox" data-options="required:true" style="width:300px"></td></tr>
		<tr><td>附件路径：</td><td><input name="url" value="${fn:escapeXml(file.url)}" class="easyui-textbox" data-options="required:true" style="width:400px"></td></tr>
	</table>
	<a href="javascript:submitForm('ff')" class="easyui-linkbutton" data-options="iconCls:'icon-save'">保存</a>
</form>
</body>
</html>
