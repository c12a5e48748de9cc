/*
 * Shared constants: two image paths used as placeholders and the default character encoding name.
 */
package com.brisavio.common;

public class Constants {
	public static final String NOIMAGE = "/images/noimage.jpg";
	public static final String BLANK_IMAGE = "/images/pixel_0.gif";
	public static final String ENCODING_DEFAULT = "UTF-8";
}
