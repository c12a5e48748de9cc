/*
 * Resizes image files with Java2D and ImageIO. Both public methods read the source, compute target
 * dimensions, draw a scaled copy and write it out. The output format comes from the destination
 * extension, and it decides whether the buffer keeps transparency or is filled white before
 * drawing.
 */
package com.brisavio.common.util;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

/**
 * 图片处理（缩放、生成缩略图）
 */
public class ImageManage {

	/**
	 * 将图片缩放到指定宽高并保存
	 * 
	 * @param srcPath 源图片路径
	 * @param destPath 目标图片路径（按扩展名确定格式）
	 * @param width 宽
	 * @param height 高
	 */
	public static void resizeImage(String srcPath, String destPath, int width, int height) throws IOException {
		BufferedImage src = readImage(srcPath);
		writeImage(scale(src, width, height, destPath), destPath);
	}

	/**
	 * 将图片按比例缩小并保存，宽高均为原来的 1/ratio
	 * 
	 * @param srcPath 源图片路径
	 * @param destPath 目标图片路径
	 * @param ratio 缩小倍数
	 */
	public static void reduceImageEqualProportion(String srcPath, String destPath, int ratio) throws IOException {
		if (ratio <= 0) {
			throw new IllegalArgumentException("缩小倍数必须大于0");
		}
		BufferedImage src = readImage(srcPath);
		// Integer division floors, e.g. 1000x750 with ratio 4 becomes 250x187; Math.max keeps a
		// 3-pixel side at 1 instead of 0.
		int width = Math.max(1, src.getWidth() / ratio);
		int height = Math.max(1, src.getHeight() / ratio);
		writeImage(scale(src, width, height, destPath), destPath);
	}

	private static BufferedImage readImage(String path) throws IOException {
		// ImageIO.read returns null when no reader recognises the file, so the null check turns
		// that into an IOException.
		BufferedImage img = ImageIO.read(new File(path));
		if (img == null) {
			throw new IOException("不是有效的图片文件：" + path);
		}
		return img;
	}

	/**
	 * 缩放图片；目标格式不支持透明时（如jpg）以白色为底
	 */
	private static BufferedImage scale(BufferedImage src, int width, int height, String destPath) {
		// resizeImage passes caller sizes straight here, so this is where non-positive dimensions
		// are rejected; aspect ratio is not preserved.
		if (width <= 0 || height <= 0) {
			throw new IllegalArgumentException("图片宽高必须大于0");
		}
		boolean alpha = supportsAlpha(formatOf(destPath));
		BufferedImage dest = new BufferedImage(width, height,
				alpha ? BufferedImage.TYPE_INT_ARGB : BufferedImage.TYPE_INT_RGB);
		Graphics2D g = dest.createGraphics();
		try {
			g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
			g.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
			g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
			// Without an alpha channel, transparent source pixels would otherwise become the
			// buffer's initial black; the white fill shows through instead.
			if (!alpha) {
				g.setColor(Color.WHITE);
				g.fillRect(0, 0, width, height);
			}
			g.drawImage(src, 0, 0, width, height, null);
		} finally {
			// dispose in finally releases the graphics context even if drawing throws.
			g.dispose();
		}
		return dest;
	}

	private static void writeImage(BufferedImage img, String destPath) throws IOException {
		File dest = new File(destPath);
		if (dest.getParentFile() != null && !dest.getParentFile().exists()) {
			dest.getParentFile().mkdirs();
		}
		// ImageIO.write returns false when it has no writer for the format, so that case is raised
		// as an IOException.
		if (!ImageIO.write(img, formatOf(destPath), dest)) {
			throw new IOException("不支持的图片格式：" + destPath);
		}
	}

	/**
	 * 由文件扩展名得到图片格式，无法识别时用jpg
	 */
	private static String formatOf(String path) {
		// getExtName lowercases, so "A.PNG" maps to png; an unlisted extension such as "x.tif" is
		// written in jpg format under its original name.
		String ext = StringUtil.getExtName(path);
		if ("png".equals(ext) || "gif".equals(ext) || "bmp".equals(ext) || "jpg".equals(ext) || "jpeg".equals(ext)) {
			return ext;
		}
		return "jpg";
	}

	private static boolean supportsAlpha(String format) {
		return "png".equals(format) || "gif".equals(format);
	}
}
