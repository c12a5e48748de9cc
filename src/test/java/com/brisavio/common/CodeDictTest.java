/*
 * Covers the data dictionaries through HTTP and the service layer: system codes, business code
 * categories with their detail trees, SQL codes that build lookup maps from queries, the common
 * lookup endpoints, and business key numbering. Records are saved through the endpoints, loaded
 * into ServletContext attributes with the load.do calls, and then read back from those attributes
 * or from the lookup endpoints. Every test logs in again first, and type names carry the suffix U
 * so that runs in the same database do not collide.
 */
package com.brisavio.common;

import static org.junit.Assert.*;

import com.brisavio.WebTestSupport;
import com.brisavio.common.entity.SysUser;
import com.brisavio.common.security.ShiroDbRealm.ShiroUser;
import com.brisavio.common.service.BaseService;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.IntStream;
import org.apache.shiro.mgt.SecurityManager;
import org.apache.shiro.subject.SimplePrincipalCollection;
import org.apache.shiro.subject.Subject;
import org.junit.Before;
import org.junit.Test;

/**
 * 系统代码、业务代码及明细、SQL代码、公共查询、业务主键
 */
public class CodeDictTest extends WebTestSupport {
	/**
	 * A short uppercase base-36 suffix, e.g. 123456789 gives "21I3V9", which is prefixed to type
	 * names.
	 */
	static final String U = Long.toString(System.nanoTime() % 1000000000L, 36).toUpperCase();

	@Before
	public void setUp() throws Exception {
		login();
	}

	static String page(String path, String expect) throws Exception {
		String s = get(path);
		assertEquals(path, 200, status);
		assertTrue(path + s, s.contains(expect));
		return s;
	}

	static String ok(String path, String... params) throws Exception {
		String s = post(path, params);
		// Only a substring check, so any "success":true in the body passes.
		assertTrue(path + s, s.contains("\"success\":true"));
		return s;
	}

	static String id(String json) {
		// Takes the first id in the JSON made only of word characters.
		Matcher m = Pattern.compile("\"id\":\"(\\w+)\"").matcher(json);
		assertTrue(json, m.find());
		return m.group(1);
	}

	@Test
	public void viewsRender() throws Exception {
		page("/system/code/initList.do", "系统代码");
		page("/system/code/initForm.do?id=A0001-1", "value=\"是否\"");
		page("/system/code/view.do?id=A0005-0", "禁用");
		page("/system/buscode/initList.do", "业务代码");
		page("/system/buscode/initForm.do", "buscode/save.do");
		page("/system/buscode/view.do", "分类代码类别");
		page("/system/buscodelist/initList.do?type=x&typename=%E6%80%A7%E8%B4%A8&codetype=A0001", "性质代码明细");
		page("/system/buscodelist/initForm.do?type=x", "buscodelist/tree.do?type=x");
		page("/system/buscodelist/view.do", "代码名称");
		page("/system/sqlcode/initList.do", "SQL代码");
		page("/system/sqlcode/initForm.do?id=CMSCOLUMN", "from CmsColumn");
		page("/system/sqlcode/view.do?id=CMSCOLUMN", "from CmsColumn");
		page("/business/sysBuskeytable/initList.do", "业务主键");
		page("/business/sysBuskeytable/initForm.do", "sysBuskeytable/save.do");
		page("/business/sysBuskeytable/view.do", "关键号名称");
	}

