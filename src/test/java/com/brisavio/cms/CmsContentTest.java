/*
 * Runs the content-management features end to end through HTTP: columns, their contents, articles
 * and notices, and the files and images attached to a content. The helpers column and content
 * create records via the save endpoints and return their ids, ok asserts a JSON success flag, and
 * rows extracts the "rows" array as text for substring checks. Each test logs in again and reloads
 * the code dictionaries first, because column names are shown through a cached SQL-code map. Names
 * carry System.nanoTime so records from different tests and runs never collide.
 */
package com.brisavio.cms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.brisavio.WebTestSupport;
import com.fasterxml.jackson.databind.JsonNode;

import org.junit.Before;
import org.junit.Test;

/**
 * 栏目、内容、文章与公告、内容的附件与图片
 */
public class CmsContentTest extends WebTestSupport {

	static JsonNode ok(String s) throws Exception {
		JsonNode j = json(s);
		// The raw response is the assertion message, so a failure shows what the server returned.
		assertTrue(s, j.get("success").asBoolean());
		return j;
	}

	static String rows(String path, String... params) throws Exception {
		// Returned as JSON text, so an empty result is exactly "[]".
		return json(post(path, params)).get("rows").toString();
	}

	/** 新建栏目，返回id */
	static String column(String name, String type, String parentId) throws Exception {
		// code+0 makes the database compare codes numerically, so "99" and "100" give 101 rather
		// than a text maximum.
		String code = String.valueOf(jdbc().queryForObject("select max(code+0)+1 from cms_column where orgId='1001'", Integer.class));
		ok(post("/cms/column/save.do", "id", "", "name", name, "code", code, "type", type, "parentId", parentId));
		// The SQL-code cache is reloaded so later pages and lists resolve the new column's name.
		post("/system/sqlcode/load.do");
		// Looking up by name needs the name to be unique; queryForObject throws when zero rows or
		// more than one row match.
		return jdbc().queryForObject("select id from cms_column where name=?", String.class, name);
	}

	static String content(String columnId, String title) throws Exception {
		return ok(post("/cms/content/save.do", "id", "", "columnId", columnId, "title", title, "orgId", "1001")).get("obj").asText();
	}

	@Before
	public void setUp() throws Exception {
		// Runs before every test, so each test starts with a fresh admin session and freshly
		// loaded dictionaries.
		login();
		post("/system/code/load.do");
		post("/system/sqlcode/load.do");
	}

	@Test
	public void columns() throws Exception {
		String n = "栏目" + System.nanoTime();
		String next = jdbc().queryForObject("select max(code+0)+1 from cms_column where orgId='1001'", String.class);
		// The new-column form must propose the next free numeric code as its default value.
		assertTrue(get("/cms/column/initForm.do").contains("value=\"" + next + "\""));
		String p = column(n, "1", "");
		String c = column(n + "子", "2", p);
		String code = jdbc().queryForObject("select code from cms_column where id=?", String.class, c);
		// 代号重复：新增、修改都拒绝
		String dup = post("/cms/column/save.do", "id", "", "name", "x", "code", code, "type", "1", "parentId", "");
		assertEquals("栏目代号已经存在，请重新输入！", json(dup).get("msg").asText());
		// Updating the parent with the child's code is rejected just like a new record, so the
		// duplicate check does not exclude only the record's own id.
		dup = post("/cms/column/save.do", "id", p, "name", n, "code", code, "type", "1", "parentId", "");
		assertEquals("栏目代号已经存在，请重新输入！", json(dup).get("msg").asText());
		String list = rows("/cms/column/list.do", "name", n, "rows", "50");
		// The two saved type codes must show as their display names in the list rather than as raw
		// codes.
		assertTrue(list, list.contains("\"parentName\":\"" + n + "\"") && list.contains("\"type\":\"图片\"") && list.contains("\"type\":\"文章\""));
		assertTrue(get("/cms/column/initForm.do?id=" + c).contains(n + "子"));
		ok(post("/cms/column/save.do", "id", c, "name", n + "改", "code", code, "type", "3", "parentId", p));
		assertEquals("3", json(post("/cms/column/getColumn.do", "id", c)).get("obj").asText());
		String tree = post("/cms/column/getColumnList.do");
		// The tree node format is id, text, pid, and text must already reflect the rename.
		assertTrue(tree, tree.contains("\"id\":\"" + c + "\",\"text\":\"" + n + "改\",\"pid\":\"" + p + "\""));
		String byParam = post("/cms/column/getColumnListByParam.do", "parentId", p);
		assertTrue(byParam, byParam.startsWith("[{\"id\":\"" + c) && json(byParam).size() == 1);
		// 角色的栏目：含其父栏目
		assertFalse(post("/cms/column/getRoleColumnList.do").contains(c));
		// The mapping is removed again right after the request, before the assertion, so a failing
		// assertion cannot leave the role linked to this column.
		jdbc().update("insert into sys_role_column (role_id, column_id) values ('1', ?)", c);
		String role = post("/cms/column/getRoleColumnList.do");
		jdbc().update("delete from sys_role_column where column_id=?", c);
		assertTrue(role, role.contains("\"id\":\"" + c) && role.contains("\"id\":\"" + p));
		// The child is deleted before its parent, and the final list check confirms both are gone.
		ok(post("/cms/column/delete.do", "ids", c));
		ok(post("/cms/column/delete.do", "ids", p));
		assertEquals("[]", rows("/cms/column/list.do", "name", n));
	}

