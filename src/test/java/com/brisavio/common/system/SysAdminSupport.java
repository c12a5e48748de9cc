/*
 * Shared helpers for the system administration tests. ok and msg post form parameters as
 * name/value pairs and read fields of the JSON reply. addUser first inserts a k01 row, then saves
 * a user linked to that row through busid. It sets the license_maxuser context attribute only for
 * the length of that save call.
 */
package com.brisavio.common.system;

import static org.junit.Assert.assertTrue;

import com.brisavio.WebTestSupport;
import com.fasterxml.jackson.databind.JsonNode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

/**
 * 系统管理测试的公共方法：JSON解析、唯一名称、在授权下新增用户
 */
public abstract class SysAdminSupport extends WebTestSupport {

	/** 提交并断言成功，返回obj */
	static JsonNode ok(String path, String... params) throws Exception {
		JsonNode j = json(post(path, params));
		// The whole reply is the assertion message, so a failed save shows its msg in the test
		// output.
		assertTrue(j.toString(), j.get("success").asBoolean());
		return j.get("obj");
	}

	static String msg(String path, String... params) throws Exception {
		return json(post(path, params)).get("msg").asText();
	}

	/** 写入人员信息并在授权用户数内新增用户，返回用户id */
	static String addUser(String loginName, String usertype, String... more) throws Exception {
		// busid is a fresh 32-character hex id with the dashes removed, so repeated calls do not
		// clash on the k01 id.
		String busid = UUID.randomUUID().toString().replace("-", "");
		jdbc().update("insert into k01 (id, k0103, k0104, k0105, a3003, datastate) values (?, ?, '信息中心', '工程师', '1', '1')", busid, loginName);
		servletContext.setAttribute("license_maxuser", "100000");
		try {
			List<String> p = new ArrayList<>(Arrays.asList("id", "", "loginName", loginName, "name", "测试" + loginName,
					"usertype", usertype, "busid", busid, "orgid", ""));
			// Extra pairs go after the defaults; for example "role", "1" adds a role field to the
			// save.
			p.addAll(Arrays.asList(more));
			return ok("/system/user/save.do", p.toArray(new String[0])).get("id").asText();
		} finally {
			// Removed in finally so the limit does not carry into later requests;
			// addWithoutLicenceFails expects the save to fail without it.
			servletContext.removeAttribute("license_maxuser");
		}
	}
}