	@Test
	public void systemCodes() throws Exception {
		String t = "T" + U;
		// The code value is saved with surrounding spaces; after loading, the map key is "7", so
		// the spaces are trimmed.
		String cid = id(ok("/system/code/save.do", "type", t, "typename", "测试", "codevalue", " 7 ", "codename", "甲", "seq", "1"));
		ok("/system/code/save.do", "id", cid, "type", t, "typename", "测试", "codevalue", " 7 ", "codename", "乙", "seq", "1");
		String list = post("/system/code/list.do", "type", t, "typename", "测");
		assertTrue(list, list.contains("\"total\":1") && list.contains("乙"));
		page("/system/code/view.do?id=" + cid, "乙");
		ok("/system/code/load.do");
		// load.do rebuilds each code type as a ServletContext attribute named by the type and
		// mapping value to name, so the updated name appears.
		assertEquals("{7=乙}", servletContext.getAttribute(t).toString());
		// Asking with the lowercase type still finds the uppercase entry.
		String l = get("/system/common/getCodeList.do?type=" + t.toLowerCase());
		assertTrue(l, l.contains("\"id\":\"7\",\"name\":\"乙\"}]"));
		// An unknown id in the list does not make the delete fail.
		ok("/system/code/delete.do", "ids", cid + ",nope");
		assertTrue(post("/system/code/list.do", "type", t).contains("\"total\":0"));
		ok("/system/code/load.do");
		// Reloading after the delete removes the stale attribute while other types such as A0005
		// remain.
		assertNull(servletContext.getAttribute(t));
		assertNotNull(servletContext.getAttribute("A0005"));
	}

	@Test
	public void businessCodes() throws Exception {
		String t = "B" + U;
		String bid = id(ok("/system/buscode/save.do", "type", t, "typename", "业务甲", "codetype", "A0001"));
		assertTrue(post("/system/buscode/list.do", "type", t).contains("业务甲"));
		page("/system/buscode/view.do?id=" + bid, t);
		// With no details yet, the detail form proposes sequence 1.
		page("/system/buscodelist/initForm.do?type=" + bid, "value=\"1\"");
		String pid = id(ok("/system/buscodelist/save.do", "type", bid, "codevalue", "1", "codename", "上级", "codeclass", "1", "seq", "1"));
		String cid = id(ok("/system/buscodelist/save.do", "type", bid, "codevalue", "11", "codename", "下级", "parentid", pid, "seq", "2"));
		// 保存后会话中该类别的代码表刷新，表单的分类下拉即取自会话
		page("/system/buscodelist/initForm.do?type=" + bid + "&codetype=" + t, ">下级</option>");
		page("/system/buscodelist/initForm.do?type=" + bid, "value=\"2\"");
		page("/system/buscodelist/view.do?id=" + cid, "下级");
		ok("/system/code/load.do");
		String tree = get("/system/buscodelist/tree.do?type=" + bid + "&codetype=A0001");
		// The tree resolves codeclass through the A0001 dictionary to its name and links the child
		// to its parent by pid.
		assertTrue(tree, tree.contains("\"codeclass\":\"是\"") && tree.contains("\"pid\":\"" + pid + "\""));
		assertTrue(post("/system/buscodelist/list.do", "type", bid).contains("\"total\":2"));
		// Detail delete takes a single "id", not the "ids" list used elsewhere.
		ok("/system/buscodelist/delete.do", "id", cid);
		assertFalse(get("/system/buscodelist/tree.do?type=" + bid).contains("下级"));
		assertTrue(post("/system/buscodelist/list.do", "type", bid).contains("\"total\":1"));
		ok("/system/buscode/load.do");
		// Loading business codes keys the map by the category's type, not its id, and keeps only
		// the remaining detail.
		assertEquals("{1=上级}", servletContext.getAttribute(t).toString());
		// 没有机构的用户也可保存明细
		jdbc().update("insert into sys_user (id, loginName, name, password, salt, status, usertype) select ?, ?, 'noorg', password, salt, '1', '2' from sys_user where id='1'", "no" + U, "noorg" + U);
		login("noorg" + U, "admin123");
		ok("/system/buscodelist/save.do", "type", bid, "codevalue", "3", "codename", "无机构", "seq", "3");
		login();
		// 删除有明细的类别后仍可加载
		ok("/system/buscode/delete.do", "ids", bid);
		assertTrue(post("/system/buscode/list.do", "type", t).contains("\"total\":0"));
		ok("/system/buscode/load.do");
	}

