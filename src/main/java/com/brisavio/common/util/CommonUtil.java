/*
 * Reads the logged-in Shiro user to derive a short organisation prefix, and tests whether an array
 * holds any non-blank value.
 */
package com.brisavio.common.util;

import com.brisavio.common.security.ShiroDbRealm;

import org.apache.commons.lang3.StringUtils;
import org.apache.shiro.SecurityUtils;

/**
 * 通用工具类
 */
public class CommonUtil {

	/**
	 * 获取当前登录用户的主机构编号（机构编号的前4位）
	 * 
	 * @return 未登录或无机构时返回null
	 */
	public static String getCurTopOrgId() {
		Object principal = SecurityUtils.getSubject().getPrincipal();
		if (!(principal instanceof ShiroDbRealm.ShiroUser)) {
			return null;
		}
		String orgid = ((ShiroDbRealm.ShiroUser) principal).getOrgid();
		if (orgid == null) {
			return null;
		}
		// A longer id keeps only its first four characters, e.g. "12345678" gives "1234"; an id of
		// four or fewer characters, such as "12", is returned whole.
		return orgid.length() > 4 ? orgid.substring(0, 4) : orgid;
	}

	/**
	 * 判断数组是否为空（数组为null，或所有元素为null/空白字符串）
	 */
	public static boolean arrayIsNull(Object[] array) {
		if (array == null) {
			return true;
		}
		// An empty array falls through to true; {null, " ", 0} returns false because 0's text "0"
		// is not blank.
		for (Object obj : array) {
			if (obj != null && StringUtils.isNotBlank(obj.toString())) {
				return false;
			}
		}
		return true;
	}
}
