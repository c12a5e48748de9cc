<%@ include file="/WEB-INF/views/common/taglibs.jsp"%>
<!DOCTYPE html><html><head><title>邮件</title><%@ include file="/WEB-INF/views/common/head.jsp"%></head><body>
<form id="ff" method="post" action="${ctx}/system/sysMail/save.do">
<input type="hidden" name="id" value="${sysMail.id}">
<table cellpadding="5">
<tr><td>收件地址：</td><td><input name="toAddress" class="easyui-textbox" data-options="required:true,validType:'email'" value="${fn:escapeXml(sysMail.toAddress)}" style="width:300px"></td></tr>
<tr><td>主题：</td><td><input name="subject" value="${fn:escapeXml(sysMail.subject)}" style="width:400px"></td></tr>
<tr><td>内容：</td><td><textarea name="content" rows="8" style="width:400px">${fn:escapeXml(sysMail.content)}</textarea></td></tr>
<tr><td>发送状态：</td><td><select name="flag"><option value="0">待发送</option><option value="1" ${sysMail.flag == '1' ? 'selected' : ''}>已发送</option><option value="2" ${sysMail.flag == '2' ? 'selected' : ''}>发送失败</option></select></td></tr>
</table>
<div style="padding:5px"><a href="javascript:void(0)" class="easyui-linkbutton" onclick="submitForm('ff')">保存</a></div>
</form>
</body></html>
