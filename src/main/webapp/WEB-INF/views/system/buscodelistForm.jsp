<%@ include file="/WEB-INF/views/common/taglibs.jsp"%>
<!DOCTYPE html><html><head><%@ include file="/WEB-INF/views/common/head.jsp"%></head><body>
<form id="ff" method="post" action="${ctx}/system/buscodelist/save.do">
<c:if test="${not empty buscodelist.id}"><input type="hidden" name="id" value="${fn:escapeXml(buscodelist.id)}"></c:if>
<input type="hidden" name="type" value="${fn:escapeXml(buscodelist.type)}">
<table>
<tr><td>上级代码：</td><td><input name="parentid" class="easyui-combotree" style="width:200px" value="${buscodelist.parentid}"
 data-options="url:'${ctx}/system/buscodelist/tree.do?type=${fn:escapeXml(buscodelist.type)}'"></td></tr>
<tr><td>代码值：</td><td><input name="codevalue" class="easyui-textbox" data-options="required:true" value="${fn:escapeXml(buscodelist.codevalue)}"></td></tr>
<tr><td>代码名称：</td><td><input name="codename" class="easyui-textbox" data-options="required:true" value="${fn:escapeXml(buscodelist.codename)}"></td></tr>
<c:if test="${not empty codeclassMap}"><tr><td>分类：</td><td><select name="codeclass">
<c:forEach items="${codeclassMap}" var="it"><option value="${it.key}" ${it.key == buscodelist.codeclass ? 'selected' : ''}>${it.value}</option></c:forEach>
</select></td></tr></c:if>
<tr><td>排序号：</td><td><input name="seq" class="easyui-numberbox" value="${buscodelist.seq}"></td></tr>
</table>
<a href="javascript:submitForm('ff')" class="easyui-linkbutton" data-options="iconCls:'icon-save'">保存</a>
</form></body></html>
