<%@ include file="/WEB-INF/views/common/taglibs.jsp"%>
<c:set var="gridTitle" value="文章管理" />
<c:set var="gridUrl" value="${ctx}/cms/article" />
<c:set var="listUrl" value="${ctx}/cms/content/list.do" />
<c:set var="formUrl" value="${ctx}/cms/article/initForm.do" />
<c:set var="gridParams" value="{contentType:'1'}" />
<c:set var="gridActions" value="add,delete" />
<c:set var="gridExtra"><a href="javascript:editArticle()" class="easyui-linkbutton" data-options="iconCls:'icon-edit',plain:true">编辑</a>
<script>function editArticle() { var id = selectedId(); if (id) openDialog('编辑', '${formUrl}?contentId=' + id + '&columnId=' + ($('#grid').datagrid('getSelected').columnId || '')); }</script></c:set>
<b:column id="id" checkbox="true" />
<b:column id="title" title="标题" width="300" search="true" />
<b:column id="columnName" title="栏目" width="120" />
<b:column id="author" title="作者" width="100" />
<b:column id="releaseDate" title="发布日期" width="100" />
<b:column id="topLevel" title="置顶级别" width="70" />
<%@ include file="/WEB-INF/views/common/grid.jsp"%>
