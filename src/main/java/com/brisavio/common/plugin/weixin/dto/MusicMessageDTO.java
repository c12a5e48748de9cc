/*
 * Music message: the base message fields plus one nested MusicDTO value.
 */
package com.brisavio.common.plugin.weixin.dto;

public class MusicMessageDTO extends BaseMessageDTO {
	// 音乐
	private MusicDTO MusicDTO;

	public MusicDTO getMusicDTO() {
		return MusicDTO;
	}

	public void setMusicDTO(MusicDTO musicDTO) {
		MusicDTO = musicDTO;
	}
}
