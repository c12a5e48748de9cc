<%@ include file="/WEB-INF/views/common/taglibs.jsp"%>
<!DOCTYPE html><html><head><title>权限</title><%@ include file="/WEB-INF/views/common/head.jsp"%></head><body>
<form id="ff" method="post" action="${ctx}/system/sysPermission/save.do">
<input type="hidden" name="id" value="${sysPermission.id}">
<table style="margin:8px">
<tr><td>权限标题：</td><td><input name="title" value="${fn:escapeXml(sysPermission.title)}" class="easyui-validatebox" data-options="required:true" style="width:300px"></td></tr>
</table>
<div style="margin:8px"><a href="javascript:submitForm('ff')" class="easyui-linkbutton" data-options="iconCls:'icon-save'">保存</a></div>
</form>
</body></html>
