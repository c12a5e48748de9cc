/*
 * Renders a throwable's full stack trace to a string and logs it at error level.
 */
package com.brisavio.common.util;

import java.io.PrintWriter;
import java.io.StringWriter;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 异常工具类
 */
public class ExceptionUtil {

	private static final Logger logger = LoggerFactory.getLogger(ExceptionUtil.class);

	/**
	 * 获取异常的完整堆栈信息，并记录到错误日志
	 * 
	 * @param e 异常
	 * @return 堆栈信息
	 */
	public static String getExceptionMessage(Throwable e) {
		// Null returns an empty string and logs nothing; any other argument is logged on each
		// call, so a caller that also logs it records it twice.
		if (e == null) {
			return "";
		}
		StringWriter sw = new StringWriter();
		e.printStackTrace(new PrintWriter(sw, true));
		String msg = sw.toString();
		logger.error(msg);
		return msg;
	}
}
