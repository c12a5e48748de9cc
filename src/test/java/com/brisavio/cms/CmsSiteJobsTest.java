/*
 * Exercises the site-management screens end to end through HTTP: comments with replies and
 * approval, access counts, links, messages, online service accounts, sites and site menus. Login
 * and dictionary loading run once for the whole class, so all tests share one admin session. The
 * save helper asserts the success message and pulls the new record's id out of the response, and
 * delete asserts removal both in the reply and in the list. Some rows are inserted directly with
 * fixed ids, relying on the database being rebuilt when WebTestSupport starts.
 */
package com.brisavio.cms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.brisavio.WebTestSupport;
import com.brisavio.cms.service.CmsCountService;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * 评论、访问统计、友情链接、留言、在线客服、站点、站点菜单
 */
public class CmsSiteJobsTest extends WebTestSupport {

	@BeforeClass
	public static void setUp() throws Exception {
		login();
		post("/system/code/load.do");
		post("/system/sqlcode/load.do");
	}

	/** 保存并返回新记录的id */
	static String save(String path, String... params) throws Exception {
		String r = post(path, params);
		assertTrue(r, r.contains("保存成功"));
		// Only the first "id" field whose value is all word characters is taken; an id such as
		// "T1-01" would not match as a whole.
		Matcher m = Pattern.compile("\"id\":\"(\\w+)\"").matcher(r);
		assertTrue(r, m.find());
		return m.group(1);
	}

	static void delete(String base, String id, String name) throws Exception {
		assertTrue(post(base + "/delete.do", "ids", id).contains("删除成功"));
		// Checks the first 1000 rows for the name, so a listing larger than that could hide a
		// leftover record.
		assertFalse(post(base + "/list.do", "rows", "1000").contains(name));
	}

	@Test
	public void comments() throws Exception {
		String b = "/cms/cmsComment";
		String id = save(b + "/save.do", "id", "", "title", "评论T1", "bodyType", "1", "bodyTitle", "文章T1", "type", "1",
				"level", "1", "recommend", "1", "checkflag", "0");
		String list = post(b + "/list.do", "bodyTitle", "文章T1");
		// A comment saved with checkflag 0 shows as not yet checked, and its body type is shown by
		// name.
		assertTrue(list, list.contains("评论T1") && list.contains("未审核") && list.contains("\"bodyType\":\"文章\""));
		save(b + "/save.do", "id", id, "title", "评论T2", "bodyType", "1", "bodyTitle", "文章T1", "checkflag", "0");
		assertTrue(get(b + "/initForm.do?id=" + id).contains("评论T2"));
		String view = get(b + "/view.do?id=" + id);
		assertTrue(view, view.contains("<td>匿名</td>") && view.contains("<td>文章</td>") && view.contains("<td>未审核</td>"));
		// Replying creates a separate comment row, titled by retitle, that points back to the
		// original.
		save(b + "/replySave.do", "id", id, "retitle", "回复T1", "recontent", "谢谢");
		list = post(b + "/list.do", "bodyTitle", "文章T1", "checkflag", "1");
		// Filtering on checkflag 1 shows the reply but not the original until check.do approves
		// it.
		assertTrue(list, list.contains("回复T1") && !list.contains("评论T2"));
		String reply = jdbc().queryForObject("select id from cms_comment where title='回复T1'", String.class);
		view = get(b + "/view.do?id=" + reply);
		// The reply's view shows the replying user's name and the original comment's title.
		assertTrue(view, view.contains("系统管理员") && view.contains("<td>回复</td>") && view.contains("<td>评论T2</td>"));
		assertTrue(post(b + "/check.do", "ids", id).contains("审核通过"));
		assertTrue(post(b + "/list.do", "bodyTitle", "文章T1", "checkflag", "1").contains("评论T2"));
		delete(b, id + "," + reply, "文章T1");
		// 其他机构的评论不列出
		jdbc().update("insert into cms_comment (id, bodyTitle, title, datastate, optorg) values ('cms2cmt9', '文章T9', '评论T9', '1', '2001')");
		assertTrue(post(b + "/list.do", "bodyTitle", "文章T9").contains("\"total\":0"));
	}

	@Test
	public void counts() throws Exception {
		jdbc().update("insert into cms_content (id, title, columnId, datastate, optorg) values ('cms2cnt1', '统计内容C1', '10', '1', '1001')");
		String b = "/cms/cmsCount";
		String id = save(b + "/save.do", "id", "", "contentid", "cms2cnt1", "type", "2", "count", "5", "period", "20260101");
		String list = post(b + "/list.do", "title", "统计内容C1");
		// Type 2 is listed by display name, and the content's column is resolved to its name
		// through the joined content row.
		assertTrue(list, list.contains("\"total\":1") && list.contains("通知公告") && list.contains("\"type\":\"下载\""));
		assertTrue(get(b + "/initForm.do?id=" + id).contains("value=\"2\" selected"));
		assertTrue(get(b + "/view.do?id=" + id).contains("下载"));
		// The update changes type, count and period on the same record; the list then shows count
		// 6.
		save(b + "/save.do", "id", id, "contentid", "cms2cnt1", "type", "1", "count", "6", "period", "20260102");
		assertTrue(post(b + "/list.do", "title", "统计内容C1").contains("\"count\":6"));
		delete(b, id, "统计内容C1");
		// 其他机构内容的统计不列出
		jdbc().update("insert into cms_content (id, title, columnId, datastate, optorg) values ('cms2cnt2', '统计内容C2', '10', '1', '2001')");
		jdbc().update("insert into cms_count (id, contentid, type, count) values ('cms2cnt2', 'cms2cnt2', '1', 1)");
		assertTrue(post(b + "/list.do", "title", "统计内容C2").contains("\"total\":0"));
		// The service lookup by content id and type still finds the other organisation's count, so
		// only the list screen filters by organisation.
		assertEquals(Integer.valueOf(1), bean(CmsCountService.class).findOne("cms2cnt2", "1").getCount());
	}

