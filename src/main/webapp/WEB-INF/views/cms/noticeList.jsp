<%@ include file="/WEB-INF/views/common/taglibs.jsp"%>
<c:set var="gridTitle" value="通知公告" />
<c:set var="gridUrl" value="${ctx}/cms/content" />
<c:set var="gridParams" value="{columnId:'10'}" />
<c:set var="formUrl" value="${ctx}/cms/article/initNoticeForm.do" />
<c:set var="deleteUrl" value="${ctx}/cms/article/delete.do" />
<c:set var="gridActions" value="add,delete" />
<c:set var="gridExtra"><a href="javascript:editNotice()" class="easyui-linkbutton" data-options="iconCls:'icon-edit',plain:true">编辑</a>
<script>function editNotice() { var id = selectedId(); if (id) openDialog('编辑', '${formUrl}?contentId=' + id); }</script></c:set>
<b:column id="id" checkbox="true" />
<b:column id="title" title="标题" width="300" search="true" />
<b:column id="author" title="作者" width="100" />
<b:column id="releaseDate" title="发布日期" width="100" />
<b:column id="topLevel" title="置顶级别" width="70" />
<%@ include file="/WEB-INF/views/common/grid.jsp"%>
