/*
 * Produces captcha material in two independent steps: generateTextCode picks random characters
 * from a chosen alphabet, and generateImageCode draws given text over a filled background crossed
 * by random lines. Both steps use one shared SecureRandom. The caller keeps the text for later
 * comparison, because the image holds no record of it.
 */
package com.brisavio.common.security;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.security.SecureRandom;
import java.util.Random;

/**
 * 验证码生成（文字与图片）
 */
public class ValidateCode {

	private static final Random RANDOM = new SecureRandom();

	/**
	 * 生成验证码文字（字母均为小写）
	 * 
	 * @param type 类型：0 仅数字；1 仅字母；其他 数字加字母
	 * @param length 长度
	 * @param exChars 需排除的字符，可为null
	 * @return 验证码
	 */
	public static String generateTextCode(int type, int length, String exChars) {
		String chars;
		switch (type) {
		case 0:
			chars = "0123456789";
			break;
		case 1:
			chars = "abcdefghijklmnopqrstuvwxyz";
			break;
		default:
			chars = "0123456789abcdefghijklmnopqrstuvwxyz";
			break;
		}
		// Removes every excluded character from the alphabet first, so each remaining character
		// stays equally likely; for example, type 0 with exChars "01" leaves eight digits.
		if (exChars != null) {
			StringBuilder sb = new StringBuilder();
			for (char c : chars.toCharArray()) {
				if (exChars.indexOf(c) < 0) {
					sb.append(c);
				}
			}
			chars = sb.toString();
		}
		// Throws when the exclusions remove the whole alphabet. A length of 0 returns an empty
		// string, and a negative length fails in the StringBuilder constructor.
		if (chars.isEmpty()) {
			throw new IllegalArgumentException("可用字符为空");
		}
		StringBuilder code = new StringBuilder(length);
		for (int i = 0; i < length; i++) {
			code.append(chars.charAt(RANDOM.nextInt(chars.length())));
		}
		return code.toString();
	}

	/**
	 * 生成验证码图片
	 * 
	 * @param textCode 验证码文字
	 * @param width 图片宽
	 * @param height 图片高
	 * @param interLine 干扰线条数
	 * @param randomLocation 文字高低位置是否随机
	 * @param backColor 背景色，null为随机
	 * @param foreColor 文字颜色，null为随机
	 * @param lineColor 干扰线颜色，null为随机
	 * @return 图片
	 */
	public static BufferedImage generateImageCode(String textCode, int width, int height, int interLine,
			boolean randomLocation, Color backColor, Color foreColor, Color lineColor) {
		// width and height must be positive, or the BufferedImage constructor throws.
		BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = image.createGraphics();
		try {
			g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
			g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
			// 背景
			g.setColor(backColor == null ? randomColor() : backColor);
			g.fillRect(0, 0, width, height);
			// 干扰线
			for (int i = 0; i < interLine; i++) {
				g.setColor(lineColor == null ? randomColor() : lineColor);
				g.drawLine(RANDOM.nextInt(width), RANDOM.nextInt(height), RANDOM.nextInt(width), RANDOM.nextInt(height));
			}
			if (textCode == null || textCode.isEmpty()) {
				return image;
			}
			// 文字
			int fontSize = Math.max(8, (int) (height * 0.8));
			// Worked example: with height 40, fontSize is 32 and baseY = 40 - 4 - 4 = 32. Five
			// characters in width 120 give charWidth = 20, so the glyphs start at x = 10, 30, 50,
			// 70 and 90.
			g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, fontSize));
			int charWidth = width / (textCode.length() + 1);
			int baseY = height - (height - fontSize) / 2 - fontSize / 8;
			for (int i = 0; i < textCode.length(); i++) {
				g.setColor(foreColor == null ? randomColor() : foreColor);
				int y = baseY;
				if (randomLocation) {
					// Shifts each glyph by a value from -height/10 up to height/5 - height/10 - 1;
					// for height 40 that is -4 to +3 pixels.
					y += RANDOM.nextInt(Math.max(1, height / 5)) - height / 10;
				}
				g.drawString(String.valueOf(textCode.charAt(i)), charWidth / 2 + i * charWidth, y);
			}
		} finally {
			g.dispose();
		}
		return image;
	}

	private static Color randomColor() {
		return new Color(RANDOM.nextInt(256), RANDOM.nextInt(256), RANDOM.nextInt(256));
	}
}
