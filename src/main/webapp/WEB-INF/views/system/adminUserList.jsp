<%@ include file="/WEB-INF/views/common/taglibs.jsp"%>
<c:set var="gridTitle" value="管理员" />
<c:set var="gridUrl" value="${ctx}/system/user" />
<c:set var="listUrl" value="${ctx}/system/user/adminUserList.do" />
<c:set var="formUrl" value="${ctx}/system/user/initAdminUserForm.do" />
<c:set var="gridActions" value="add,edit,delete" />
<c:set var="gridExtra">
<a href="javascript:postAndReload('${ctx}/system/user/disable.do',{ids:checkedIds()},'确定禁用所选用户？')" class="easyui-linkbutton" data-options="plain:true">禁用</a>
<a href="javascript:postAndReload('${ctx}/system/user/enable.do',{ids:checkedIds()},'确定启用所选用户？')" class="easyui-linkbutton" data-options="plain:true">启用</a>
<a href="javascript:postAndReload('${ctx}/system/user/reset.do',{ids:checkedIds()},'确定重置所选用户的密码？')" class="easyui-linkbutton" data-options="plain:true">密码重置</a>
</c:set>
<b:column id="id" checkbox="true" />
<b:column id="loginName" title="登录名" width="100" search="true" />
<b:column id="name" title="姓名" width="100" search="true" />
<b:column id="role" title="角色" width="150" />
<b:column id="email" title="电子邮箱" width="150" />
<b:column id="phone" title="联系电话" width="100" />
<b:column id="status" title="状态" width="60" />
<%@ include file="/WEB-INF/views/common/grid.jsp"%>
