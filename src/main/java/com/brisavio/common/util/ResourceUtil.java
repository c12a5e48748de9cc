/*
 * Serves configuration values from config.properties on the class path, loaded once on first use
 * and cached for the life of the class. getProperty lets a JVM system property of the same name
 * override the file value and trims the result.
 */
package com.brisavio.common.util;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 系统配置读取（类路径下的 config.properties，首次使用时加载；同名的JVM系统属性优先，与Spring配置一致）
 */
public class ResourceUtil {

	private static final Logger logger = LoggerFactory.getLogger(ResourceUtil.class);

	private static final String CONFIG_FILE = "config.properties";

	/**
	 * volatile makes a fully loaded Properties visible to other threads once the double-checked
	 * lock in getProps assigns it.
	 */
	private static volatile Properties props;

	/**
	 * 读取配置项
	 * 
	 * @param key 配置项名称
	 * @return 配置值（去除首尾空白），不存在时返回null
	 */
	public static String getProperty(String key) {
		// The file value is only the default, so a system property set with -D wins whenever it
		// exists.
		String value = System.getProperty(key, getProps().getProperty(key));
		return value == null ? null : value.trim();
	}

	/**
	 * 加载配置文件（UTF-8），文件不存在时为空配置
	 */
	private static Properties getProps() {
		if (props == null) {
			synchronized (ResourceUtil.class) {
				if (props == null) {
					Properties p = new Properties();
					// The context class loader is tried first, falling back to this class's loader
					// when the thread has none.
					ClassLoader cl = Thread.currentThread().getContextClassLoader();
					if (cl == null) {
						cl = ResourceUtil.class.getClassLoader();
					}
					try (InputStream in = cl.getResourceAsStream(CONFIG_FILE)) {
						if (in != null) {
							// Reading through a UTF-8 reader lets the file hold non-ASCII text
							// directly instead of escape sequences.
							try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
								p.load(reader);
							}
						} else {
							logger.warn("未找到配置文件：" + CONFIG_FILE);
						}
					} catch (Exception e) {
						logger.error("读取配置文件出错：" + e.getMessage());
					}
					// The result is cached even after a load error or missing file, so an empty
					// configuration stays in force until the class is reloaded.
					props = p;
				}
			}
		}
		return props;
	}
}
