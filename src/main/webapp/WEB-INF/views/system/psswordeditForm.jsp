<%@ include file="/WEB-INF/views/common/taglibs.jsp"%>
<!DOCTYPE html><html><head><title>修改密码</title><%@ include file="/WEB-INF/views/common/head.jsp"%></head><body>
<form id="ff" method="post" action="${ctx}/system/user/savePwd.do">
<table style="margin:8px">
<tr><td>登录名：</td><td>${fn:escapeXml(user.loginName)}</td></tr>
<tr><td>原密码：</td><td><input type="password" name="oldpassword" class="easyui-validatebox" data-options="required:true"></td></tr>
<tr><td>新密码：</td><td><input type="password" name="password" id="password" class="easyui-validatebox" data-options="required:true"></td></tr>
<tr><td>确认密码：</td><td><input type="password" id="password2" class="easyui-validatebox" data-options="required:true"></td></tr>
</table>
<div style="margin:8px"><a href="javascript:if($('#password').val()!=$('#password2').val()){$.messager.alert('提示','两次输入的新密码不一致！')}else{submitForm('ff',function(){})}" class="easyui-linkbutton" data-options="iconCls:'icon-save'">修改密码</a></div>
</form>
<form id="ps" method="post" action="${ctx}/system/user/perSetting.do">
<table style="margin:8px">
<tr><td>姓名：</td><td><input name="name" value="${fn:escapeXml(user.name)}"></td></tr>
<tr><td>电子邮箱：</td><td><input name="email" value="${fn:escapeXml(user.email)}"></td></tr>
<tr><td>联系电话：</td><td><input name="phone" value="${fn:escapeXml(user.phone)}"></td></tr>
</table>
<div style="margin:8px"><a href="javascript:submitForm('ps',function(){})" class="easyui-linkbutton" data-options="iconCls:'icon-save'">保存个人信息</a></div>
</form>
</body></html>
