/*
 * Produces the current date in three text formats and compares two date strings. Comparison goes
 * through parseDate, which trims the input, keeps at most its first ten characters and parses them
 * as yyyy-MM-dd, so a time part is ignored.
 */
package com.brisavio.common.util;

import com.brisavio.common.exception.ApplicationException;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;

/**
 * 日期工具类，日期均以字符串表示
 */
public class DateUtil {

	/**
	 * DateTimeFormatter is immutable and thread-safe, so these shared static instances need no
	 * locking.
	 */
	private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd");
	private static final DateTimeFormatter DATETIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
	private static final DateTimeFormatter PLAIN_DATE = DateTimeFormatter.ofPattern("yyyyMMdd");

	/**
	 * 当前日期，格式 yyyy-MM-dd
	 */
	public static String getCurDate() {
		return LocalDate.now().format(DATE);
	}

	/**
	 * 当前日期时间，格式 yyyy-MM-dd HH:mm:ss
	 */
	public static String getCurDateTime() {
		return LocalDateTime.now().format(DATETIME);
	}

	/**
	 * 当前日期（无分隔符），格式 yyyyMMdd
	 */
	public static String getCurPlainDate() {
		return LocalDate.now().format(PLAIN_DATE);
	}

	/**
	 * 当前日期加减若干月后的日期，格式 yyyy-MM-dd
	 * 
	 * @param months 月数，负数表示之前
	 */
	public static String getStepMonth(int months) {
		// plusMonths clamps to the last valid day, so stepping from the 31st into a 30-day month
		// yields the 30th.
		return LocalDate.now().plusMonths(months).format(DATE);
	}

	/**
	 * 比较两个日期（yyyy-MM-dd 或 yyyy-MM-dd HH:mm:ss，只比较日期部分）
	 * 
	 * @return date1早于date2返回-1，相等返回0，晚于返回1
	 */
	public static int compareDate(String date1, String date2) {
		int c = parseDate(date1).compareTo(parseDate(date2));
		// compareTo on LocalDate can return any magnitude, so the sign is folded to exactly -1, 0
		// or 1.
		return c < 0 ? -1 : (c > 0 ? 1 : 0);
	}

	/**
	 * 解析日期字符串，只取前10位日期部分
	 */
	private static LocalDate parseDate(String date) {
		if (date == null) {
			throw new ApplicationException("日期不能为空");
		}
		String d = date.trim();
		// Trimming first means leading spaces do not shift the ten-character cut; shorter input is
		// parsed as is and fails unless it fully matches the pattern.
		if (d.length() > 10) {
			d = d.substring(0, 10);
		}
		try {
			// MM and dd require two digits, so a month or day written without a leading zero
			// raises ApplicationException.
			return LocalDate.parse(d, DATE);
		} catch (DateTimeParseException e) {
			throw new ApplicationException("日期格式不正确：" + date);
		}
	}
}
