<%@ include file="/WEB-INF/views/common/taglibs.jsp"%>
<c:set var="gridTitle" value="系统代码" />
<c:set var="gridUrl" value="${ctx}/system/code" />
<c:set var="gridActions" value="add,edit,view,delete" />
<c:set var="gridExtra"><a href="javascript:postAndReload('${ctx}/system/code/load.do',{})" class="easyui-linkbutton" data-options="iconCls:'icon-reload',plain:true">加载代码</a></c:set>
<b:column id="id" checkbox="true" />
<b:column id="type" title="代码类别" width="100" search="true" />
<b:column id="typename" title="类别名称" width="150" search="true" />
<b:column id="codevalue" title="代码值" width="100" />
<b:column id="codename" title="代码名称" width="150" />
<b:column id="seq" title="排序号" width="60" />
<%@ include file="/WEB-INF/views/common/grid.jsp"%>
