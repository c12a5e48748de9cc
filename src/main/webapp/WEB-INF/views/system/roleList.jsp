<%@ include file="/WEB-INF/views/common/taglibs.jsp"%>
<c:set var="gridTitle" value="角色管理" />
<c:set var="gridUrl" value="${ctx}/system/role" />
<c:set var="gridActions" value="add,edit,delete" />
<c:set var="gridExtra">
<a href="javascript:var id=selectedId();if(id)openDialog('角色人员','${ctx}/system/role/addUserForm.do?id='+id)" class="easyui-linkbutton" data-options="plain:true">角色人员</a>
<a href="javascript:var id=selectedId();if(id)openDialog('栏目权限','${ctx}/system/role/initColumnForm.do?id='+id)" class="easyui-linkbutton" data-options="plain:true">栏目权限</a>
</c:set>
<b:column id="id" checkbox="true" />
<b:column id="name" title="角色名称" width="120" search="true" />
<b:column id="grade" title="角色级别" search="true" listshow="false" items="${applicationScope.A0017}" />
<b:column id="gradeName" title="角色级别" width="80" />
<b:column id="functionNames" title="功能" width="300" />
<b:column id="permissionTitles" title="权限" width="150" />
<b:column id="remark" title="备注" width="150" />
<%@ include file="/WEB-INF/views/common/grid.jsp"%>
