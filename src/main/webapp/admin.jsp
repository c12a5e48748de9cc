<%@ include file="/WEB-INF/views/common/taglibs.jsp"%>
<!DOCTYPE html>
<html>
<head>
<title>管理平台</title>
<%@ include file="/WEB-INF/views/common/head.jsp"%>
</head>
<body class="easyui-layout">
	<div data-options="region:'north'" style="height:40px;padding:8px">
		<b>管理平台</b>
		<span style="float:right">${sessionScope.userinfo.name}（${sessionScope.userinfo.roleNames}）
			<a href="javascript:void(0)" onclick="addTab('修改密码','${ctx}/system/user/initpwdForm.do')">修改密码</a>
			<a href="javascript:void(0)" onclick="addTab('个人设置','${ctx}/system/user/initpwdForm.do')">个人设置</a>
			<a href="${ctx}/login.do?logout">退出</a></span>
	</div>
	<div data-options="region:'west',split:true,title:'菜单'" style="width:200px">
		<div id="menu" class="easyui-accordion" data-options="fit:true,border:false"></div>
	</div>
	<div data-options="region:'center'">
		<div id="tabs" class="easyui-tabs" data-options="fit:true,border:false">
			<div title="首页" style="padding:20px">欢迎使用，${sessionScope.userinfo.name}。</div>
		</div>
	</div>
	<script>
		function addTab(title, url) {
			var tabs = $('#tabs');
			if (tabs.tabs('exists', title)) { tabs.tabs('select', title); return; }
			tabs.tabs('add', {title: title, closable: true,
				content: '<iframe src="' + url + '" frameborder="0" style="width:100%;height:99%"></iframe>'});
		}
		// 菜单由initmenu返回：{menus:[{menuid, menuname, icon, menus:[{menuname, url}]}]}
		$(function() {
			$.post('${ctx}/system/sysmenu/initmenu.do', function(data) {
				$.each(data.menus, function(i, m) {
					var html = $.map(m.menus, function(s) {
						return '<div><a href="javascript:void(0)" onclick="addTab(\'' + s.menuname + '\',\'${ctx}' + s.url + '\')">' + s.menuname + '</a></div>';
					}).join('');
					$('#menu').accordion('add', {title: m.menuname, iconCls: m.icon, content: '<div style="padding:8px">' + html + '</div>'});
				});
				$('#menu').accordion('select', 0);
			}, 'json');
		});
	</script>
</body>
</html>
