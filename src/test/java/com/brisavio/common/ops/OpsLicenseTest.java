/*
 * Tests license issuing over HTTP and the RSAUtil and Encrypt helpers called directly. The first
 * test saves a license, finds it by company, reads the stored row over JDBC, downloads the license
 * document and deletes it. The second round-trips data through RSA encryption and signing, and
 * checks known SHA-1 digests, Base64 and hex decoding.
 */
package com.brisavio.common.ops;

import static org.junit.Assert.*;

import com.brisavio.common.util.Encrypt;
import com.brisavio.common.util.RSAUtil;
import com.fasterxml.jackson.databind.JsonNode;

import java.util.Arrays;
import java.util.Map;

import org.junit.Test;

/** 授权签发（签发的授权不装入本程序）、RSAUtil、Encrypt */
public class OpsLicenseTest extends OpsSupport {

	@Test
	public void issueListDownloadDelete() throws Exception {
		login();
		// A unique company name makes the list filter match only this test's row, so the total of
		// 1 is exact.
		String company = uid("OpsCo");
		JsonNode j = json(post("/system/license/save.do", "company", company, "companyid", "C9", "ip", "127.0.0.1",
				"maxuser", "5", "expiresdate", "2099-12-31"));
		assertTrue(j.toString(), j.get("success").asBoolean());
		String id = j.get("obj").get("id").asText();
		JsonNode list = json(post("/system/license/licenseList.do", "company", company));
		assertEquals(1, list.get("total").asInt());
		assertEquals("C9", list.get("rows").get(0).get("companyid").asText());
		Map<String, Object> db = jdbc().queryForMap("select * from sys_license where id=?", id);
		assertNotNull(db.get("createdate"));
		// The ciphertext is decoded as ISO-8859-1, which maps each byte to one char, and must not
		// contain the plain "<cid>C9" element, so the company id is not stored in clear.
		assertFalse(new String(Encrypt.decodeBase64(db.get("ciphertext").toString()), "ISO-8859-1").contains("<cid>C9"));
		// getLicense.do answers with Base64 of an XML document that wraps the pubkey, ciphertext
		// and signature columns in elements a, b and c, in that order.
		String xml = new String(Encrypt.decodeBase64(get("/system/license/getLicense.do?id=" + id)), "UTF-8");
		assertEquals(200, status);
		assertEquals("<?xml version=\"1.0\" encoding=\"UTF-8\"?><license><a>" + db.get("pubkey") + "</a><b>"
				+ db.get("ciphertext") + "</b><c>" + db.get("signature") + "</c></license>", xml);
		assertTrue(json(post("/system/license/delete.do", "ids", id)).get("success").asBoolean());
		assertEquals(0, json(post("/system/license/licenseList.do", "company", company)).get("total").asInt());
	}

	@Test
	public void rsaAndEncrypt() throws Exception {
		Map<String, Object> keys = RSAUtil.initKey();
		String pub = RSAUtil.getPublicKey(keys), pri = RSAUtil.getPrivateKey(keys);
		// 300 bytes span three 117-byte blocks (117 + 117 + 66), so the round trip covers
		// splitting and rejoining; the final 'y' catches reordered or truncated blocks.
		byte[] text = new byte[300];// 超过一个加密块（117字节）
		Arrays.fill(text, (byte) 'x');
		text[299] = 'y';
		assertArrayEquals(text, RSAUtil.decryptByPublicKey(RSAUtil.encryptByPrivateKey(text, pri), pub));
		String sign = RSAUtil.sign(text, pri);
		assertTrue(RSAUtil.verify(text, pub, sign));
		// Changing one byte after signing must make the same signature fail verification.
		text[0] = 'z';
		assertFalse(RSAUtil.verify(text, pub, sign));
		// SHA-1已知值；与初始管理员密码（1024次迭代、十六进制盐）一致
		assertEquals("a9993e364706816aba3e25717850c26c9cd0d89d", Encrypt.encodeHex(Encrypt.sha1Digest("abc".getBytes(), null, 1)));
		assertEquals("ca95aa5937a9e577d6f5398f64f4df93eff22899",
				Encrypt.encodeHex(Encrypt.sha1Digest("admin123".getBytes(), Encrypt.decodeHex("5a3c9e1f7b2d4c6e"), 1024)));
		// The embedded newline shows decodeBase64 skips line breaks inside the input.
		assertEquals("abc", new String(Encrypt.decodeBase64("YW\nJj")));
		try {
			// 'g' is not a hex digit, so decoding must throw with the message checked below.
			Encrypt.decodeHex("0g");
			fail();
		} catch (IllegalArgumentException e) {
			assertEquals("十六进制字符串不正确", e.getMessage());
		}
	}
}