	@Test
	public void firstColumnCodeOfAnOrganisation() throws Exception {
		// Copies password and salt from user '1', so the new user logs in with the same password,
		// and places it in an organisation that has no columns yet.
		jdbc().update("insert into sys_user (id, loginName, name, password, salt, status, usertype, orgid) select 'cms1u', 'cms1user', 'cms1', password, salt, '1', '1', '990101' from sys_user where id='1'");
		login("cms1user", "admin123");
		// 没有角色的用户：角色栏目为空
		assertEquals("[]", post("/cms/column/getRoleColumnList.do"));
		// With no columns in the user's organisation, the proposed first code is 100; after one
		// save it must advance to 101.
		assertTrue(get("/cms/column/initForm.do").contains("value=\"100\""));
		ok(post("/cms/column/save.do", "id", "", "name", "c" + System.nanoTime(), "code", "100", "type", "1", "parentId", ""));
		assertTrue(get("/cms/column/initForm.do").contains("value=\"101\""));
	}

	@Test
	public void contents() throws Exception {
		String n = "内容栏目" + System.nanoTime();
		String p = column(n, "1", "");
		String c = column(n + "子", "1", p);
		String a = content(p, n + "甲");
		String b = content(c, n + "乙");
		String list = rows("/cms/content/list.do", "columnId", p);
		// Listing by a parent column shows only that column's own content, not the child column's,
		// and joins in the column name.
		assertTrue(list, list.contains(n + "甲") && !list.contains(n + "乙") && list.contains("\"columnName\":\"" + n + "\""));
		// 其他机构的内容不列出，请求中指定其机构也不列出
		jdbc().update("insert into cms_content (id, title, columnId, datastate, optorg, orgId) values (?, ?, ?, '1', '2001', '2001')", uid("c"), n + "丙", p);
		// The organisation filter must come from the logged-in user: passing orgId=2001 in the
		// request still must not reveal the other organisation's row.
		assertFalse(rows("/cms/content/list.do", "columnId", p, "orgId", "2001").contains(n + "丙"));
		list = rows("/cms/content/containSubList.do", "columnId", p);
		assertTrue(list, list.contains(n + "甲") && list.contains(n + "乙"));
		// Delete takes a comma-separated id list, here removing both contents in one call.
		ok(post("/cms/content/delete.do", "ids", a + "," + b));
		assertEquals("[]", rows("/cms/content/containSubList.do", "columnId", p));
	}

