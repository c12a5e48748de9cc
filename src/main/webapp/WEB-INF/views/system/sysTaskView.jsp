<%@ include file="/WEB-INF/views/common/taglibs.jsp"%>
<!DOCTYPE html><html><head><title>任务</title><%@ include file="/WEB-INF/views/common/head.jsp"%></head><body>
<table cellpadding="5">
<tr><td>执行人：</td><td>${fn:escapeXml(sysTask.assignee)}</td></tr>
<tr><td>单据分类：</td><td>${fn:escapeXml(sysTask.classification)}</td></tr>
<tr><td>单据id：</td><td>${fn:escapeXml(sysTask.busid)}</td></tr>
<tr><td>操作时间：</td><td>${sysTask.optdate}</td></tr>
</table>
</body></html>
