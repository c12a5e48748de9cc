<%@ include file="/WEB-INF/views/common/taglibs.jsp"%>
<!DOCTYPE html><html><head><%@ include file="/WEB-INF/views/common/head.jsp"%></head><body>
<form id="ff" method="post" action="${ctx}/system/buscode/save.do">
<c:if test="${not empty buscode.id}"><input type="hidden" name="id" value="${fn:escapeXml(buscode.id)}"></c:if>
<input type="hidden" name="datastate" value="${buscode.datastate}">
<table>
<tr><td>编码类别：</td><td><input name="type" class="easyui-textbox" data-options="required:true" value="${fn:escapeXml(buscode.type)}"></td></tr>
<tr><td>类别名称：</td><td><input name="typename" class="easyui-textbox" value="${fn:escapeXml(buscode.typename)}"></td></tr>
<tr><td>分类代码类别：</td><td><input name="codetype" class="easyui-textbox" value="${fn:escapeXml(buscode.codetype)}"></td></tr>
</table>
<a href="javascript:submitForm('ff')" class="easyui-linkbutton" data-options="iconCls:'icon-save'">保存</a>
</form></body></html>
