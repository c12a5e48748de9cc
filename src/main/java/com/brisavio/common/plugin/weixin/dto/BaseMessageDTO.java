/*
 * Holds the common header of a Weixin reply message. The fields are capitalised, such as
 * ToUserName, while the accessors follow bean naming, such as getToUserName. Anything that maps by
 * field therefore sees the capitalised names, and anything that maps by property sees toUserName.
 * CreateTime is in seconds.
 */
package com.brisavio.common.plugin.weixin.dto;

/**
 * 微信回复消息基类
 */
public class BaseMessageDTO {
	// 接收方帐号（OpenID）
	private String ToUserName;
	// 开发者微信号
	private String FromUserName;
	// 消息创建时间（整型，秒）
	private long CreateTime;
	// 消息类型（text/image/music等）
	private String MsgType;

	public String getToUserName() {
		return ToUserName;
	}

	public void setToUserName(String toUserName) {
		ToUserName = toUserName;
	}

	public String getFromUserName() {
		return FromUserName;
	}

	public void setFromUserName(String fromUserName) {
		FromUserName = fromUserName;
	}

	public long getCreateTime() {
		return CreateTime;
	}

	public void setCreateTime(long createTime) {
		CreateTime = createTime;
	}

	public String getMsgType() {
		return MsgType;
	}

	public void setMsgType(String msgType) {
		MsgType = msgType;
	}
}
