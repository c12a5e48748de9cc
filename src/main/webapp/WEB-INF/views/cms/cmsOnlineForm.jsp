<%@ include file="/WEB-INF/views/common/taglibs.jsp"%>
<!DOCTYPE html><html><head><%@ include file="/WEB-INF/views/common/head.jsp"%></head><body>
<form id="ff" method="post" action="${ctx}/cms/cmsOnline/save.do">
<input type="hidden" name="id" value="${cmsOnline.id}">
<table>
<tr><td>客服名称：</td><td><input name="name" value="${fn:escapeXml(cmsOnline.name)}" class="easyui-validatebox" data-options="required:true"></td></tr>
<tr><td>客服账号：</td><td><input name="account" value="${fn:escapeXml(cmsOnline.account)}"></td></tr>
<tr><td>客服类型：</td><td><input name="type" value="${fn:escapeXml(cmsOnline.type)}"></td></tr>
<tr><td>所属机构：</td><td><input name="orgId" value="${cmsOnline.orgId}" class="easyui-combotree" data-options="url:'${ctx}/system/org/getOrgList.do'" style="width:200px"></td></tr>
</table>
<div style="margin:8px"><a href="javascript:submitForm('ff')" class="easyui-linkbutton" data-options="iconCls:'icon-save'">保存</a></div>
</form></body></html>
