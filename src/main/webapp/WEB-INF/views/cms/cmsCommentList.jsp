<%@ include file="/WEB-INF/views/common/taglibs.jsp"%>
<c:set var="gridTitle" value="评论管理" />
<c:set var="gridUrl" value="${ctx}/cms/cmsComment" />
<c:set var="gridActions" value="add,edit,view,delete" />
<c:set var="gridExtra"><script>function checkComments(){var ids=checkedIds();if(!ids){$.messager.alert('提示','请先勾选要审核的记录！');return;}postAndReload('${ctx}/cms/cmsComment/check.do',{ids:ids},'确定审核通过所选评论？');}</script><a href="javascript:checkComments()" class="easyui-linkbutton" data-options="iconCls:'icon-ok',plain:true">审核</a></c:set>
<b:column id="id" checkbox="true" />
<b:column id="title" title="标题" width="200" />
<b:column id="bodyType" title="评论对象" width="80" search="true" items="${applicationScope.A0058}" />
<b:column id="bodyTitle" title="对象标题" width="200" search="true" />
<b:column id="createDate" title="评论时间" width="140" />
<b:column id="ip" title="IP" width="110" />
<b:column id="checkflag" title="审核状态" width="80" search="true" items="${applicationScope.A0006}" />
<%@ include file="/WEB-INF/views/common/grid.jsp"%>
