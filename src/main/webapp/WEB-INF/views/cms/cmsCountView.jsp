<%@ include file="/WEB-INF/views/common/taglibs.jsp"%>
<!DOCTYPE html><html><head><%@ include file="/WEB-INF/views/common/head.jsp"%></head><body>
<table>
<tr><td>内容ID：</td><td>${cmsCount.contentid}</td></tr>
<tr><td>统计类型：</td><td>${cmsCount.type}</td></tr>
<tr><td>计数：</td><td>${cmsCount.count}</td></tr>
<tr><td>计数日期：</td><td>${cmsCount.period}</td></tr>
</table></body></html>
