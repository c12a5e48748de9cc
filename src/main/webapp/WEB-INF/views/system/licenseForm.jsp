<%@ include file="/WEB-INF/views/common/taglibs.jsp"%>
<!DOCTYPE html><html><head><title>授权信息</title><%@ include file="/WEB-INF/views/common/head.jsp"%></head><body>
<form id="ff" method="post" action="${ctx}/system/license/save.do">
<input type="hidden" name="id" value="${license.id}">
<table cellpadding="5">
<tr><td>单位名称：</td><td><input name="company" class="easyui-textbox" data-options="required:true" value="${fn:escapeXml(license.company)}" style="width:300px"></td></tr>
<tr><td>单位编号：</td><td><input name="companyid" value="${fn:escapeXml(license.companyid)}"></td></tr>
<tr><td>授权IP：</td><td><input name="ip" value="${fn:escapeXml(license.ip)}" style="width:300px"></td></tr>
<tr><td>最大用户数：</td><td><input name="maxuser" value="${fn:escapeXml(license.maxuser)}"></td></tr>
<tr><td>到期日期：</td><td><input name="expiresdate" class="easyui-datebox" value="${license.expiresdate}"></td></tr>
</table>
<div style="padding:5px"><a href="javascript:void(0)" class="easyui-linkbutton" onclick="submitForm('ff')">保存</a></div>
</form>
</body></html>
