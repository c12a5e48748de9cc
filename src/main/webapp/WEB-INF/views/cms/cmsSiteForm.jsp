<%@ include file="/WEB-INF/views/common/taglibs.jsp"%>
<!DOCTYPE html><html><head><%@ include file="/WEB-INF/views/common/head.jsp"%></head><body>
<form id="ff" method="post" action="${ctx}/cms/cmsSite/save.do">
<input type="hidden" name="id" value="${cmsSite.id}">
<table>
<tr><td>站点名称：</td><td><input name="name" value="${fn:escapeXml(cmsSite.name)}" class="easyui-validatebox" data-options="required:true" style="width:300px"></td></tr>
<tr><td>站点域名：</td><td><input name="domain" value="${fn:escapeXml(cmsSite.domain)}" style="width:300px"></td></tr>
<tr><td>关键字：</td><td><input name="keywords" value="${fn:escapeXml(cmsSite.keywords)}" style="width:300px"></td></tr>
<tr><td>站点描述：</td><td><textarea name="description" rows="4" style="width:400px">${fn:escapeXml(cmsSite.description)}</textarea></td></tr>
<tr><td>所属机构：</td><td><select name="orgId"><c:forEach items="${CompanyOrgMap}" var="it"><option value="${it.key}" ${it.key == cmsSite.orgId ? 'selected' : ''}>${it.value}</option></c:forEach></select></td></tr>
</table>
<div style="margin:8px"><a href="javascript:submitForm('ff')" class="easyui-linkbutton" data-options="iconCls:'icon-save'">保存</a></div>
</form></body></html>
