/*
 * Holds the music details of a Weixin music reply. The fields are capitalised, such as Title,
 * MusicUrl and HQMusicUrl, while the accessors use bean names; the setter parameter hQMusicUrl
 * pairs with getHQMusicUrl.
 */
package com.brisavio.common.plugin.weixin.dto;

/**
 * 微信音乐消息中的音乐
 */
public class MusicDTO {
	// 音乐标题
	private String Title;
	// 音乐描述
	private String Description;
	// 音乐链接
	private String MusicUrl;
	// 高质量音乐链接，WIFI环境优先使用
	private String HQMusicUrl;

	public String getTitle() {
		return Title;
	}

	public void setTitle(String title) {
		Title = title;
	}

	public String getDescription() {
		return Description;
	}

	public void setDescription(String description) {
		Description = description;
	}

	public String getMusicUrl() {
		return MusicUrl;
	}

	public void setMusicUrl(String musicUrl) {
		MusicUrl = musicUrl;
	}

	public String getHQMusicUrl() {
		return HQMusicUrl;
	}

	public void setHQMusicUrl(String hQMusicUrl) {
		HQMusicUrl = hQMusicUrl;
	}
}
