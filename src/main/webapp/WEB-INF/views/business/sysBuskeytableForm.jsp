<%@ include file="/WEB-INF/views/common/taglibs.jsp"%>
<!DOCTYPE html><html><head><%@ include file="/WEB-INF/views/common/head.jsp"%></head><body>
<form id="ff" method="post" action="${ctx}/business/sysBuskeytable/save.do">
<c:if test="${not empty sysBuskeytable.id}"><input type="hidden" name="id" value="${fn:escapeXml(sysBuskeytable.id)}"></c:if>
<input type="hidden" name="datastate" value="${sysBuskeytable.datastate}">
<table>
<tr><td>关键号名称：</td><td><input name="keyname" class="easyui-textbox" data-options="required:true" value="${fn:escapeXml(sysBuskeytable.keyname)}"></td></tr>
<tr><td>机构号（4位）：</td><td><input name="orgid" class="easyui-textbox" data-options="required:true" maxlength="4" value="${fn:escapeXml(sysBuskeytable.orgid)}"></td></tr>
<tr><td>当前关键号：</td><td><input name="keyvalue" class="easyui-numberbox" value="${sysBuskeytable.keyvalue}"></td></tr>
<tr><td>前缀：</td><td><input name="prefix" class="easyui-textbox" value="${fn:escapeXml(sysBuskeytable.prefix)}"></td></tr>
<tr><td>编号长度：</td><td><input name="length" class="easyui-numberbox" value="${sysBuskeytable.length}"></td></tr>
</table>
<a href="javascript:submitForm('ff')" class="easyui-linkbutton" data-options="iconCls:'icon-save'">保存</a>
</form></body></html>
