<%@ include file="/WEB-INF/views/common/taglibs.jsp"%>
<!DOCTYPE html>
<html>
<head>
<meta charset="UTF-8">
<meta name="viewport" content="width=device-width, initial-scale=1">
<title>手机首页</title>
</head>
<body style="font-size:16px;padding:20px">
	<h3>欢迎，${sessionScope.userinfo.name}</h3>
	<p>机构：${sessionScope.userinfo.org}　角色：${sessionScope.userinfo.roleNames}</p>
	<p><a href="${ctx}/admin.jsp">进入管理平台</a></p>
	<p><a href="${ctx}/login.do?logout">退出</a></p>
</body>
</html>
