/*
 * Text message: the base message fields plus the message body held in Content.
 */
package com.brisavio.common.plugin.weixin.dto;

public class TextMessageDTO extends BaseMessageDTO {
	// 消息内容
	private String Content;

	public String getContent() {
		return Content;
	}

	public void setContent(String content) {
		Content = content;
	}
}
