/*
 * Image message: the base message fields plus the picture link in PicUrl.
 */
package com.brisavio.common.plugin.weixin.dto;

public class ImageMessageDTO extends BaseMessageDTO {
	// 图片链接
	private String PicUrl;

	public String getPicUrl() {
		return PicUrl;
	}

	public void setPicUrl(String picUrl) {
		PicUrl = picUrl;
	}
}
