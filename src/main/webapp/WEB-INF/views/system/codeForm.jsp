<%@ include file="/WEB-INF/views/common/taglibs.jsp"%>
<!DOCTYPE html><html><head><%@ include file="/WEB-INF/views/common/head.jsp"%></head><body>
<form id="ff" method="post" action="${ctx}/system/code/save.do">
<c:if test="${not empty code.id}"><input type="hidden" name="id" value="${fn:escapeXml(code.id)}"></c:if>
<table>
<tr><td>代码类别：</td><td><input name="type" class="easyui-textbox" data-options="required:true" value="${fn:escapeXml(code.type)}"></td></tr>
<tr><td>类别名称：</td><td><input name="typename" class="easyui-textbox" value="${fn:escapeXml(code.typename)}"></td></tr>
<tr><td>代码值：</td><td><input name="codevalue" class="easyui-textbox" data-options="required:true" value="${fn:escapeXml(code.codevalue)}"></td></tr>
<tr><td>代码名称：</td><td><input name="codename" class="easyui-textbox" data-options="required:true" value="${fn:escapeXml(code.codename)}"></td></tr>
<tr><td>排序号：</td><td><input name="seq" class="easyui-numberbox" value="${code.seq}"></td></tr>
</table>
<a href="javascript:submitForm('ff')" class="easyui-linkbutton" data-options="iconCls:'icon-save'">保存</a>
</form></body></html>
