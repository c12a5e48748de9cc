/*
 * String helpers for web pages: code-to-name lookups held in servlet context or session
 * attributes, file extensions, client IP from proxy headers, and incrementing numbered ids.
 */
package com.brisavio.common.util;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.apache.commons.lang3.StringUtils;

/**
 * 字符串工具类
 */
public class StringUtil {

	/**
	 * 获取代码类型对应的代码表（代码值 -> 代码名称）
	 * 先取应用范围（系统代码、SQL代码，启动时加载），再取会话范围（业务代码，登录时加载）
	 * 
	 * @param request
	 * @param type 代码类型，即属性名
	 * @return 代码表，找不到返回null
	 */
	public static Map getCodeMap(HttpServletRequest request, String type) {
		if (request == null || StringUtils.isBlank(type)) {
			return null;
		}
		// getSession() creates a session if the request has none.
		HttpSession session = request.getSession();
		Object obj = session.getServletContext().getAttribute(type);
		// Anything at application level that is not a Map, including null, sends the lookup to the
		// session attribute of the same name.
		if (!(obj instanceof Map)) {
			obj = session.getAttribute(type);
		}
		return obj instanceof Map ? (Map) obj : null;
	}

	/**
	 * 根据代码类型和代码值获取代码名称
	 * 
	 * @param request
	 * @param type 代码类型
	 * @param code 代码值
	 * @return 代码名称；代码值为空返回空串，找不到名称时原样返回代码值
	 */
	public static String getNamebyCode(HttpServletRequest request, String type, String code) {
		if (StringUtils.isBlank(code)) {
			return "";
		}
		Map map = getCodeMap(request, type);
		if (map != null) {
			// The lookup uses the trimmed code, but when no name is found the code is returned
			// untrimmed as given.
			Object name = map.get(code.trim());
			if (name != null) {
				return name.toString();
			}
		}
		return code;
	}

	/**
	 * 获取文件扩展名（不含点，小写）
	 * 
	 * @param fileName 文件名
	 * @return 扩展名，无扩展名返回空串
	 */
	public static String getExtName(String fileName) {
		if (fileName == null) {
			return "";
		}
		int dot = fileName.lastIndexOf('.');
		int sep = Math.max(fileName.lastIndexOf('/'), fileName.lastIndexOf('\\'));
		// "a.b/c" returns empty because the dot is in a directory part, and "name." returns empty
		// as nothing follows the dot; "photo.JPG" gives "jpg".
		if (dot < 0 || dot < sep) {
			return "";
		}
		return fileName.substring(dot + 1).toLowerCase();
	}

	/**
	 * 获取客户端IP地址（考虑代理转发）
	 */
	public static String getIp(HttpServletRequest request) {
		// Headers are tried in this order and the first non-blank value other than "unknown" wins;
		// without any, the socket peer address is used.
		String[] headers = { "X-Forwarded-For", "X-Real-IP", "Proxy-Client-IP", "WL-Proxy-Client-IP" };
		for (String header : headers) {
			String ip = request.getHeader(header);
			if (StringUtils.isNotBlank(ip) && !"unknown".equalsIgnoreCase(ip.trim())) {
				// 多级代理时取第一个
				int comma = ip.indexOf(',');
				return (comma > 0 ? ip.substring(0, comma) : ip).trim();
			}
		}
		return request.getRemoteAddr();
	}

	/**
	 * 根据当前最大编号生成下一个编号，末尾数字加1并保持原有位数（如 009 -> 010）
	 * 
	 * @param maxId 当前最大编号，为空时返回"1"
	 */
	public static String getNextId(String maxId) {
		if (StringUtils.isBlank(maxId)) {
			return "1";
		}
		String id = maxId.trim();
		int i = id.length();
		// Scanning back over trailing digits splits "AB009" into prefix "AB" and digits "009".
		while (i > 0 && Character.isDigit(id.charAt(i - 1))) {
			i--;
		}
		String prefix = id.substring(0, i);
		String digits = id.substring(i);
		if (digits.isEmpty()) {
			// With no trailing digits a 1 is appended, e.g. "AB" becomes "AB1".
			return id + "1";
		}
		// BigInteger handles digit runs too long for long; "009" gives 10, padded to "010", and
		// "999" gives "1000" since leftPad never truncates.
		String next = new java.math.BigInteger(digits).add(java.math.BigInteger.ONE).toString();
		return prefix + StringUtils.leftPad(next, digits.length(), '0');
	}
}
