<meta charset="UTF-8">
<link rel="stylesheet" href="${ctx}/jquery-easyui/css/easyui.css">
<script src="${ctx}/jquery-easyui/js/jquery.min.js"></script>
<script src="${ctx}/jquery-easyui/js/jquery.easyui.min.js"></script>
<script src="${ctx}/jquery-easyui/locale/easyui-lang-zh_CN.js"></script>
<script src="${ctx}/static/common.js"></script>
<script>var ctx = '${ctx}';</script>
