/*
 * Sends one HTTP or HTTPS request to a Weixin interface and parses the reply as JSON with Jackson.
 * Any failure while connecting, writing, reading or parsing is logged and returned as null. A
 * reply with a non-zero errcode is logged but still returned, so callers must check both for null
 * and for errcode.
 */
package com.brisavio.common.plugin.weixin.util;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.apache.commons.io.IOUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * 微信接口调用工具类
 */
public class WeixinUtil {

	private static final Logger logger = LoggerFactory.getLogger(WeixinUtil.class);

	/**
	 * In milliseconds; both the connect wait and each read wait are capped at this value.
	 */
	private static final int TIMEOUT = 10000;

	/**
	 * 发起HTTP(S)请求并解析返回的JSON
	 * 
	 * @param requestUrl 请求地址
	 * @param requestMethod 请求方式（GET、POST）
	 * @param outputStr 提交的数据，可为null
	 * @return 返回的JSON，请求失败时返回null
	 */
	public static JsonNode httpRequest(String requestUrl, String requestMethod, String outputStr) {
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL(requestUrl).openConnection();
			conn.setConnectTimeout(TIMEOUT);
			conn.setReadTimeout(TIMEOUT);
			conn.setDoInput(true);
			conn.setUseCaches(false);
			conn.setRequestMethod(requestMethod);
			if (outputStr != null) {
				conn.setDoOutput(true);
				conn.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
				try (OutputStream out = conn.getOutputStream()) {
					out.write(outputStr.getBytes(StandardCharsets.UTF_8));
				}
			}
			int status = conn.getResponseCode();
			// Status 400 and above is read from the error stream, which can be null when the body
			// is empty; calling getInputStream on such a status would throw instead.
			InputStream in = status >= 400 ? conn.getErrorStream() : conn.getInputStream();
			if (in == null) {
				logger.error("微信接口无返回内容，状态码：" + status);
				return null;
			}
			String body;
			try {
				body = IOUtils.toString(in, StandardCharsets.UTF_8);
			} finally {
				in.close();
			}
			JsonNode result = new ObjectMapper().readTree(body);
			if (result != null && result.has("errcode") && result.get("errcode").asInt() != 0) {
				logger.error("微信接口返回错误：" + body);
			}
			return result;
		} catch (Exception e) {
			logger.error("微信接口请求出错：" + e.getMessage());
			return null;
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}
}
