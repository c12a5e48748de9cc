<%@ include file="/WEB-INF/views/common/taglibs.jsp"%>
<!DOCTYPE html><html><head><%@ include file="/WEB-INF/views/common/head.jsp"%></head><body>
<form id="ff" method="post" action="${ctx}/cms/sysMenu/save.do">
<input type="hidden" name="id" value="${sysMenu.id}">
<table>
<tr><td>菜单名称：</td><td><input name="name" value="${fn:escapeXml(sysMenu.name)}" class="easyui-validatebox" data-options="required:true" style="width:300px"></td></tr>
<tr><td>链接地址：</td><td><input name="url" value="${fn:escapeXml(sysMenu.url)}" style="width:300px"></td></tr>
<tr><td>上级菜单：</td><td><input name="pid" value="${sysMenu.pid}" class="easyui-combobox" style="width:200px" data-options="url:'${ctx}/cms/sysMenu/list.do?rows=1000',valueField:'id',textField:'name',loadFilter:function(d){return d.rows||d;}"></td></tr>
<tr><td>排序：</td><td><input name="seq" value="${sysMenu.seq}" class="easyui-numberbox"></td></tr>
</table>
<div style="margin:8px"><a href="javascript:submitForm('ff')" class="easyui-linkbutton" data-options="iconCls:'icon-save'">保存</a></div>
</form></body></html>
