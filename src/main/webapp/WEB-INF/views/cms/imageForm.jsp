<%@ include file="/WEB-INF/views/common/taglibs.jsp"%>
<!DOCTYPE html>
<html>
<head><%@ include file="/WEB-INF/views/common/head.jsp"%></head>
<body>
<form id="ff" method="post" action="${ctx}/cms/image/save.do">
	<input type="hidden" name="id" value="${image.id}">
	<input type="hidden" name="contentId" value="${image.contentId}">
	<table cellpadding="5">
		<tr><td>序号：</td><td><input name="seq" value="${fn:escapeXml(image.seq)}"></td></tr>
		<tr><td>图片名称：</td><td><input name="title" value="${fn:escapeXml(image.title)}" class="easyui-textbox" data-options="required:true" style="width:300px"></td></tr>
		<tr><td>图片路径：</td><td><input name="url" value="${fn:escapeXml(image.url)}" class="easyui-textbox" data-options="required:true" style="width:400px"></td></tr>
		<tr><td>缩略图路径：</td><td><input name="thumUrl" value="${fn:escapeXml(image.thumUrl)}" style="width:400px"></td></tr>
	</table>
	<a href="javascript:submitForm('ff')" class="easyui-linkbutton" data-options="iconCls:'icon-save'">保存</a>
</form>
</body>
</html>
