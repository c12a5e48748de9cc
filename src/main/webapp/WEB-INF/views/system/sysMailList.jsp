<%@ include file="/WEB-INF/views/common/taglibs.jsp"%>
<c:set var="gridTitle" value="邮件队列" />
<c:set var="gridUrl" value="${ctx}/system/sysMail" />
<c:set var="gridActions" value="add,edit,view,delete" />
<b:column id="id" checkbox="true" />
<b:column id="toAddress" title="收件地址" width="180" />
<b:column id="subject" title="主题" width="250" />
<b:column id="flag" title="发送状态" width="80" formatter="function(v){return {'0':'待发送','1':'已发送','2':'发送失败'}[v]||v}" />
<b:column id="optdate" title="操作时间" width="140" />
<%@ include file="/WEB-INF/views/common/grid.jsp"%>
