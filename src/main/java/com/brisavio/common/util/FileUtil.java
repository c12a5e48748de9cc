/*
 * Reads a whole text file as UTF-8 through Commons IO.
 */
package com.brisavio.common.util;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import org.apache.commons.io.FileUtils;

/**
 * 文件工具类
 */
public class FileUtil {

	/**
	 * 以UTF-8读取文本文件全部内容
	 * 
	 * @param path 文件路径
	 * @return 文件内容，文件不存在时返回空串
	 */
	public static String readFile(String path) throws IOException {
		if (path == null) {
			return "";
		}
		File file = new File(path);
		// A missing path and a directory both fail isFile and return an empty string, while a file
		// that exists but cannot be read still raises IOException.
		if (!file.isFile()) {
			return "";
		}
		return FileUtils.readFileToString(file, StandardCharsets.UTF_8);
	}
}
