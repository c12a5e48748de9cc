<%@ include file="/WEB-INF/views/common/taglibs.jsp"%>
<!DOCTYPE html><html><head><title>上传${filters_title}</title><%@ include file="/WEB-INF/views/common/head.jsp"%>
<script src="${ctx}/plupload/plupload.full.min.js"></script><script src="${ctx}/plupload/i18n/zh_CN.js"></script></head><body>
<div id="container" style="padding:5px"><a id="pickfiles" href="javascript:void(0)" class="easyui-linkbutton">选择文件</a> <a id="uploadfiles" href="javascript:void(0)" class="easyui-linkbutton">开始上传</a>
<span>${filters_title} ${filters_extensions}</span></div>
<div id="filelist" style="padding:5px"></div>
<script>
var uploaded = [], maxcount = parseInt('${fn:escapeXml(maxcount)}');
var uploader = new plupload.Uploader({browse_button: 'pickfiles', container: 'container', chunk_size: '2mb',
	url: '${ctx}/system/plupload/upload.do?filetype=${filetype}&width=${fn:escapeXml(width)}&height=${fn:escapeXml(height)}',
	filters: {max_file_size: '${fn:escapeXml(max_file_size)}'<c:if test="${not empty filters_extensions}">, mime_types: [{title: '${filters_title}', extensions: '${filters_extensions}'}]</c:if>},
	init: {
		FilesAdded: function(up, files) {
			if (maxcount && up.files.length > maxcount) up.splice(maxcount);
			plupload.each(files, function(f) {
				if (up.getFile(f.id)) $('#filelist').append('<div id="' + f.id + '">' + f.name + ' (' + plupload.formatSize(f.size) + ') <b></b></div>');
			});
		},
		UploadProgress: function(up, f) { $('#' + f.id + ' b').text(f.percent + '%'); },
		FileUploaded: function(up, f, r) {
			var j = $.parseJSON(r.response), ok = j.status == 'true';
			if (ok) uploaded.push({name: f.name, newName: j.newName});
			$('#' + f.id + ' b').text(ok ? '完成' : '失败');
		},
		UploadComplete: function() { if (parent.afterUpload) parent.afterUpload(uploaded, '${filetype}'); },
		Error: function(up, e) { $.messager.alert('提示', e.message + (e.file ? '：' + e.file.name : '')); }
	}});
uploader.init();
$('#uploadfiles').click(function() { uploader.start(); });
</script>
</body></html>
