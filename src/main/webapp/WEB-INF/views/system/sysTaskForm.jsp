<%@ include file="/WEB-INF/views/common/taglibs.jsp"%>
<!DOCTYPE html><html><head><title>任务</title><%@ include file="/WEB-INF/views/common/head.jsp"%></head><body>
<form id="ff" method="post" action="${ctx}/system/sysTask/save.do">
<input type="hidden" name="id" value="${sysTask.id}">
<table cellpadding="5">
<tr><td>执行人：</td><td><input name="assignee" class="easyui-textbox" data-options="required:true" value="${fn:escapeXml(sysTask.assignee)}"></td></tr>
<tr><td>单据分类：</td><td><input name="classification" value="${fn:escapeXml(sysTask.classification)}"></td></tr>
<tr><td>单据id：</td><td><input name="busid" value="${fn:escapeXml(sysTask.busid)}"></td></tr>
</table>
<div style="padding:5px"><a href="javascript:void(0)" class="easyui-linkbutton" onclick="submitForm('ff')">保存</a></div>
</form>
</body></html>
