/*
 * Starts a JDK HttpServer on a free local port that stands in for the menu-create endpoint. It
 * posts a Jackson-serialized Menu through WeixinUtil.httpRequest and checks the query, the exact
 * JSON body and the parsed reply. The handler records query and body into got and answers with an
 * error object and status 400 when the query ends with "bad". After the server stops, a request to
 * it must return null.
 */
package com.brisavio.common.ops;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.*;

import com.brisavio.common.plugin.weixin.dto.Button;
import com.brisavio.common.plugin.weixin.dto.Menu;
import com.brisavio.common.plugin.weixin.util.WeixinUtil;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;

import org.apache.commons.io.IOUtils;
import org.junit.Test;

/** 微信菜单：按CreateMenu的方式序列化Menu，经WeixinUtil.httpRequest提交到本机HTTP服务 */
public class OpsWeixinTest {

	@Test
	public void httpRequestPostsMenu() throws Exception {
		// An array lets the handler lambda store the query and body for the assertions.
		String[] got = new String[2];
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/cgi-bin/menu/create", ex -> {
			got[0] = ex.getRequestURI().getQuery();
			got[1] = IOUtils.toString(ex.getRequestBody(), UTF_8);
			// A token ending in "bad" gets status 400; the later assertion shows httpRequest still
			// parses the error body of such a reply.
			boolean bad = got[0].endsWith("bad");
			byte[] out = (bad ? "{\"errcode\":40001,\"errmsg\":\"invalid\"}" : "{\"errcode\":0,\"errmsg\":\"ok\"}").getBytes(UTF_8);
			ex.sendResponseHeaders(bad ? 400 : 200, out.length);
			ex.getResponseBody().write(out);
			ex.close();
		});
		server.start();
		try {
			Button sub = new Button(), top = new Button();
			sub.setType("view");
			sub.setName("官网");
			sub.setUrl("http://localhost/");
			top.setName("关于");
			top.setSub_button(new Button[] { sub });
			Menu menu = new Menu();
			menu.setButton(new Button[] { top });
			String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/cgi-bin/menu/create?access_token=";
			JsonNode r = WeixinUtil.httpRequest(url + "T1", "POST", new ObjectMapper().writeValueAsString(menu));
			assertEquals(0, r.get("errcode").asInt());
			assertEquals("access_token=T1", got[0]);
			// The top button has no type or url, and neither appears in the JSON, so unset fields
			// are left out.
			assertEquals("{\"button\":[{\"name\":\"关于\",\"sub_button\":[{\"type\":\"view\",\"name\":\"官网\",\"url\":\"http://localhost/\"}]}]}", got[1]);
			assertEquals(40001, WeixinUtil.httpRequest(url + "bad", "GET", null).get("errcode").asInt());
		} finally {
			server.stop(0);
		}
		// With the server stopped the connection fails, and httpRequest returns null instead of
		// throwing.
		assertNull(WeixinUtil.httpRequest("http://127.0.0.1:" + server.getAddress().getPort() + "/x", "GET", null));
	}
}
