/*
 * Tests the mail queue and the forgotten-password flow against a GreenMail SMTP server on a free
 * local port. Class setup publishes that port as the mail.port system property. One test briefly
 * points the property at a dead port to force a send failure, then calls
 * SysMailService.executeTimer directly. Helpers read a queued mail's flag over JDBC and pick the
 * last message received for an address; forgotCode pulls the six-digit code from that message.
 */
package com.brisavio.common.ops;

import static org.junit.Assert.*;

import com.brisavio.common.service.SysMailService;
import com.fasterxml.jackson.databind.JsonNode;
import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;

import java.net.ServerSocket;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.mail.internet.MimeMessage;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** 邮件队列（定时发送、失败重发）与找回密码，SMTP为本机的GreenMail */
public class OpsMailTest extends OpsSupport {

	/**
	 * Shared by every test in the class; it is started once before them and stopped once after.
	 */
	static GreenMail smtp;

	@BeforeClass
	public static void startSmtp() {
		// Port 0 with dynamicPort lets the system choose a free port, so parallel or repeated runs
		// do not clash.
		smtp = new GreenMail(new ServerSetup(0, "127.0.0.1", "smtp").dynamicPort());
		smtp.start();
		System.setProperty("mail.port", "" + smtp.getSmtp().getPort());
	}

	@AfterClass
	public static void stopSmtp() {
		// The property is cleared so later test classes do not read a port that is about to close.
		System.clearProperty("mail.port");
		smtp.stop();
	}

	static String flag(String id) {
		return jdbc().queryForObject("select flag from sys_mail where id=?", String.class, id);
	}

	/** 发给to的最后一封邮件 */
	static MimeMessage mailTo(String to) throws Exception {
		MimeMessage last = null;
		// Keeps the last match in the received order, and returns null when no message went to
		// that address.
		for (MimeMessage m : smtp.getReceivedMessages()) {
			// Only the first recipient of each message is compared.
			if (to.equals(m.getAllRecipients()[0].toString())) {
				last = m;
			}
		}
		return last;
	}

	/** 发送找回密码邮件，返回其中的验证码 */
	static String forgotCode(String name, String email) throws Exception {
		assertTrue(json(post("/forgot/sendEmail.do", "username", name, "email", email)).get("success").asBoolean());
		// The cast assumes a plain-text body; the pattern captures exactly six digits after the
		// label.
		Matcher code = Pattern.compile("验证码是：(\\d{6})").matcher((String) mailTo(email).getContent());
		assertTrue(code.find());
		return code.group(1);
	}

	@Test
	public void queueSendRetryEditViewDelete() throws Exception {
		login();
		String to = uid("opsq") + "@localhost";
		JsonNode j = json(post("/system/sysMail/save.do", "toAddress", to, "subject", "队列主题", "content", "正文", "flag", "0"));
		String id = j.get("obj").get("id").asText();
		// A newly queued mail is saved with datastate "1".
		assertEquals("1", j.get("obj").get("datastate").asText());
		// 发送失败置"2"，下次定时执行时重发
		try (ServerSocket closed = new ServerSocket(0)) {
			System.setProperty("mail.port", "" + closed.getLocalPort());
		}
		try {
			bean(SysMailService.class).executeTimer();
		} finally {
			// Restored in finally so later sends reach GreenMail even if executeTimer throws.
			System.setProperty("mail.port", "" + smtp.getSmtp().getPort());
		}
		assertEquals("2", flag(id));
		// 无收件人的邮件发送失败只置"2"，同一次执行中其他邮件照常发送并置"1"
		String bad = json(post("/system/sysMail/save.do", "subject", "无收件人", "content", "正文", "flag", "0")).get("obj").get("id").asText();
		bean(SysMailService.class).executeTimer();
		assertEquals("1", flag(id));
		assertEquals("2", flag(bad));
		// Exactly one delivery to this address proves the failed first run delivered nothing and
		// the retry delivered once.
		int sent = 0;
		for (MimeMessage r : smtp.getReceivedMessages()) {
			sent += to.equals(r.getAllRecipients()[0].toString()) ? 1 : 0;
		}
		assertEquals(1, sent);
		post("/system/sysMail/delete.do", "ids", bad);
		MimeMessage m = mailTo(to);
		assertEquals("队列主题", m.getSubject());
		assertEquals("正文", m.getContent());
		// Resaving with the same id must update the existing row rather than add one, as the list
		// and view checks show.
		post("/system/sysMail/save.do", "id", id, "toAddress", to, "subject", "改后主题", "content", "正文", "flag", "1");
		assertEquals("改后主题", row("/system/sysMail/list.do", "id", id).get("subject").asText());
		assertTrue(get("/system/sysMail/view.do?id=" + id).contains("改后主题"));
		post("/system/sysMail/delete.do", "ids", id);
		assertNull(row("/system/sysMail/list.do", "id", id));
	}

	@Test
	public void forgotPassword() throws Exception {
		String name = uid("opsfg"), email = name + "@localhost";
		// The new user copies the admin row's password and salt and gets its own email, so no
		// hashing is needed here.
		jdbc().update("insert into sys_user (id, loginName, name, password, salt, status, usertype, orgid, email) "
				+ "select ?, ?, 'F', password, salt, '1', '1', '1001', ? from sys_user where id='1'", name, name, email);
		// Drops any session cookies so the forgot-password calls run as an anonymous visitor.
		cookies.getCookieStore().removeAll();
		// A wrong email for an existing user, and an unknown user with a right email, must both be
		// refused.
		assertFalse(json(post("/forgot/sendEmail.do", "username", name, "email", "x" + email)).get("success").asBoolean());
		assertFalse(json(post("/forgot/sendEmail.do", "username", "nobody", "email", email)).get("success").asBoolean());
		String code = forgotCode(name, email);
		// Picks a wrong code that can never equal the real one: 999999, unless that happens to be
		// the code, then 100000.
		String wrong = code.equals("999999") ? "100000" : "999999";
		assertEquals("您的验证码输入错误。", json(post("/forgot/reset.do", "username", name, "validateCode", wrong, "password", "n1")).get("msg").asText());
		// 验证码校验一次即失效
		assertFalse(json(post("/forgot/reset.do", "username", name, "validateCode", code, "password", "n1")).get("success").asBoolean());
		code = forgotCode(name, email);
		// A code issued for this user must not work for another user, here admin.
		assertEquals("您的验证码输入错误。", json(post("/forgot/reset.do", "username", "admin", "validateCode", code, "password", "n1")).get("msg").asText());
		code = forgotCode(name, email);
		assertTrue(json(post("/forgot/reset.do", "username", name, "validateCode", code, "password", "new-pw9")).get("success").asBoolean());
		// A code that has reset the password cannot be used a second time.
		assertFalse(json(post("/forgot/reset.do", "username", name, "validateCode", code, "password", "n1")).get("success").asBoolean());
		login(name, "new-pw9");
		// Logging in with the new password must redirect to the mobile index page.
		assertTrue(location, location.endsWith("/m/index/init.do"));
	}
}
