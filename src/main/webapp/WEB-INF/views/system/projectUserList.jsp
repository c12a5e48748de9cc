<%@ include file="/WEB-INF/views/common/taglibs.jsp"%>
<c:set var="gridTitle" value="项目用户" />
<c:set var="gridUrl" value="${ctx}/system/user" />
<c:set var="listUrl" value="${ctx}/system/user/projectUserList.do" />
<c:set var="gridActions" value="" />
<c:set var="gridExtra">
<a href="javascript:addProjectUser()" class="easyui-linkbutton" data-options="iconCls:'icon-add',plain:true">设置项目角色人员</a>
<script>
function addProjectUser() {
	var p = $('#searchForm input.easyui-combotree:eq(0)'), r = $('#searchForm input.easyui-combotree:eq(1)');
	if (!p.combotree('getValue') || !r.combotree('getValue')) { $.messager.alert('提示', '请先选择项目和角色！'); return; }
	openDialog('设置项目角色人员', '${ctx}/system/user/addProjectUserForm.do?projectid=' + p.combotree('getValue') + '&roleid=' + r.combotree('getValue')
		+ '&projectName=' + encodeURIComponent(p.combotree('getText')) + '&roleName=' + encodeURIComponent(r.combotree('getText')));
}
</script>
</c:set>
<b:column id="projectid" title="项目" search="true" listshow="false" treeurl="${ctx}/system/sysProject/getProjectTree.do" />
<b:column id="roleid" title="角色" search="true" listshow="false" treeurl="${ctx}/system/role/getRoleList.do" />
<b:column id="loginName" title="登录名" width="100" />
<b:column id="name" title="姓名" width="100" />
<b:column id="k0103" title="人员编号" width="100" />
<b:column id="k0104" title="单位" width="150" />
<b:column id="status" title="状态" width="60" />
<%@ include file="/WEB-INF/views/common/grid.jsp"%>
