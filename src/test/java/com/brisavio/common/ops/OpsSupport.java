/*
 * Shared helpers for the ops tests, on top of WebTestSupport: a hand-built multipart POST and a
 * lookup of one list row by field value.
 */
package com.brisavio.common.ops;

import static java.nio.charset.StandardCharsets.UTF_8;

import com.brisavio.WebTestSupport;
import com.fasterxml.jackson.databind.JsonNode;

import java.io.ByteArrayOutputStream;

/** 本组测试的公共方法：JSON解析、multipart提交、按字段值取列表行 */
public abstract class OpsSupport extends WebTestSupport {

	/** fields为名、值交替，其后为文件部分 */
	static JsonNode multipart(String path, String fileName, byte[] data, String... fields) throws Exception {
		// A unique boundary is unlikely to appear inside field values or file bytes.
		String b = uid("----ops");
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// fields must hold name/value pairs; an odd count throws ArrayIndexOutOfBoundsException
		// when the last value is read.
		for (int i = 0; i < fields.length; i += 2) {
			out.write(("--" + b + "\r\nContent-Disposition: form-data; name=\"" + fields[i] + "\"\r\n\r\n" + fields[i + 1] + "\r\n").getBytes(UTF_8));
		}
		// The file part is always named "file" and always comes after the fields.
		out.write(("--" + b + "\r\nContent-Disposition: form-data; name=\"file\"; filename=\"" + fileName
				+ "\"\r\nContent-Type: application/octet-stream\r\n\r\n").getBytes(UTF_8));
		out.write(data);
		// The closing boundary ends with "--", as multipart requires.
		out.write(("\r\n--" + b + "--\r\n").getBytes(UTF_8));
		return json(request("POST", path, out.toByteArray(), "multipart/form-data; boundary=" + b));
	}

	/** 列表（rows=1000）中字段等于value的行，没有时为null */
	static JsonNode row(String listPath, String field, String value) throws Exception {
		// One page of 1000 rows is requested, so rows beyond the first 1000 are never seen. path()
		// gives a missing node whose text is "", so rows without the field are skipped rather than
		// throwing.
		for (JsonNode r : json(post(listPath, "rows", "1000")).get("rows")) {
			if (value.equals(r.path(field).asText())) {
				return r;
			}
		}
		return null;
	}
}
