/*
 * Offers salted, iterated SHA-1 digests, random salt generation, and hex and Base64 conversions
 * for byte arrays. Each method works on its arguments alone; the only shared state is the static
 * SecureRandom and the hex digit table.
 */
package com.brisavio.common.util;

import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Base64;

/**
 * 加密、摘要与编码工具类
 */
public class Encrypt {

	private static final char[] HEX = "0123456789abcdef".toCharArray();

	private static final SecureRandom RANDOM = new SecureRandom();

	/**
	 * 加盐并迭代的SHA-1摘要：第一轮对(盐+原文)摘要，之后每轮对上一轮结果再摘要
	 * 
	 * @param input 原文
	 * @param salt 盐，可为null
	 * @param iterations 迭代次数
	 */
	public static byte[] sha1Digest(byte[] input, byte[] salt, int iterations) {
		try {
			// A new MessageDigest is taken per call because instances are not thread-safe.
			MessageDigest digest = MessageDigest.getInstance("SHA-1");
			if (salt != null) {
				digest.update(salt);
			}
			// The salt fed by update is consumed here together with input, so only the first round
			// is salted; digest() also resets the instance.
			byte[] result = digest.digest(input);
			// An iterations value of 1 or less gives one round; with 3 the result is
			// SHA1(SHA1(SHA1(salt+input))), always 20 bytes.
			for (int i = 1; i < iterations; i++) {
				digest.reset();
				result = digest.digest(result);
			}
			return result;
		} catch (GeneralSecurityException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * 生成随机盐
	 * 
	 * @param numBytes 字节数
	 */
	public static byte[] generateSalt(int numBytes) {
		if (numBytes <= 0) {
			throw new IllegalArgumentException("盐的字节数必须大于0");
		}
		byte[] bytes = new byte[numBytes];
		RANDOM.nextBytes(bytes);
		return bytes;
	}

	/**
	 * 字节数组转十六进制字符串（小写）
	 */
	public static String encodeHex(byte[] input) {
		char[] out = new char[input.length * 2];
		for (int i = 0; i < input.length; i++) {
			// The mask drops sign extension, e.g. byte -1 shifted right gives -1, and -1 & 0x0f is
			// 15, the last hex digit.
			out[i * 2] = HEX[(input[i] >> 4) & 0x0f];
			out[i * 2 + 1] = HEX[input[i] & 0x0f];
		}
		return new String(out);
	}

	/**
	 * 十六进制字符串转字节数组
	 */
	public static byte[] decodeHex(String input) {
		if (input == null || input.length() % 2 != 0) {
			throw new IllegalArgumentException("十六进制字符串不正确");
		}
		byte[] out = new byte[input.length() / 2];
		for (int i = 0; i < out.length; i++) {
			// Character.digit accepts upper- and lower-case digits, so "0A" and "0a" both decode
			// to 10.
			int hi = Character.digit(input.charAt(i * 2), 16);
			int lo = Character.digit(input.charAt(i * 2 + 1), 16);
			if (hi < 0 || lo < 0) {
				throw new IllegalArgumentException("十六进制字符串不正确");
			}
			out[i] = (byte) ((hi << 4) | lo);
		}
		return out;
	}

	/**
	 * Base64编码
	 */
	public static String encodeBase64(byte[] input) {
		return Base64.getEncoder().encodeToString(input);
	}

	/**
	 * Base64解码，忽略换行等非Base64字符
	 */
	public static byte[] decodeBase64(String input) {
		// The MIME decoder skips characters outside the Base64 alphabet, such as line breaks,
		// instead of failing on them.
		return Base64.getMimeDecoder().decode(input);
	}
}
