<%@ include file="/WEB-INF/views/common/taglibs.jsp"%>
<!DOCTYPE html>
<html>
<head>
<meta charset="UTF-8">
<meta name="viewport" content="width=device-width, initial-scale=1">
<title>手机登录</title>
</head>
<body style="font-size:16px;padding:20px">
	<h3>手机登录</h3>
	<div id="loginErrorMsg" style="color:#c00">${sessionScope.loginErrorMsg}</div>
	<form method="post" action="${ctx}/login.do?doMLogin">
		<p>用户名：<input name="username"></p>
		<p>密　码：<input name="password" type="password"></p>
		<p><input type="submit" value="登录"> <a href="${ctx}/login.jsp">电脑版登录</a></p>
	</form>
</body>
</html>
