<%@ include file="/WEB-INF/views/common/taglibs.jsp"%>
<c:set var="gridTitle" value="内容管理" />
<c:set var="gridUrl" value="${ctx}/cms/content" />
<c:set var="gridExtra">
<a href="javascript:contentForm(false)" class="easyui-linkbutton" data-options="iconCls:'icon-add',plain:true">新增</a>
<a href="javascript:contentForm(true)" class="easyui-linkbutton" data-options="iconCls:'icon-edit',plain:true">编辑</a>
<a href="javascript:gridAction('delete','${ctx}/cms/content/delete.do')" class="easyui-linkbutton" data-options="iconCls:'icon-remove',plain:true">删除</a>
<label><input type="checkbox" onclick="subList(this.checked)">含子栏目</label>
<script>
	function contentForm(edit) {
		var id = edit ? selectedId() : '';
		if (edit && !id) return;
		var col = edit ? $('#grid').datagrid('getSelected').columnId : $('#searchForm [name=columnId]').val();
		if (!col) { $.messager.alert('提示', '请先选择栏目！'); return; }
		$.post(ctx + '/cms/column/getColumn.do', {id: col}, function(j) {
			var url = j.obj == '2' ? '/cms/image/initImageContentForm.do' : j.obj == '3' ? '/cms/file/initFileContentForm.do' : '/cms/article/initForm.do';
			openDialog(edit ? '编辑' : '新增', ctx + url + '?columnId=' + col + (edit ? '&contentId=' + id : ''));
		}, 'json');
	}
	function subList(on) {
		$('#grid').datagrid('options').url = ctx + '/cms/content/' + (on ? 'containSubList' : 'list') + '.do';
		gridSearch();
	}
</script>
</c:set>
<b:column id="id" checkbox="true" />
<b:column id="title" title="标题" width="240" search="true" />
<b:column id="columnId" title="栏目" search="true" listshow="false" treeurl="${ctx}/cms/column/getColumnList.do" />
<b:column id="columnName" title="栏目" width="120" />
<b:column id="author" title="作者" width="100" />
<b:column id="releaseDate" title="发布日期" width="100" />
<b:column id="topLevel" title="置顶级别" width="70" />
<b:column id="flag" title="状态" width="70" />
<%@ include file="/WEB-INF/views/common/grid.jsp"%>
