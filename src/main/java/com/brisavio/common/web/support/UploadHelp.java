/*
 * Saves an uploaded image from a CmsImageDTO under savePath/image/ with a random name, writes a
 * 320x240 thumbnail to a thumbnail folder there through ImageManage, and sets the DTO's URLs
 * relative to the uploadDirectory property. Checks run in this order: empty file, non-image
 * content type, configured size limit, then the allowed extension list, each failing with a plain
 * Exception.
 */
package com.brisavio.common.web.support;

import com.brisavio.cms.dto.CmsImageDTO;
import com.brisavio.common.util.ImageManage;
import com.brisavio.common.util.ResourceUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.UUID;

import org.springframework.web.multipart.MultipartFile;

public class UploadHelp {
	
	public static CmsImageDTO uploadImage(CmsImageDTO dto) throws Exception{
		MultipartFile file = dto.getImgFile();
		String savePath = dto.getSavePath() + "/image/";
		String thumPath = savePath + "thumbnail/";
		new File(savePath).mkdirs();
		String fileName;
		// 判断文件是否为空
		if (file.getSize() == 0) {
			throw new Exception("上传失败：文件为空");
		}
		// 判断文件类型
		if (file.getContentType().indexOf("image") < 0) {
			throw new Exception("上传失败：文件类型不是图片");
			
		}
		// 判断文件大小
		if (file.getSize() > Long.valueOf(ResourceUtil.getProperty("uploadFileMaxSize"))) {
			throw new Exception("上传失败：文件大小超出系统限制大小");
		}
		
		
		String originalFilename = file.getOriginalFilename();
		// The extension is the lowercased text after the last dot, so Photo.JPG gives jpg; a name
		// with no dot gives the whole name, which must then match the list.
		String fileExt = originalFilename.substring(originalFilename.lastIndexOf(".")+1).toLowerCase();
		// 判断文件扩展名
		if (!Arrays.asList(ResourceUtil.getProperty("uploadFileExts").split(",")).contains(fileExt)) {
			throw new Exception("上传失败：文件扩展名是不允许的扩展名");
		}
		// The stored name is a 32-character UUID without dashes plus the extension, so the
		// client's file name never forms the disk path.
		fileName = UUID.randomUUID().toString().replaceAll("-", "") + "." + fileExt;

		try {
			SaveFileFromInputStream(file.getInputStream(), savePath,fileName);			
			int w = 320;
			int h = 240;
			ImageManage.resizeImage(savePath+fileName,thumPath+fileName,w,h);

		} catch (IOException e) {
			// Only IOException is rewrapped; other failures from the copy or the resize propagate
			// unchanged.
			throw new Exception("上传失败：文件上传过程中发生错误。");
		}
		
		String fileUrl = ResourceUtil.getProperty("uploadDirectory") + "/image/"+fileName;
		String thumUrl = ResourceUtil.getProperty("uploadDirectory") + "/image/thumbnail/"+fileName;
		dto.setUrl(fileUrl);
		dto.setThumUrl(thumUrl);
		
		return dto;
	}

	private static void SaveFileFromInputStream(InputStream stream,
			String savePath,String fileName) throws IOException {
		// Copies in 1 MiB chunks until read returns -1, then closes both the output and the given
		// input stream.
		FileOutputStream fs = new FileOutputStream(savePath + "/" + fileName);
		byte[] buffer = new byte[1024 * 1024];
		int bytesum = 0;
		int byteread = 0;
		while ((byteread = stream.read(buffer)) != -1) {
			bytesum += byteread;
			fs.write(buffer, 0, byteread);
			fs.flush();
		}
		fs.close();
		stream.close();
	}
}
