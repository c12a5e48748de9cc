<%@ include file="/WEB-INF/views/common/taglibs.jsp"%>
<!DOCTYPE html><html><head><title>邮件</title><%@ include file="/WEB-INF/views/common/head.jsp"%></head><body>
<table cellpadding="5">
<tr><td>收件地址：</td><td>${fn:escapeXml(sysMail.toAddress)}</td></tr>
<tr><td>主题：</td><td>${fn:escapeXml(sysMail.subject)}</td></tr>
<tr><td>内容：</td><td style="white-space:pre-wrap">${fn:escapeXml(sysMail.content)}</td></tr>
<tr><td>发送状态：</td><td>${sysMail.flag == '1' ? '已发送' : sysMail.flag == '2' ? '发送失败' : '待发送'}</td></tr>
<tr><td>操作时间：</td><td>${sysMail.optdate}</td></tr>
</table>
</body></html>
