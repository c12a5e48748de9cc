-- 初始数据：首次启动（sys_user为空）时由applicationContext.xml中的DataSourceInitializer执行
-- 机构：id按上级id加两位序号嵌套
INSERT INTO sys_org (id, name, orgtype, parentid) VALUES ('10', '总公司', '1', NULL);
INSERT INTO sys_org (id, name, orgtype, parentid) VALUES ('1001', '信息部', '2', '10');
-- 超级管理员admin，密码admin123（SHA-1，1024次迭代，十六进制盐值）
INSERT INTO sys_user (id, loginName, name, password, salt, status, usertype, orgid, email, registerDate) VALUES ('1', 'admin', '系统管理员', 'ca95aa5937a9e577d6f5398f64f4df93eff22899', '5a3c9e1f7b2d4c6e', '1', '1', '1001', 'admin@localhost', '2026-01-01 00:00:00');
INSERT INTO sys_role (id, name, grade, orgid, remark) VALUES ('1', '系统管理员', '1', '1001', '拥有全部功能');
INSERT INTO sys_user_role (user_id, role_id) VALUES ('1', '1');
-- 功能树：根为"0"，一级菜单及各列表页
INSERT INTO sys_function (id, name, url, icon, orderno, type, status, grade, onhomepage, isIframe, parentid) VALUES ('0', '系统功能', NULL, NULL, 0, '1', '1', '0', '0', '0', NULL);
INSERT INTO sys_function (id, name, url, icon, orderno, type, status, grade, onhomepage, isIframe, parentid) VALUES ('01', '系统管理', NULL, 'icon-sys', 1, '1', '1', '1', '0', '1', '0');
INSERT INTO sys_function (id, name, url, icon, orderno, type, status, grade, onhomepage, isIframe, parentid) VALUES ('0101', '用户管理', '/system/user/initList.do', 'icon-nav', 1, '1', '1', '2', '0', '1', '01');
INSERT INTO sys_function (id, name, url, icon, orderno, type, status, grade, onhomepage, isIframe, parentid) VALUES ('0102', '管理员', '/system/user/initAdminUserList.do', 'icon-nav', 2, '1', '1', '2', '0', '1', '01');
INSERT INTO sys_function (id, name, url, icon, orderno, type, status, grade, onhomepage, isIframe, parentid) VALUES ('0103', '项目用户', '/system/user/initProjectUserList.do', 'icon-nav', 3, '1', '1', '2', '0', '1', '01');
INSERT INTO sys_function (id, name, url, icon, orderno, type, status, grade, onhomepage, isIframe, parentid) VALUES ('0104', '角色管理', '/system/role/initList.do', 'icon-nav', 4, '1', '1', '2', '0', '1', '01');
INSERT INTO sys_function (id, name, url, icon, orderno, type, status, grade, onhomepage, isIframe, parentid) VALUES ('0105', '功能管理', '/system/function/initList.do', 'icon-nav', 5, '1', '1', '2', '0', '1', '01');
INSERT INTO sys_function (id, name, url, icon, orderno, type, status, grade, onhomepage, isIframe, parentid) VALUES ('0106', '机构管理', '/system/org/initList.do', 'icon-nav', 6, '1', '1', '2', '0', '1', '01');
INSERT INTO sys_function (id, name, url, icon, orderno, type, status, grade, onhomepage, isIframe, parentid) VALUES ('0107', '权限管理', '/system/sysPermission/initList.do', 'icon-nav', 7, '1', '1', '2', '0', '1', '01');
INSERT INTO sys_function (id, name, url, icon, orderno, type, status, grade, onhomepage, isIframe, parentid) VALUES ('0108', '项目管理', '/system/sysProject/initList.do', 'icon-nav', 8, '1', '1', '2', '0', '1', '01');
INSERT INTO sys_function (id, name, url, icon, orderno, type, status, grade, onhomepage, isIframe, parentid) VALUES ('0109', '项目角色', '/system/sysUserProjectRole/initList.do', 'icon-nav', 9, '1', '1', '2', '0', '1', '01');
INSERT INTO sys_function (id, name, url, icon, orderno, type, status, grade, onhomepage, isIframe, parentid) VALUES ('02', '数据字典', NULL, 'icon-sys', 2, '1', '1', '1', '0', '1', '0');
INSERT INTO sys_function (id, name, url, icon, orderno, type, status, grade, onhomepage, isIframe, parentid) VALUES ('0201', '系统代码', '/system/code/initList.do', 'icon-nav', 1, '1', '1', '2', '0', '1', '02');
INSERT INTO sys_function (id, name, url, icon, orderno, type, status, grade, onhomepage, isIframe, parentid) VALUES ('0202', '业务代码', '/system/buscode/initList.do', 'icon-nav', 2, '1', '1', '2', '0', '1', '02');
INSERT INTO sys_function (id, name, url, icon, orderno, type, status, grade, onhomepage, isIframe, parentid) VALUES ('0203', 'SQL代码', '/system/sqlcode/initList.do', 'icon-nav', 3, '1', '1', '2', '0', '1', '02');
INSERT INTO sys_function (id, name, url, icon, orderno, type, status, grade, onhomepage, isIframe, parentid) VALUES ('0204', '业务关键号', '/business/sysBuskeytable/initList.do', 'icon-nav', 4, '1', '1', '2', '0', '1', '02');
INSERT INTO sys_function (id, name, url, icon, orderno, type, status, grade, onhomepage, isIframe, parentid) VALUES ('03', '系统维护', NULL, 'icon-sys', 3, '1', '1', '1', '0', '1', '0');
INSERT INTO sys_function (id, name, url, icon, orderno, type, status, grade, onhomepage, isIframe, parentid) VALUES ('0301', '授权管理', '/system/license/initList.do', 'icon-nav', 1, '1', '1', '2', '0', '1', '03');
INSERT INTO sys_function (id, name, url, icon, orderno, type, status, grade, onhomepage, isIframe, parentid) VALUES ('0302', '系统日志', '/system/sysLog/initList.do', 'icon-nav', 2, '1', '1', '2', '0', '1', '03');
INSERT INTO sys_function (id, name, url, icon, orderno, type, status, grade, onhomepage, isIframe, parentid) VALUES ('0303', '邮件队列', '/system/sysMail/initList.do', 'icon-nav', 3, '1', '1', '2', '0', '1', '03');
INSERT INTO sys_function (id, name, url, icon, orderno, type, status, grade, onhomepage, isIframe, parentid) VALUES ('0304', '任务管理', '/system/sysTask/initList.do', 'icon-nav', 4, '1', '1', '2', '0', '1', '03');
INSERT INTO sys_function (id, name, url, icon, orderno, type, status, grade, onhomepage, isIframe, parentid) VALUES ('04', '内容管理', NULL, 'icon-sys', 4, '1', '1', '1', '0', '1', '0');
INSERT INTO sys_function (id, name, url, icon, orderno, type, status, grade, onhomepage, isIframe, parentid) VALUES ('0401', '栏目管理', '/cms/column/initList.do', 'icon-nav', 1, '1', '1', '2', '0', '1', '04');
INSERT INTO sys_function (id, name, url, icon, orderno, type, status, grade, onhomepage, isIframe, parentid) VALUES ('0402', '内容管理', '/cms/content/initList.do', 'icon-nav', 2, '1', '1', '2', '0', '1', '04');
INSERT INTO sys_function (id, name, url, icon, orderno, type, status, grade, onhomepage, isIframe, parentid) VALUES ('0403', '通知公告', '/cms/content/initNoticeList.do', 'icon-nav', 3, '1', '1', '2', '0', '1', '04');
INSERT INTO sys_function (id, name, url, icon, orderno, type, status, grade, onhomepage, isIframe, parentid) VALUES ('0404', '文章管理', '/cms/article/initList.do', 'icon-nav', 4, '1', '1', '2', '0', '1', '04');
INSERT INTO sys_function (id, name, url, icon, orderno, type, status, grade, onhomepage, isIframe, parentid) VALUES ('0405', '评论管理', '/cms/cmsComment/initList.do', 'icon-nav', 5, '1', '1', '2', '0', '1', '04');
INSERT INTO sys_function (id, name, url, icon, orderno, type, status, grade, onhomepage, isIframe, parentid) VALUES ('0406', '访问统计', '/cms/cmsCount/initList.do', 'icon-nav', 6, '1', '1', '2', '0', '1', '04');
INSERT INTO sys_function (id, name, url, icon, orderno, type, status, grade, onhomepage, isIframe, parentid) VALUES ('0407', '友情链接', '/cms/cmsLink/initList.do', 'icon-nav', 7, '1', '1', '2', '0', '1', '04');
INSERT INTO sys_function (id, name, url, icon, orderno, type, status, grade, onhomepage, isIframe, parentid) VALUES ('0408', '留言管理', '/cms/cmsMessage/initList.do', 'icon-nav', 8, '1', '1', '2', '0', '1', '04');
INSERT INTO sys_function (id, name, url, icon, orderno, type, status, grade, onhomepage, isIframe, parentid) VALUES ('0409', '在线客服', '/cms/cmsOnline/initList.do', 'icon-nav', 9, '1', '1', '2', '0', '1', '04');
INSERT INTO sys_function (id, name, url, icon, orderno, type, status, grade, onhomepage, isIframe, parentid) VALUES ('0410', '站点管理', '/cms/cmsSite/initList.do', 'icon-nav', 10, '1', '1', '2', '0', '1', '04');
INSERT INTO sys_function (id, name, url, icon, orderno, type, status, grade, onhomepage, isIframe, parentid) VALUES ('0411', '站点菜单', '/cms/sysMenu/initList.do', 'icon-nav', 11, '1', '1', '2', '0', '1', '04');
INSERT INTO sys_role_function (role_id, function_id) VALUES ('1', '01'), ('1', '0101'), ('1', '0102'), ('1', '0103'), ('1', '0104'), ('1', '0105'), ('1', '0106'), ('1', '0107'), ('1', '0108'), ('1', '0109'), ('1', '02'), ('1', '0201'), ('1', '0202'), ('1', '0203'), ('1', '0204'), ('1', '03'), ('1', '0301'), ('1', '0302'), ('1', '0303'), ('1', '0304'), ('1', '04'), ('1', '0401'), ('1', '0402'), ('1', '0403'), ('1', '0404'), ('1', '0405'), ('1', '0406'), ('1', '0407'), ('1', '0408'), ('1', '0409'), ('1', '0410'), ('1', '0411');
-- 系统代码
INSERT INTO sys_code (id, type, typename, codevalue, codename, seq) VALUES
('A0001-1', 'A0001', '是否', '1', '是', 1),
('A0001-0', 'A0001', '是否', '0', '否', 2),
('A0005-1', 'A0005', '状态', '1', '正常', 1),
('A0005-0', 'A0005', '状态', '0', '禁用', 2),
('A0006-0', 'A0006', '审核状态', '0', '未审核', 1),
('A0006-1', 'A0006', '审核状态', '1', '已审核', 2),
('A0010-1', 'A0010', '日志类型', '1', '登录', 1),
('A0010-2', 'A0010', '日志类型', '2', '操作', 2),
('A0015-1', 'A0015', '功能类型', '1', '菜单', 1),
('A0015-2', 'A0015', '功能类型', '2', '按钮', 2),
('A0016-0', 'A0016', '功能级别', '0', '根', 1),
('A0016-1', 'A0016', '功能级别', '1', '一级', 2),
('A0016-2', 'A0016', '功能级别', '2', '二级', 3),
('A0016-3', 'A0016', '功能级别', '3', '三级', 4),
('A0017-1', 'A0017', '角色级别', '1', '系统角色', 1),
('A0017-2', 'A0017', '角色级别', '2', '项目角色', 2),
('A0018-1', 'A0018', '项目级别', '1', '重点项目', 1),
('A0018-2', 'A0018', '项目级别', '2', '一般项目', 2),
('A0050-1', 'A0050', '栏目类型', '1', '文章', 1),
('A0050-2', 'A0050', '栏目类型', '2', '图片', 2),
('A0050-3', 'A0050', '栏目类型', '3', '文件', 3),
('A0050-4', 'A0050', '栏目类型', '4', '通知', 4),
('A0056-0', 'A0056', '发布状态', '0', '未发布', 1),
('A0056-1', 'A0056', '发布状态', '1', '已发布', 2),
('A0057-1', 'A0057', '统计类型', '1', '浏览', 1),
('A0057-2', 'A0057', '统计类型', '2', '下载', 2),
('A0058-1', 'A0058', '评论对象', '1', '文章', 1),
('A0058-2', 'A0058', '评论对象', '2', '图片', 2),
('A0058-3', 'A0058', '评论对象', '3', '文件', 3),
('A0059-1', 'A0059', '链接类型', '1', '文字链接', 1),
('A0059-2', 'A0059', '链接类型', '2', '图片链接', 2),
('A3003-1', 'A3003', '性别', '1', '男', 1),
('A3003-2', 'A3003', '性别', '2', '女', 2),
('A3101-1', 'A3101', '项目分类', '1', '研发', 1),
('A3101-2', 'A3101', '项目分类', '2', '实施', 2),
('A3901-1', 'A3901', '评论类型', '1', '评论', 1),
('A3901-2', 'A3901', '评论类型', '2', '回复', 2),
('A3902-1', 'A3902', '评论级别', '1', '好评', 1),
('A3902-2', 'A3902', '评论级别', '2', '中评', 2),
('A3902-3', 'A3902', '评论级别', '3', '差评', 3);
-- SQL代码：结果为(代码值, 代码名称)
INSERT INTO sys_sqlcode (id, type, typename, hql) VALUES ('CMSCOLUMN', 'CMSCOLUMN', '栏目', 'select a.id, a.name from CmsColumn a');
-- 栏目：通知公告的栏目id为"10"
INSERT INTO cms_column (id, name, code, type, orgId, parentid) VALUES ('10', '通知公告', '100', '4', '1001', NULL);
-- 行政区划
INSERT INTO sys_district (id, name) VALUES ('110000', '北京市'), ('110100', '北京市市辖区'), ('110101', '东城区'), ('110102', '西城区'), ('320000', '江苏省'), ('320100', '南京市'), ('320102', '玄武区'), ('320104', '秦淮区'), ('320200', '无锡市'), ('320205', '锡山区');
