<%--
列表页公共部分：由column标签收集的列（frozenColumnList、colList）、查询字段（searchList）生成datagrid。
页面可设置：gridUrl（控制器路径，必填）、gridActions（add,edit,view,delete）、listUrl、formUrl、viewUrl、deleteUrl、
gridParams（附加查询参数的JS对象）、gridExtra（工具栏附加的HTML）、gridTitle。
--%>
<c:if test="${empty listUrl}"><c:set var="listUrl" value="${gridUrl}/list.do" /></c:if>
<c:if test="${empty formUrl}"><c:set var="formUrl" value="${gridUrl}/initForm.do" /></c:if>
<c:if test="${empty viewUrl}"><c:set var="viewUrl" value="${gridUrl}/view.do" /></c:if>
<c:if test="${empty deleteUrl}"><c:set var="deleteUrl" value="${gridUrl}/delete.do" /></c:if>
<!DOCTYPE html>
<html>
<head>
<title>${gridTitle}</title>
<%@ include file="/WEB-INF/views/common/head.jsp"%>
</head>
<body class="easyui-layout">
	<div id="toolbar">
		<form id="searchForm" onsubmit="gridSearch();return false;" style="margin:4px">
			<c:forEach items="${searchList}" var="s">
				${s.title}：
				<c:choose>
					<c:when test="${not empty s.items}">
						<select name="${s.id}" style="width:${empty s.searchwidth ? 120 : s.searchwidth}px">
							<option value="">全部</option>
							<c:forEach items="${s.items}" var="it"><option value="${it.key}">${it.value}</option></c:forEach>
						</select>
					</c:when>
					<c:when test="${not empty s.treeurl}">
						<input name="${s.id}" class="easyui-combotree" data-options="url:'${s.treeurl}'" style="width:${empty s.searchwidth ? 160 : s.searchwidth}px">
					</c:when>
					<c:otherwise>
						<input name="${s.id}" class="${s.searchtype == 'date' ? 'easyui-datebox' : ''}" style="width:${empty s.searchwidth ? 120 : s.searchwidth}px">
					</c:otherwise>
				</c:choose>
			</c:forEach>
			<c:if test="${not empty searchList}">
				<a href="javascript:gridSearch()" class="easyui-linkbutton" data-options="iconCls:'icon-search'">查询</a>
			</c:if>
		</form>
		<div style="margin:4px">
			<c:if test="${fn:contains(gridActions, 'add')}"><a href="javascript:gridAction('add','${formUrl}')" class="easyui-linkbutton" data-options="iconCls:'icon-add',plain:true">新增</a></c:if>
			<c:if test="${fn:contains(gridActions, 'edit')}"><a href="javascript:gridAction('edit','${formUrl}')" class="easyui-linkbutton" data-options="iconCls:'icon-edit',plain:true">编辑</a></c:if>
			<c:if test="${fn:contains(gridActions, 'view')}"><a href="javascript:gridAction('view','${viewUrl}')" class="easyui-linkbutton" data-options="iconCls:'icon-search',plain:true">查看</a></c:if>
			<c:if test="${fn:contains(gridActions, 'delete')}"><a href="javascript:gridAction('delete','${deleteUrl}')" class="easyui-linkbutton" data-options="iconCls:'icon-remove',plain:true">删除</a></c:if>
			${gridExtra}
		</div>
	</div>
	<div data-options="region:'center',border:false">
		<table id="grid"></table>
	</div>
	<div id="dlg" class="easyui-dialog" data-options="closed:true"></div>
	<script>
		var gridParams = ${empty gridParams ? '{}' : gridParams};
		$(function() {
			$('#grid').datagrid({url: '${listUrl}', queryParams: gridParams, toolbar: '#toolbar', fit: true,
				pagination: true, rownumbers: true, singleSelect: true, checkOnSelect: false, selectOnCheck: false,
				frozenColumns: [[<c:forEach items="${frozenColumnList}" var="col" varStatus="st">${st.first ? '' : ','}<%@ include file="/WEB-INF/views/common/gridColumn.jsp"%></c:forEach>]],
				columns: [[<c:forEach items="${colList}" var="col" varStatus="st">${st.first ? '' : ','}<%@ include file="/WEB-INF/views/common/gridColumn.jsp"%></c:forEach>]]
			});
		});
	</script>
</body>
</html>
