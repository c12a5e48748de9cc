<%@ include file="/WEB-INF/views/common/taglibs.jsp"%>
<!DOCTYPE html><html><head><%@ include file="/WEB-INF/views/common/head.jsp"%></head><body>
<form id="ff" method="post" action="${ctx}/system/sqlcode/save.do">
<c:if test="${not empty sqlcode.id}"><input type="hidden" name="id" value="${fn:escapeXml(sqlcode.id)}"></c:if>
<table>
<tr><td>代码类别：</td><td><input name="type" class="easyui-textbox" data-options="required:true" value="${fn:escapeXml(sqlcode.type)}"></td></tr>
<tr><td>类别名称：</td><td><input name="typename" class="easyui-textbox" value="${fn:escapeXml(sqlcode.typename)}"></td></tr>
<tr><td>查询语句：</td><td><textarea name="hql" rows="5" cols="60">${fn:escapeXml(sqlcode.hql)}</textarea><br>HQL，结果为(代码值, 代码名称)</td></tr>
</table>
<a href="javascript:submitForm('ff')" class="easyui-linkbutton" data-options="iconCls:'icon-save'">保存</a>
</form></body></html>
