<%@ include file="/WEB-INF/views/common/taglibs.jsp"%>
<!DOCTYPE html><html><head><%@ include file="/WEB-INF/views/common/head.jsp"%></head><body>
<table>
<tr><td>评论对象：</td><td>${cmsComment.bodyType}</td></tr>
<tr><td>对象标题：</td><td>${fn:escapeXml(cmsComment.bodyTitle)}</td></tr>
<tr><td>标题：</td><td>${fn:escapeXml(cmsComment.title)}</td></tr>
<tr><td>内容：</td><td>${fn:escapeXml(cmsComment.content)}</td></tr>
<tr><td>评论用户：</td><td>${fn:escapeXml(cmsComment.username)}</td></tr>
<tr><td>IP：</td><td>${cmsComment.ip}</td></tr>
<tr><td>评论时间：</td><td>${cmsComment.createDate}</td></tr>
<tr><td>评论类型：</td><td>${cmsComment.type}</td></tr>
<tr><td>评论级别：</td><td>${cmsComment.level}</td></tr>
<tr><td>是否推荐：</td><td>${cmsComment.recommend}</td></tr>
<tr><td>审核状态：</td><td>${cmsComment.checkflag}</td></tr>
<tr><td>回复的评论：</td><td>${fn:escapeXml(cmsComment.replyTitle)}</td></tr>
</table>
<form id="ff" method="post" action="${ctx}/cms/cmsComment/replySave.do">
<input type="hidden" name="id" value="${cmsComment.id}">
<table>
<tr><td>回复标题：</td><td><input name="retitle" class="easyui-validatebox" data-options="required:true" style="width:300px"></td></tr>
<tr><td>回复内容：</td><td><textarea name="recontent" rows="4" style="width:400px"></textarea></td></tr>
</table>
<div style="margin:8px"><a href="javascript:submitForm('ff')" class="easyui-linkbutton" data-options="iconCls:'icon-ok'">回复</a></div>
</form></body></html>
