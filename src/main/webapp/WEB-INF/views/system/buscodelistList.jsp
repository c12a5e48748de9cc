<%@ include file="/WEB-INF/views/common/taglibs.jsp"%>
<c:set var="q" value="type=${fn:escapeXml(buscodelisttype)}&codetype=${fn:escapeXml(buscodelistcodetype)}" />
<c:set var="gridTitle" value="${fn:escapeXml(buscodelisttypename)}代码明细" />
<c:set var="gridUrl" value="${ctx}/system/buscodelist" />
<c:set var="gridActions" value="add,edit,view" />
<c:set var="formUrl" value="${gridUrl}/initForm.do?${q}" />
<c:set var="gridParams" value="{type:'${fn:escapeXml(buscodelisttype)}'}" />
<c:set var="gridExtra"><a href="javascript:delCode()" class="easyui-linkbutton" data-options="iconCls:'icon-remove',plain:true">删除</a>
<script>function delCode() { var id = selectedId(); if (id) postAndReload('${gridUrl}/delete.do', {id: id}, '确定删除所选记录？'); }</script></c:set>
<b:column id="codevalue" title="代码值" width="100" />
<b:column id="codename" title="代码名称" width="150" />
<b:column id="codeclass" title="分类" width="100" />
<b:column id="seq" title="排序号" width="60" />
<b:column id="optorg" title="操作机构" width="80" />
<%@ include file="/WEB-INF/views/common/grid.jsp"%>
