<%@ include file="/WEB-INF/views/common/taglibs.jsp"%>
<c:if test="${empty function.parentid}"><c:set target="${function}" property="parentid" value="${param.parentid}" /></c:if>
<!DOCTYPE html><html><head><title>功能</title><%@ include file="/WEB-INF/views/common/head.jsp"%></head><body>
<form:form id="ff" modelAttribute="function" method="post" action="${ctx}/system/function/save.do">
<input type="hidden" name="id" value="${function.id}">
<table style="margin:8px">
<tr><td>上级功能：</td><td><b:combotree name="parentid" url="${ctx}/system/function/getFunctionList.do" onlyselectleaf="false" cssStyle="width:220px" /></td></tr>
<tr><td>功能名称：</td><td><input name="name" value="${fn:escapeXml(function.name)}" class="easyui-validatebox" data-options="required:true"></td></tr>
<tr><td>访问地址：</td><td><input name="url" value="${fn:escapeXml(function.url)}" style="width:300px"></td></tr>
<tr><td>图标样式：</td><td><input name="icon" value="${fn:escapeXml(function.icon)}"></td></tr>
<tr><td>排序号：</td><td><input name="orderno" value="${function.orderno}"></td></tr>
<c:forEach items="type:功能类型:A0015,grade:功能级别:A0016,status:状态:A0005,onhomepage:首页显示:A0001,isIframe:iframe打开:A0001" var="f">
<c:set var="p" value="${fn:split(f, ':')}" />
<tr><td>${p[1]}：</td><td><select name="${p[0]}"><c:forEach items="${applicationScope[p[2]]}" var="it"><option value="${it.key}" ${it.key == function[p[0]] ? 'selected' : ''}>${it.value}</option></c:forEach></select></td></tr>
</c:forEach>
</table>
<div style="margin:8px"><a href="javascript:submitForm('ff')" class="easyui-linkbutton" data-options="iconCls:'icon-save'">保存</a></div>
</form:form>
</body></html>
