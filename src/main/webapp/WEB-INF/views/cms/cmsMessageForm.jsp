<%@ include file="/WEB-INF/views/common/taglibs.jsp"%>
<!DOCTYPE html><html><head><%@ include file="/WEB-INF/views/common/head.jsp"%></head><body>
<form id="ff" method="post" action="${ctx}/cms/cmsMessage/save.do">
<input type="hidden" name="id" value="${cmsMessage.id}">
<input type="hidden" name="parentid" value="${cmsMessage.parentid}">
<table>
<tr><td>标题：</td><td><input name="title" value="${fn:escapeXml(cmsMessage.title)}" class="easyui-validatebox" data-options="required:true" style="width:300px"></td></tr>
<tr><td>内容：</td><td><textarea name="content" rows="6" style="width:400px">${fn:escapeXml(cmsMessage.content)}</textarea></td></tr>
</table>
<div style="margin:8px"><a href="javascript:submitForm('ff')" class="easyui-linkbutton" data-options="iconCls:'icon-save'">保存</a></div>
</form></body></html>
