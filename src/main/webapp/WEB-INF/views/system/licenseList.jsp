<%@ include file="/WEB-INF/views/common/taglibs.jsp"%>
<c:set var="gridTitle" value="授权管理" />
<c:set var="gridUrl" value="${ctx}/system/license" />
<c:set var="listUrl" value="${ctx}/system/license/licenseList.do" />
<c:set var="gridActions" value="add,edit,delete" />
<c:set var="gridExtra"><a href="javascript:void(0)" onclick="var id=selectedId();if(id)location.href='${ctx}/system/license/getLicense.do?id='+id" class="easyui-linkbutton" data-options="iconCls:'icon-save',plain:true">下载授权文件</a></c:set>
<b:column id="id" checkbox="true" />
<b:column id="company" title="单位名称" width="200" search="true" />
<b:column id="companyid" title="单位编号" width="100" />
<b:column id="ip" title="授权IP" width="120" />
<b:column id="maxuser" title="最大用户数" width="80" />
<b:column id="expiresdate" title="到期日期" width="100" />
<b:column id="createdate" title="创建时间" width="140" />
<%@ include file="/WEB-INF/views/common/grid.jsp"%>
