<%@ include file="/WEB-INF/views/common/taglibs.jsp"%>
<c:set var="gridTitle" value="留言管理" />
<c:set var="gridUrl" value="${ctx}/cms/cmsMessage" />
<c:set var="gridActions" value="add,edit,delete" />
<b:column id="id" checkbox="true" />
<b:column id="title" title="标题" width="240" search="true" />
<b:column id="content" title="内容" width="300" />
<b:column id="releaseSysDate" title="发布时间" width="140" />
<%@ include file="/WEB-INF/views/common/grid.jsp"%>
