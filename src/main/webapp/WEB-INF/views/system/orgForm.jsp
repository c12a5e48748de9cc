<%@ include file="/WEB-INF/views/common/taglibs.jsp"%>
<c:if test="${empty org.parentid}"><c:set target="${org}" property="parentid" value="${param.parentid}" /></c:if>
<!DOCTYPE html><html><head><title>机构</title><%@ include file="/WEB-INF/views/common/head.jsp"%></head><body>
<form:form id="ff" modelAttribute="org" method="post" action="${ctx}/system/org/save.do">
<input type="hidden" name="id" value="${org.id}">
<table style="margin:8px">
<tr><td>上级机构：</td><td><b:combotree name="parentid" url="${ctx}/system/org/getOrgList.do" onlyselectleaf="false" cssStyle="width:220px" /></td></tr>
<c:if test="${not empty org.id}"><tr><td>机构编号：</td><td>${org.id}</td></tr></c:if>
<tr><td>机构名称：</td><td><input name="name" value="${fn:escapeXml(org.name)}" class="easyui-validatebox" data-options="required:true"></td></tr>
<tr><td>机构类型：</td><td><select name="orgtype"><option value="1">公司</option><option value="2" ${org.orgtype == '2' ? 'selected' : ''}>部门</option></select></td></tr>
</table>
<div style="margin:8px"><a href="javascript:submitForm('ff')" class="easyui-linkbutton" data-options="iconCls:'icon-save'">保存</a></div>
</form:form>
</body></html>
