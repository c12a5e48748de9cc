/*
 * Starts the whole web application once per JVM in an embedded Tomcat on a free port, after
 * dropping the test database and the previously compiled JSPs. Tests then drive it over real HTTP
 * through get, post, request and bytes, which all end in bytes. A shared static CookieManager
 * keeps the session between calls, and the static status and location fields record the outcome of
 * the most recent request. The helpers spring, bean and jdbc reach the running Spring context and
 * its DataSource, so a test can check or seed the same database the application uses.
 */
package com.brisavio;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;

import javax.servlet.ServletContext;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import org.apache.catalina.Context;
import org.apache.catalina.startup.Tomcat;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.web.context.WebApplicationContext;
import org.springframework.web.context.support.WebApplicationContextUtils;

/**
 * 测试基类：在内嵌Tomcat中启动应用（重建的测试库，首次启动写入初始数据），通过HTTP访问
 */
public abstract class WebTestSupport {

	/**
	 * Static fields are shared by every test class in the JVM, so the server, session cookies and
	 * last-response fields carry over between test classes.
	 */
	protected static Tomcat tomcat;
	protected static ServletContext servletContext;
	protected static String base;
	protected static CookieManager cookies = new CookieManager();

	/** 最近一次请求的状态码和重定向地址 */
	protected static int status;
	protected static String location;

	static {
		try {
			String url = System.getProperty("jdbc.url");
			String db = url.substring(url.lastIndexOf('/') + 1, url.indexOf('?'));
			// Connects to the server URL without a database name, because the database itself is
			// about to be dropped.
			try (Connection c = DriverManager.getConnection(url.substring(0, url.lastIndexOf('/') + 1), "root", "")) {
				c.createStatement().execute("drop database if exists " + db);
			}
			// 删除上次运行编译的JSP
			org.apache.commons.io.FileUtils.deleteDirectory(new File("target/tomcat"));
			tomcat = new Tomcat();
			tomcat.setBaseDir(new File("target/tomcat").getAbsolutePath());
			// Port 0 lets the OS pick a free port; the real port is read back only after start,
			// when base is built.
			tomcat.setPort(0);
			// Called before start so a connector exists to bind the port.
			tomcat.getConnector();
			Context ctx = tomcat.addWebapp("", new File("src/main/webapp").getAbsolutePath());
			tomcat.start();
			servletContext = ctx.getServletContext();
			base = "http://localhost:" + tomcat.getConnector().getLocalPort();
			// Installing the handler as the JVM default makes every HttpURLConnection send and
			// store cookies through it, which is how the login session persists across requests.
			CookieHandler.setDefault(cookies);
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	protected static WebApplicationContext spring() {
		// Reads the root Spring context that the webapp registered in its ServletContext; bean and
		// jdbc depend on it.
		return WebApplicationContextUtils.getWebApplicationContext(servletContext);
	}

	protected static <T> T bean(Class<T> type) {
		return spring().getBean(type);
	}

	protected static JdbcTemplate jdbc() {
		// Each call wraps the application's own DataSource, so test-side SQL sees the same data
		// the server writes.
		return new JdbcTemplate(spring().getBean(javax.sql.DataSource.class));
	}

	protected static JsonNode json(String s) throws Exception {
		return new ObjectMapper().readTree(s);
	}

	/** 带前缀的唯一名称 */
	protected static String uid(String prefix) {
		// Base-36 nanoTime keeps the suffix short, e.g. prefix "c" and 1000 ns give "crs".
		return prefix + Long.toString(System.nanoTime(), 36);
	}

	/** 以管理员从手机端登录（手机端登录不校验授权） */
	protected static void login() throws Exception {
		login("admin", "admin123");
	}

	protected static String login(String username, String password) throws Exception {
		// Clearing all cookies drops the old session first, so every login begins with a new
		// server session.
		cookies.getCookieStore().removeAll();
		return post("/login.do?doMLogin", "username", username, "password", password);
	}

	protected static String get(String path) throws Exception {
		return request("GET", path, null, null);
	}

	/** 以表单提交，params为名、值交替 */
	protected static String post(String path, String... params) throws Exception {
		StringBuilder sb = new StringBuilder();
		// Walks the pairs two at a time; an odd number of arguments makes params[i + 1] throw.
		// Only values are URL-encoded, so "a", "x y" becomes "a=x+y" while names must already be
		// safe.
		for (int i = 0; i < params.length; i += 2) {
			sb.append(sb.length() > 0 ? "&" : "").append(params[i]).append('=')
					.append(URLEncoder.encode(params[i + 1], "UTF-8"));
		}
		return request("POST", path, sb.toString().getBytes(StandardCharsets.UTF_8),
				"application/x-www-form-urlencoded");
	}

	protected static String request(String method, String path, byte[] body, String contentType) throws Exception {
		return new String(bytes(method, path, body, contentType), StandardCharsets.UTF_8);
	}

	protected static byte[] bytes(String method, String path, byte[] body, String contentType) throws Exception {
		HttpURLConnection con = (HttpURLConnection) new URL(base + path).openConnection();
		// Redirects are not followed, so a 302 and its Location can be asserted instead of the
		// target page.
		con.setInstanceFollowRedirects(false);
		con.setRequestMethod(method);
		if (body != null) {
			con.setDoOutput(true);
			con.setRequestProperty("Content-Type", contentType);
			try (OutputStream out = con.getOutputStream()) {
				out.write(body);
			}
		}
		status = con.getResponseCode();
		location = con.getHeaderField("Location");
		// Bodies of 4xx/5xx responses come from the error stream, which can be null; in that case
		// an empty array is returned.
		InputStream in = status < 400 ? con.getInputStream() : con.getErrorStream();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		if (in != null) {
			byte[] buf = new byte[8192];
			for (int n; (n = in.read(buf)) > 0;) {
				out.write(buf, 0, n);
			}
			in.close();
		}
		return out.toByteArray();
	}
}