	@Test
	public void articlesAndNotices() throws Exception {
		String n = "文章栏目" + System.nanoTime();
		String col = column(n, "1", "");
		String form = get("/cms/article/initForm.do?columnId=" + col);
		// The article form is prefilled with the current user's name, today's date, a top level of
		// 99, the user's organisation and the chosen column's name.
		assertTrue(form, form.contains("系统管理员") && form.contains(java.time.LocalDate.now().toString()) && form.contains("value=\"99\"")
				&& form.contains("value=\"1001\"") && form.contains(n));
		form = get("/cms/article/initNoticeForm.do");
		// The notice form pins columnId to 10, so notices always go into that column.
		assertTrue(form, form.contains("name=\"columnId\" value=\"10\"") && form.contains("系统管理员"));
		// An empty contentId makes save create both the cms_content row and its cms_article row.
		ok(post("/cms/article/save.do", "id", "", "contentId", "", "columnId", "10", "orgId", "1001", "title", n + "公告", "content", "正文一", "topLevel", "99"));
		String id = jdbc().queryForObject("select id from cms_content where title=?", String.class, n + "公告");
		assertTrue(rows("/cms/content/list.do", "columnId", "10", "title", n).contains(n + "公告"));
		String aid = jdbc().queryForObject("select id from cms_article where contentId=?", String.class, id);
		assertTrue(rows("/cms/article/list.do", "contentId", id).contains("正文一"));
		form = get("/cms/article/initNoticeForm.do?contentId=" + id);
		assertTrue(form, form.contains(n + "公告") && form.contains("正文一") && form.contains(aid));
		// Passing the article id and the content id updates the existing article in place rather
		// than adding a second one.
		ok(post("/cms/article/save.do", "id", aid, "contentId", id, "columnId", "10", "orgId", "1001", "title", n + "公告", "content", "正文二"));
		assertEquals("正文二", jdbc().queryForObject("select content from cms_article where contentId=?", String.class, id));
		// Article delete takes content ids and removes the content from the listing as well.
		ok(post("/cms/article/delete.do", "ids", id));
		assertEquals("[]", rows("/cms/content/list.do", "columnId", "10", "title", n));
	}

	@Test
	public void filesAndImages() throws Exception {
		String n = "附件" + System.nanoTime();
		String col = column(n, "3", "");
		assertTrue(get("/cms/file/initFileContentForm.do?columnId=" + col).contains(n));
		String id = content(col, n + "内容");
		assertTrue(get("/cms/image/initImageContentForm.do?contentId=" + id).contains(n + "内容"));
		// Files and images share the same endpoint shapes, so one loop checks both kinds.
		for (String kind : new String[] { "file", "image" }) {
			// This local base only shadows the server address inside the loop; get still builds
			// URLs from the inherited static field.
			String base = "/cms/" + kind + "/";
			assertTrue(get(base + "initForm.do?contentId=" + id).contains("name=\"seq\" value=\"1\""));
			ok(post(base + "save.do", "id", "", "contentId", id, "seq", "1", "title", n + kind, "url", "/u/a.png", "thumUrl", "/u/t.png"));
			// The form proposes the next sequence number: 1 with no attachments, 2 after one is
			// saved.
			assertTrue(get(base + "initForm.do?contentId=" + id).contains("name=\"seq\" value=\"2\""));
			// The first row is the only attachment at this point, so its id is the one just saved.
			String fid = json(rows(base + "list.do", "contentId", id)).get(0).get("id").asText();
			assertTrue(get(base + "view.do?id=" + fid).contains(n + kind));
			ok(post(base + "save.do", "id", fid, "contentId", id, "seq", "1", "title", n + kind + "改", "url", "/u/a.png"));
			assertTrue(get(base + "initForm.do?id=" + fid).contains(n + kind + "改"));
			ok(post(base + "delete.do", "ids", fid));
			assertEquals("[]", rows(base + "list.do", "contentId", id));
		}
	}

	@Test
	public void viewsRender() throws Exception {
		String[][] pages = { { "/cms/column/initList.do", "栏目管理" }, { "/cms/column/initForm.do", "栏目代号" },
				{ "/cms/content/initList.do", "含子栏目" }, { "/cms/content/initNoticeList.do", "initNoticeForm" },
				{ "/cms/article/initList.do", "文章管理" }, { "/cms/article/initForm.do", "正文" },
				{ "/cms/article/initNoticeForm.do", "通知公告" }, { "/cms/file/initFileContentForm.do", "新增附件" },
				{ "/cms/image/initImageContentForm.do", "新增图片" }, { "/cms/file/initForm.do", "附件路径" },
				{ "/cms/image/initForm.do", "缩略图路径" }, { "/cms/file/view.do", "附件名称" },
				{ "/cms/image/view.do", "图片名称" } };
		// Each page is requested without ids, so forms and views must render with status 200 even
		// when empty.
		for (String[] p : pages) {
			String page = get(p[0]);
			assertEquals(p[0], 200, status);
			assertTrue(p[0] + page, page.contains(p[1]));
		}
	}
}