	@Test
	public void sqlCodes() throws Exception {
		String t = "S" + U;
		String sid = id(ok("/system/sqlcode/save.do", "type", t, "typename", "机构", "hql", "select a.id, a.name from SysOrg a"));
		ok("/system/sqlcode/save.do", "id", sid, "type", t, "typename", "机构2", "hql", "select a.id, a.name from SysOrg a");
		assertTrue(post("/system/sqlcode/list.do", "type", t, "typename", "机构2").contains("\"total\":1"));
		page("/system/sqlcode/view.do?id=" + sid, "机构2");
		ok("/system/sqlcode/load.do");
		Map m = (Map) servletContext.getAttribute(t);
		// The loaded SQL-code map starts with an empty key for the placeholder choice, followed by
		// the query's id to name rows.
		assertEquals("请选择", m.get(""));
		assertEquals("总公司", m.get("10"));
		assertEquals("通知公告", ((Map) servletContext.getAttribute("CMSCOLUMN")).get("10"));
		ok("/system/sqlcode/delete.do", "ids", sid);
		assertTrue(post("/system/sqlcode/list.do", "type", t).contains("\"total\":0"));
	}

	@Test
	public void commonLookups() throws Exception {
		String s = get("/system/common/getDistrictTree.do");
		// Without an id only the top level of the district tree is returned; each id returns just
		// the direct children of that node.
		assertTrue(s, s.contains("北京市") && s.contains("江苏省") && !s.contains("南京市"));
		s = get("/system/common/getDistrictTree.do?id=320000");
		// Nodes that have children of their own are marked "closed" so they can be expanded later;
		// the leaf level has no such mark.
		assertTrue(s, s.contains("closed") && s.contains("南京市") && s.contains("无锡市") && !s.contains("江苏省") && !s.contains("玄武区"));
		s = get("/system/common/getDistrictTree.do?id=320100");
		assertTrue(s, s.contains("玄武区") && s.contains("秦淮区") && !s.contains("锡山区") && !s.contains("closed"));
		ok("/system/code/load.do");
		s = get("/system/common/getCodeList.do?type=a0005");
		// The code list is an ordered array of id and name pairs.
		assertTrue(s, s.matches("\\[\\{.*\"id\":\"0\",\"name\":\"禁用\"\\},\\{.*\"id\":\"1\",\"name\":\"正常\"\\}\\]"));
		assertEquals("[]", get("/system/common/getCodeList.do?type=NEVER" + U));
	}

	@Test
	public void businessKeyTable() throws Exception {
		String k = "K" + U;
		String kid = id(ok("/business/sysBuskeytable/save.do", "keyname", k, "orgid", "1001", "prefix", "P", "length", "6"));
		assertTrue(post("/business/sysBuskeytable/list.do", "rows", "1000").contains(k));
		page("/business/sysBuskeytable/view.do?id=" + kid, k);
		SysUser u = new SysUser();
		u.setOrgid("100101");
		// A Shiro subject built from a user with orgid 100101 lets getId(k) resolve the
		// organisation from the principal, as it would inside a request.
		Subject s = new Subject.Builder(bean(SecurityManager.class))
				.principals(new SimplePrincipalCollection(new ShiroUser(u), "r")).buildSubject();
		BaseService bs = (BaseService) spring().getBean("baseService");
		// Prefix P padded to length 6 gives "P" plus five digits: 1 becomes "P00001", then
		// "P00002".
		assertEquals("P00001", s.execute(() -> bs.getId(k)));
		assertEquals("P00002", s.execute(() -> bs.getId(k)));
		// setId stores 41 as the last issued number, so the next id is 42.
		s.execute(() -> bs.setId(k, "41"));
		assertEquals("P00042", bs.getId(k, "1001"));
		page("/business/sysBuskeytable/view.do?id=" + kid, ">42<");
		// Resetting keyvalue to 0 with prefix Q and length 3 makes the next id "Q01".
		ok("/business/sysBuskeytable/save.do", "id", kid, "keyname", k, "orgid", "1001", "keyvalue", "0", "prefix", "Q", "length", "3");
		assertEquals("Q01", bs.getId(k, "1001"));
		// 并发取号不重复
		assertEquals(40, IntStream.range(0, 40).parallel().mapToObj(n -> bs.getId(k, "1001")).distinct().count());
		ok("/business/sysBuskeytable/delete.do", "ids", kid);
		assertFalse(post("/business/sysBuskeytable/list.do", "rows", "1000").contains(k));
	}
}
