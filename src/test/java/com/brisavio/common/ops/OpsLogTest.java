/*
 * Tests the system log over HTTP. A login must add exactly one success row. A manually saved entry
 * must be found by name, type and day, then edited, viewed and deleted. Row counts are taken
 * before and after, so rows left by earlier runs do not matter.
 */
package com.brisavio.common.ops;

import static org.junit.Assert.*;

import com.fasterxml.jackson.databind.JsonNode;

import org.junit.Test;

/** 系统日志：登录记录、列表查询、保存、删除 */
public class OpsLogTest extends OpsSupport {

	@Test
	public void loginWritesRow() throws Exception {
		String sql = "select count(*) from sys_log where loginName='admin' and type='1' and content='登录成功'";
		// Counting before the login keeps the assertion independent of logins made by other tests
		// on the same database.
		int before = jdbc().queryForObject(sql, Integer.class);
		login();
		assertEquals(before + 1, (int) jdbc().queryForObject(sql, Integer.class));
	}

	@Test
	public void saveSearchEditDelete() throws Exception {
		login();
		// The list below must show type "2" by its label, so the code tables are loaded first.
		post("/system/code/load.do");
		String name = uid("opslog");
		JsonNode j = json(post("/system/sysLog/save.do", "loginName", name, "type", "2", "content", "操作内容", "ip", "127.0.0.1",
				"time", "2031-02-03 04:05:06"));
		assertEquals("保存成功！", j.get("msg").asText());
		String id = j.get("obj").get("id").asText();
		// A filter on the day alone matches the row saved with a full time on that day.
		JsonNode list = json(post("/system/sysLog/list.do", "loginName", name, "type", "2", "time", "2031-02-03"));
		assertEquals(1, list.get("total").asInt());
		assertEquals("操作", list.get("rows").get(0).get("type").asText());
		// The same name with type "1" must match nothing, which shows the type filter is applied.
		assertEquals(0, json(post("/system/sysLog/list.do", "loginName", name, "type", "1")).get("total").asInt());
		assertTrue(get("/system/sysLog/initForm.do?id=" + id).contains("操作内容"));
		post("/system/sysLog/save.do", "id", id, "loginName", name, "type", "2", "content", "改后");
		assertEquals("改后", jdbc().queryForObject("select content from sys_log where id=?", String.class, id));
		// The ids value carries a trailing comma, and delete still succeeds with it.
		assertEquals("删除成功！", json(post("/system/sysLog/delete.do", "ids", id + ",")).get("msg").asText());
		assertEquals(0, json(post("/system/sysLog/list.do", "loginName", name)).get("total").asInt());
	}
}
