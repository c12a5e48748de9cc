<%@ include file="/WEB-INF/views/common/taglibs.jsp"%>
<!DOCTYPE html>
<html>
<head>
<title>系统登录</title>
<%@ include file="/WEB-INF/views/common/head.jsp"%>
</head>
<body>
	<div class="easyui-panel" title="系统登录" style="width:380px;margin:80px auto;padding:20px">
		<div id="licenseTip" style="color:#c00">${applicationScope.licenseTip}</div>
		<div id="loginErrorMsg" style="color:#c00">${sessionScope.loginErrorMsg}</div>
		<form id="loginForm" method="post" action="${ctx}/login.do?doLogin">
			<p>用户名：<input name="username" class="easyui-textbox" data-options="required:true" style="width:200px"></p>
			<p>密　码：<input name="password" type="password" class="easyui-passwordbox" data-options="required:true" style="width:200px"></p>
			<p>验证码：<input name="validateCode" class="easyui-textbox" style="width:100px">
				<img id="verifyImg" src="${ctx}/login.do?verifyCode" onclick="this.src='${ctx}/login.do?verifyCode&t='+new Date().getTime()" style="vertical-align:middle;cursor:pointer" title="看不清，换一张"></p>
			<p><input type="submit" value="登录"> <a href="javascript:void(0)" onclick="$('#forgotDlg').dialog('open')">忘记密码</a>
				<a href="${ctx}/mobileLogin.jsp">手机版登录</a></p>
		</form>
	</div>
	<div id="forgotDlg" class="easyui-dialog" title="找回密码" style="width:380px;padding:10px" data-options="closed:true,modal:true">
		<form id="forgotForm" method="post" action="${ctx}/forgot/sendEmail.do">
			<p>用户名：<input name="username" class="easyui-textbox" data-options="required:true"></p>
			<p>邮　箱：<input name="email" class="easyui-textbox" data-options="required:true,validType:'email'"></p>
			<p><a href="javascript:void(0)" class="easyui-linkbutton" onclick="sendCode()">发送验证码</a></p>
		</form>
		<form id="resetForm" method="post" action="${ctx}/forgot/reset.do">
			<input type="hidden" name="username">
			<p>验证码：<input name="validateCode" class="easyui-textbox" data-options="required:true"></p>
			<p>新密码：<input name="password" type="password" class="easyui-passwordbox" data-options="required:true"></p>
			<p><a href="javascript:void(0)" class="easyui-linkbutton" onclick="resetPwd()">重置密码</a></p>
		</form>
	</div>
	<script>
		function sendCode() {
			$('#resetForm input[name=username]').val($('#forgotForm input[name=username]').val());
			submitForm('forgotForm', function(j) { if (!j.success) $.messager.alert('提示', '用户名或邮箱不正确！'); });
		}
		function resetPwd() {
			submitForm('resetForm', function(j) { if (j.success) $('#forgotDlg').dialog('close'); });
		}
	</script>
</body>
</html>
