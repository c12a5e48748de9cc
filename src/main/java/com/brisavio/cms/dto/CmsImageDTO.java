/*
 * Transfer form for one image of a content item. It carries the stored image and thumbnail paths
 * and, for uploads, the submitted file together with the directory it is to be saved under.
 */
package com.brisavio.cms.dto;

import com.brisavio.common.dto.BaseDTO;

import org.springframework.web.multipart.MultipartFile;

/**
 * 内容图片 DTO
 */
public class CmsImageDTO extends BaseDTO {
	private String id;
	private String contentId;// 所属内容id
	/**
	 * As in CmsFileDTO, seq is a String, so text ordering puts "10" before "9".
	 */
	private String seq;// 序号
	private String title;// 图片名称
	private String url;// 图片路径
	private String thumUrl;// 缩略图路径
	private String columnId;// 栏目id
	/**
	 * A MultipartFile is bound by Spring from the request, and its data is only guaranteed to
	 * exist during that request, so it must be saved before the request ends.
	 */
	private MultipartFile imgFile;// 上传的图片文件
	private String savePath;// 上传保存目录

	public String getId() {
		return this.id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getContentId() {
		return this.contentId;
	}

	public void setContentId(String contentId) {
		this.contentId = contentId;
	}

	public String getSeq() {
		return this.seq;
	}

	public void setSeq(String seq) {
		this.seq = seq;
	}

	public String getTitle() {
		return this.title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getUrl() {
		return this.url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getThumUrl() {
		return this.thumUrl;
	}

	public void setThumUrl(String thumUrl) {
		this.thumUrl = thumUrl;
	}

	public String getColumnId() {
		return this.columnId;
	}

	public void setColumnId(String columnId) {
		this.columnId = columnId;
	}

	public MultipartFile getImgFile() {
		return this.imgFile;
	}

	public void setImgFile(MultipartFile imgFile) {
		this.imgFile = imgFile;
	}

	public String getSavePath() {
		return this.savePath;
	}

	public void setSavePath(String savePath) {
		this.savePath = savePath;
	}
}
