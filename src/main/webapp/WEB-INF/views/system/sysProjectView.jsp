<%@ include file="/WEB-INF/views/common/taglibs.jsp"%>
<!DOCTYPE html><html><head><title>项目</title><%@ include file="/WEB-INF/views/common/head.jsp"%></head><body>
<table style="margin:8px">
<tr><td>项目名称：</td><td>${fn:escapeXml(sysProject.projectName)}</td></tr>
<tr><td>项目编号：</td><td>${fn:escapeXml(sysProject.code)}</td></tr>
<tr><td>项目分类：</td><td>${empty applicationScope.A3101[sysProject.classification] ? sysProject.classification : applicationScope.A3101[sysProject.classification]}</td></tr>
<tr><td>项目级别：</td><td>${empty applicationScope.A0018[sysProject.grade] ? sysProject.grade : applicationScope.A0018[sysProject.grade]}</td></tr>
<tr><td>上级项目：</td><td><form:form id="ff" modelAttribute="sysProject"><b:combotree name="parentid" url="${ctx}/system/sysProject/getProjectTree.do" readonly="true" onlyselectleaf="false" cssStyle="width:250px" /></form:form></td></tr>
<tr><td>操作时间：</td><td>${sysProject.optdate}</td></tr>
</table>
</body></html>
