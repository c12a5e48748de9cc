<%@ include file="/WEB-INF/views/common/taglibs.jsp"%>
<!DOCTYPE html><html><head><%@ include file="/WEB-INF/views/common/head.jsp"%></head><body>
<form id="ff" method="post" action="${ctx}/cms/cmsLink/save.do">
<input type="hidden" name="id" value="${cmsLink.id}">
<table>
<tr><td>链接名称：</td><td><input name="linkName" value="${fn:escapeXml(cmsLink.linkName)}" class="easyui-validatebox" data-options="required:true" style="width:300px"></td></tr>
<tr><td>链接地址：</td><td><input name="url" value="${fn:escapeXml(cmsLink.url)}" style="width:300px"></td></tr>
<tr><td>链接类型：</td><td><select name="type"><c:forEach items="${applicationScope.A0059}" var="it"><option value="${it.key}" ${it.key == cmsLink.type ? 'selected' : ''}>${it.value}</option></c:forEach></select></td></tr>
<tr><td>所属机构：</td><td><input name="orgId" value="${cmsLink.orgId}" class="easyui-combotree" data-options="url:'${ctx}/system/org/getOrgList.do'" style="width:200px"></td></tr>
</table>
<div style="margin:8px"><a href="javascript:submitForm('ff')" class="easyui-linkbutton" data-options="iconCls:'icon-save'">保存</a></div>
</form></body></html>