	@Test
	public void linksMessagesOnlineSitesMenus() throws Exception {
		String id = save("/cms/cmsLink/save.do", "id", "", "linkName", "链接L1", "url", "http://l1", "type", "1", "orgId", "10");
		String list = post("/cms/cmsLink/list.do", "linkName", "链接L1", "type", "1");
		// Type and organisation are both shown by display name in the list.
		assertTrue(list, list.contains("文字链接") && list.contains("总公司"));
		save("/cms/cmsLink/save.do", "id", id, "linkName", "链接L2", "type", "2", "orgId", "10");
		assertTrue(get("/cms/cmsLink/view.do?id=" + id).contains("图片链接"));
		delete("/cms/cmsLink", id, "链接L2");

		id = save("/cms/cmsMessage/save.do", "id", "", "parentid", "", "title", "留言M1", "content", "c");
		// Saving with parentid creates a child message, and the child's form shows its parent's
		// id.
		String child = save("/cms/cmsMessage/save.do", "id", "", "parentid", id, "title", "留言M2");
		assertTrue(get("/cms/cmsMessage/initForm.do?id=" + child).contains(id));
		save("/cms/cmsMessage/save.do", "id", id, "title", "留言M3");
		assertTrue(post("/cms/cmsMessage/list.do", "title", "留言M3").contains("\"total\":1"));
		// Both messages are deleted together; the shared title prefix "留言M" is then checked as
		// absent.
		delete("/cms/cmsMessage", id + "," + child, "留言M");

		id = save("/cms/cmsOnline/save.do", "id", "", "name", "客服O1", "account", "qq1", "orgId", "1001");
		assertTrue(post("/cms/cmsOnline/list.do", "orgId", "1001").contains("信息部"));
		save("/cms/cmsOnline/save.do", "id", id, "name", "客服O2", "orgId", "1001");
		assertTrue(get("/cms/cmsOnline/view.do?id=" + id).contains("客服O2"));
		delete("/cms/cmsOnline", id, "客服O");

		String form = get("/cms/cmsSite/initForm.do");
		// The site form offers only some organisations, not every one known to the system.
		assertTrue(form, form.contains("总公司") && !form.contains("信息部"));
		id = save("/cms/cmsSite/save.do", "id", "", "name", "站点S1", "domain", "s1.cn", "orgId", "10");
		assertTrue(post("/cms/cmsSite/list.do", "rows", "1000").contains("总公司"));
		save("/cms/cmsSite/save.do", "id", id, "name", "站点S2", "orgId", "10");
		assertTrue(get("/cms/cmsSite/view.do?id=" + id).contains("站点S2"));
		delete("/cms/cmsSite", id, "站点S");

		id = save("/cms/sysMenu/save.do", "id", "", "name", "菜单U1", "url", "/u1", "pid", "", "seq", "1");
		save("/cms/sysMenu/save.do", "id", id, "name", "菜单U2", "seq", "2");
		assertTrue(post("/cms/sysMenu/list.do", "name", "菜单U2").contains("\"seq\":2"));
		delete("/cms/sysMenu", id, "菜单U2");
		// A direct count also confirms that the menu row is gone from the table, not just from the
		// list.
		assertEquals(0, (int) jdbc().queryForObject("select count(*) from sys_menu where name like '菜单U%'", Integer.class));
	}

	@Test
	public void viewsRender() throws Exception {
		// Each row gives the resource, a marker for the list page, one for the form and one for
		// the view; null skips the view check.
		String[][] pages = { { "cmsComment", "评论管理", "对象标题", "回复内容" }, { "cmsCount", "访问统计", "统计类型", "计数日期" },
				{ "cmsLink", "友情链接", "链接名称", "链接地址" }, { "cmsMessage", "留言管理", "内容：", null },
				{ "cmsOnline", "在线客服", "客服账号", "客服类型" }, { "cmsSite", "站点管理", "站点描述", "站点域名" },
				{ "sysMenu", "站点菜单", "上级菜单", null } };
		for (String[] p : pages) {
			String b = "/cms/" + p[0];
			assertTrue(p[0], get(b + "/initList.do").contains(p[1]) && status == 200);
			assertTrue(p[0], get(b + "/initForm.do").contains(p[2]) && status == 200);
			if (p[3] != null) {
				assertTrue(p[0], get(b + "/view.do").contains(p[3]) && status == 200);
			}
		}
	}
}
