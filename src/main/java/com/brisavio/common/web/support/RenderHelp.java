/*
 * Writes JSON or downloadable text straight to a servlet response, setting content type and
 * headers before opening the output stream. I/O failures are logged, not thrown.
 */
package com.brisavio.common.web.support;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * 直接向响应输出内容（JSON、下载文件）
 */
public class RenderHelp {

	private static final Logger logger = LoggerFactory.getLogger(RenderHelp.class);

	/**
	 * ObjectMapper is thread-safe once configured, so one shared instance serves every call.
	 */
	private static final ObjectMapper MAPPER = new ObjectMapper();

	/**
	 * 将对象转为JSON输出
	 * 
	 * @param response
	 * @param obj 对象
	 */
	public static void renderJson(HttpServletResponse response, Object obj) {
		response.setContentType("application/json;charset=UTF-8");
		setNoCacheHeader(response);
		try {
			// Serialising to bytes before touching the stream means a Jackson failure, itself an
			// IOException, leaves the body unwritten and is only logged.
			byte[] json = MAPPER.writeValueAsBytes(obj);
			OutputStream out = response.getOutputStream();
			out.write(json);
			out.flush();
		} catch (IOException e) {
			logger.error("输出JSON出错：" + e.getMessage());
		}
	}

	/**
	 * 将文本内容作为下载文件输出（UTF-8）
	 * 
	 * @param response
	 * @param fileName 下载文件名
	 * @param content 文件内容
	 */
	public static void renderDownloadFile(HttpServletResponse response, String fileName, String content) {
		response.setContentType("application/octet-stream");
		setFileDownloadHeader(response, fileName);
		try {
			byte[] bytes = content == null ? new byte[0] : content.getBytes(StandardCharsets.UTF_8);
			// Content length counts UTF-8 bytes, not characters, e.g. one Chinese character counts
			// as three.
			response.setContentLength(bytes.length);
			OutputStream out = response.getOutputStream();
			out.write(bytes);
			out.flush();
		} catch (IOException e) {
			logger.error("输出下载文件出错：" + e.getMessage());
		}
	}

	/**
	 * 设置文件下载的响应头，文件名按UTF-8编码（支持中文）
	 * 
	 * @param response
	 * @param fileName 下载文件名
	 */
	public static void setFileDownloadHeader(HttpServletResponse response, String fileName) {
		String encoded;
		try {
			// URLEncoder turns spaces into "+", which is not a space in a header, so they become
			// %20, e.g. "a b.txt" becomes "a%20b.txt".
			encoded = URLEncoder.encode(fileName, "UTF-8").replace("+", "%20");
		} catch (UnsupportedEncodingException e) {
			encoded = fileName;
		}
		// An existing content type, such as the one renderDownloadFile sets, is kept; only a
		// missing one is filled in.
		if (response.getContentType() == null) {
			response.setContentType("application/octet-stream");
		}
		// Both forms are sent: filename for older clients and the RFC 5987 filename* with its
		// UTF-8 charset for clients that read it.
		response.setHeader("Content-Disposition",
				"attachment; filename=\"" + encoded + "\"; filename*=UTF-8''" + encoded);
	}

	/**
	 * 设置禁止缓存的响应头
	 */
	private static void setNoCacheHeader(HttpServletResponse response) {
		response.setHeader("Pragma", "no-cache");
		response.setHeader("Cache-Control", "no-cache");
		// Expires set to 0 is the epoch, so the response counts as already expired.
		response.setDateHeader("Expires", 0);
	}
}
