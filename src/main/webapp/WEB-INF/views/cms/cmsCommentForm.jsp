<%@ include file="/WEB-INF/views/common/taglibs.jsp"%>
<!DOCTYPE html><html><head><%@ include file="/WEB-INF/views/common/head.jsp"%></head><body>
<form id="ff" method="post" action="${ctx}/cms/cmsComment/save.do">
<input type="hidden" name="id" value="${cmsComment.id}">
<c:forEach items="bodyId,userid,ip,reply" var="f"><c:if test="${not empty cmsComment[f]}"><input type="hidden" name="${f}" value="${fn:escapeXml(cmsComment[f])}"></c:if></c:forEach>
<table>
<tr><td>评论对象：</td><td><select name="bodyType"><c:forEach items="${applicationScope.A0058}" var="it"><option value="${it.key}" ${it.key == cmsComment.bodyType ? 'selected' : ''}>${it.value}</option></c:forEach></select></td></tr>
<tr><td>对象标题：</td><td><input name="bodyTitle" value="${fn:escapeXml(cmsComment.bodyTitle)}" style="width:300px"></td></tr>
<tr><td>标题：</td><td><input name="title" value="${fn:escapeXml(cmsComment.title)}" class="easyui-validatebox" data-options="required:true" style="width:300px"></td></tr>
<tr><td>内容：</td><td><textarea name="content" rows="5" style="width:400px">${fn:escapeXml(cmsComment.content)}</textarea></td></tr>
<tr><td>评论类型：</td><td><select name="type"><c:forEach items="${applicationScope.A3901}" var="it"><option value="${it.key}" ${it.key == cmsComment.type ? 'selected' : ''}>${it.value}</option></c:forEach></select></td></tr>
<tr><td>评论级别：</td><td><select name="level"><c:forEach items="${applicationScope.A3902}" var="it"><option value="${it.key}" ${it.key == cmsComment.level ? 'selected' : ''}>${it.value}</option></c:forEach></select></td></tr>
<tr><td>是否推荐：</td><td><select name="recommend"><c:forEach items="${applicationScope.A0001}" var="it"><option value="${it.key}" ${it.key == cmsComment.recommend ? 'selected' : ''}>${it.value}</option></c:forEach></select></td></tr>
<tr><td>审核状态：</td><td><select name="checkflag"><c:forEach items="${applicationScope.A0006}" var="it"><option value="${it.key}" ${it.key == cmsComment.checkflag ? 'selected' : ''}>${it.value}</option></c:forEach></select></td></tr>
</table>
<div style="margin:8px"><a href="javascript:submitForm('ff')" class="easyui-linkbutton" data-options="iconCls:'icon-save'">保存</a></div>
</form></body></html>
