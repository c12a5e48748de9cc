<%@ include file="/WEB-INF/views/common/taglibs.jsp"%>
<!DOCTYPE html><html><head><%@ include file="/WEB-INF/views/common/head.jsp"%></head><body>
<form id="ff" method="post" action="${ctx}/cms/cmsCount/save.do">
<input type="hidden" name="id" value="${cmsCount.id}">
<table>
<tr><td>内容：</td><td><input name="contentid" value="${cmsCount.contentid}" class="easyui-combogrid" style="width:300px" data-options="required:true,url:'${ctx}/cms/content/list.do',idField:'id',textField:'title',pagination:true,columns:[[{field:'title',title:'标题',width:200},{field:'columnName',title:'栏目',width:80}]]"></td></tr>
<tr><td>统计类型：</td><td><select name="type"><c:forEach items="${applicationScope.A0057}" var="it"><option value="${it.key}" ${it.key == cmsCount.type ? 'selected' : ''}>${it.value}</option></c:forEach></select></td></tr>
<tr><td>计数：</td><td><input name="count" value="${cmsCount.count}" class="easyui-numberbox"></td></tr>
<tr><td>计数日期：</td><td><input name="period" value="${cmsCount.period}"></td></tr>
</table>
<div style="margin:8px"><a href="javascript:submitForm('ff')" class="easyui-linkbutton" data-options="iconCls:'icon-save'">保存</a></div>
</form></body></html>
