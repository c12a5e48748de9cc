/*
 * Tests task assignment over HTTP. Saving an assignee succeeds once and the identical second save
 * is refused. The row is then edited, viewed and deleted; deletion only sets datastate to "0" and
 * keeps the row.
 */
package com.brisavio.common.ops;

import static org.junit.Assert.*;

import com.fasterxml.jackson.databind.JsonNode;

import org.junit.Test;

/** 任务：新增（重复指定被拒）、编辑、查看、删除 */
public class OpsTaskTest extends OpsSupport {

	@Test
	public void addDuplicateEditViewDelete() throws Exception {
		login();
		String who = uid("opsT");
		JsonNode j = json(post("/system/sysTask/save.do", "assignee", who, "classification", "OPS", "busid", "B1"));
		assertEquals("执行人指定成功！", j.get("msg").asText());
		// The same assignee, classification and busid a second time must give the "already
		// assigned" message.
		assertEquals("该执行人已经被指定！",
				json(post("/system/sysTask/save.do", "assignee", who, "classification", "OPS", "busid", "B1")).get("msg").asText());
		// The id is read from the list, because only the message of the save reply is checked.
		String id = row("/system/sysTask/list.do", "assignee", who).get("id").asText();
		assertTrue(json(post("/system/sysTask/save.do", "id", id, "assignee", who, "classification", "OPS", "busid", "B2"))
				.get("success").asBoolean());
		assertEquals("B2", row("/system/sysTask/list.do", "assignee", who).get("busid").asText());
		assertTrue(get("/system/sysTask/view.do?id=" + id).contains("B2"));
		post("/system/sysTask/delete.do", "ids", id);
		assertNull(row("/system/sysTask/list.do", "assignee", who));
		// The row is still in the table after deletion, with datastate "0", so delete is a soft
		// delete.
		assertEquals("0", jdbc().queryForObject("select datastate from sys_task where id=?", String.class, id));
	}
}
