/*
 * Accepts one uploaded file for an editor and stores it in a per-day folder under the web root,
 * then answers with a JSON map. The upload method handles two request shapes: a raw body whose
 * file name comes from a Content-Disposition header, and a multipart form parsed with Commons
 * FileUpload. Both paths check size against uploadFileMaxSize and the extension against the
 * comma-separated uploadFileExts, then write the file under a random name. Every outcome that
 * writes a response goes through uploadError or uploadSuccess, which build a map with "err" and
 * "msg" keys and render it with RenderHelp.
 */
package com.brisavio.common.web.system;

import com.brisavio.common.util.ExceptionUtil;
import com.brisavio.common.util.ResourceUtil;
import com.brisavio.common.web.support.RenderHelp;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.servlet.ServletInputStream;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.commons.fileupload.FileItem;
import org.apache.commons.fileupload.FileUploadException;
import org.apache.commons.fileupload.disk.DiskFileItemFactory;
import org.apache.commons.fileupload.servlet.ServletFileUpload;
import org.springframework.stereotype.Controller;
import org.springframework.util.FileCopyUtils;
import org.springframework.web.bind.annotation.RequestMapping;

@Controller
@RequestMapping("/system/editor")
public class EditorUploadController{

	/**
	 * 上传文件
	 */
	@RequestMapping("/upload")
	public void upload(HttpServletRequest request, HttpServletResponse response, HttpSession session){
		// 保存目录路径
		// 保存目录URL
		String savePath = session.getServletContext().getRealPath("/")
				+ ResourceUtil.getProperty("uploadDirectory") + "/article/";
		// saveUrl follows the same relative path as savePath, so the URL returned to the client
		// points at the file written on disk.
		String saveUrl = "/" + ResourceUtil.getProperty("uploadDirectory")
				+ "/article/";

		SimpleDateFormat yearDf = new SimpleDateFormat("yyyy");
		SimpleDateFormat monthDf = new SimpleDateFormat("MM");
		SimpleDateFormat dateDf = new SimpleDateFormat("dd");
		Date date = new Date();
		// The same year/month/day segment is appended to both the path and the URL, which keeps
		// the files grouped in one folder per day.
		String ymd = yearDf.format(date) + "/" + monthDf.format(date) + "/" + dateDf.format(date) + "/";
		savePath += ymd;
		saveUrl += ymd;

		// 创建文件夹
		File uploadDir = new File(savePath);
		// mkdirs creates any missing parent folders as well; the multipart branch also uses this
		// folder as its temporary repository.
		if (!uploadDir.exists()) {
			uploadDir.mkdirs();
		}

		// A Content-Disposition header on the request itself marks a raw-body upload, and this
		// branch always returns, so the multipart branch below is only reached without that
		// header.
		String contentDisposition = request.getHeader("Content-Disposition");
		if (contentDisposition != null) {
			// The size is taken from Content-Length, which is the length of the whole request
			// body.
			Long fileSize = Long.valueOf(request.getHeader("Content-Length"));
			// This extracts the quoted name. For filename="a.png", the first substring starts at
			// "filename=", the next one drops everything up to and including the opening quote,
			// and the last one cuts at the closing quote, leaving a.png.
			String fileName = contentDisposition.substring(contentDisposition
					.lastIndexOf("filename=\""));
			fileName = fileName.substring(fileName.indexOf("\"") + 1);
			fileName = fileName.substring(0, fileName.indexOf("\""));

			ServletInputStream is = null;
			try {
				is = request.getInputStream();
			} catch (IOException e) {
				uploadError("上传文件出错！", response);
				ExceptionUtil.getExceptionMessage(e);
				return;
			}
			if (is == null) {
				uploadError("您没有上传任何文件！", response);
				return;
			}
			// The size is checked before anything is written, so an oversized upload is rejected
			// without touching disk; the client's file name is returned as msg.
			if (fileSize > Long.valueOf(ResourceUtil
					.getProperty("uploadFileMaxSize"))) {
				uploadError("上传文件超出限制大小！", fileName, response);
				return;
			}
			// The extension is the text after the last dot, lowercased, so "Photo.JPG" gives
			// "jpg". A name with no dot gives lastIndexOf -1, so the whole name is used as the
			// extension.
			String fileExt = fileName
					.substring(fileName.lastIndexOf(".") + 1).toLowerCase();
			// Entries are compared exactly as split on commas, so a list written as "jpg, png"
			// holds " png" with a leading space.
			if (!Arrays.asList(
					ResourceUtil.getProperty("uploadFileExts").split(","))
					.contains(fileExt)) {
				uploadError("上传文件扩展名是不允许的扩展名。\n只允许"
						+ ResourceUtil.getProperty("uploadFileExts") + "格式！",
						response);
				return;
			}

			// 指定文件名称
			String newFileName = UUID.randomUUID().toString().replaceAll("-", "")
					+ "."
					+ fileExt;
			// The stored name is a dash-free UUID plus the extension, so the client's name is
			// never part of the stored path.
			File uploadedFile = new File(savePath, newFileName);
			try {
				// Spring's FileCopyUtils.copy closes both the input and output streams when it
				// finishes.
				FileCopyUtils.copy(is, new FileOutputStream(uploadedFile));
			} catch (FileNotFoundException e) {
				uploadError("上传文件出错！", response);
				ExceptionUtil.getExceptionMessage(e);
				return;
			} catch (IOException e) {
				uploadError("上传文件出错！", response);
				ExceptionUtil.getExceptionMessage(e);
				return;
			}
			// The id sent back is always 0, here and in the multipart branch.
			uploadSuccess(request.getContextPath() + saveUrl + newFileName,
					fileName, 0, response);
			return;
		}
		if (ServletFileUpload.isMultipartContent(request)) {
			// 创建工厂
			DiskFileItemFactory dfif = new DiskFileItemFactory();
			// 设置缓冲区 1M
			// 设置临时目录
			dfif.setSizeThreshold(1024 * 1024);
			// Items larger than the 1 MB threshold are buffered as temporary files in the same day
			// folder.
			dfif.setRepository(new File(savePath));
			// 创建解析器
			ServletFileUpload sfu = new ServletFileUpload(dfif);
			try {
				List<FileItem> fis = sfu.parseRequest(request);
				// Only the first item that is not a form field is handled, because every path
				// inside returns. If every item is a form field, the method ends without writing a
				// response.
				for (FileItem fi : fis) {
					if (!fi.isFormField()) {
						String fileName = fi.getName();
						// Here the size is that of the item itself, not of the whole request.
						if (fi.getSize() > Long.valueOf(ResourceUtil
								.getProperty("uploadFileMaxSize"))) {
							uploadError("上传文件超出限制大小！", fileName, response);
							return;
						}
						try {
							// 扩展名格式：
							String fileExt = fileName.substring(
									fileName.lastIndexOf(".") + 1).toLowerCase();
							if (!Arrays.asList(
									ResourceUtil.getProperty("uploadFileExts")
											.split(",")).contains(fileExt)) {
								uploadError("上传文件扩展名是不允许的扩展名。\n只允许"
										+ ResourceUtil
												.getProperty("uploadFileExts")
										+ "格式！", response);
								return;
							}
							// 指定文件名称
							String newFileName = UUID.randomUUID().toString()
									.replaceAll("-", "") + "." + fileExt;
							fi.write(new File(savePath, newFileName));
							uploadSuccess(request.getContextPath() + saveUrl
									+ newFileName, fileName, 0, response);
							return;
						} catch (Exception e) {
							uploadError("上传文件出错！", response);
							ExceptionUtil.getExceptionMessage(e);
							return;
						}

					}
				}
			} catch (FileUploadException e) {
				uploadError("上传文件出错！", response);
				ExceptionUtil.getExceptionMessage(e);
				return;
			}
		} else {
			uploadError("您没有上传任何文件！", response);
			return;
		}
	}

	/**
	 * The error JSON has the form {"err": message, "msg": detail}; the detail is the client's file
	 * name for size errors and empty otherwise.
	 */
	private void uploadError(String err, String msg,
			HttpServletResponse response) {
		Map<String, Object> m = new HashMap<String, Object>();
		m.put("err", err);
		m.put("msg", msg);
		RenderHelp.renderJson(response, m);
	}
	private void uploadError(String err, HttpServletResponse response) {
		uploadError(err, "", response);
	}
	/**
	 * The success JSON keeps "err" empty and nests url, localfile (the client's name) and id under
	 * "msg", so callers tell success from failure by whether err is empty.
	 */
	private void uploadSuccess(String url, String fileName, int id,
			HttpServletResponse response) {
		Map<String, Object> m = new HashMap<String, Object>();
		m.put("err", "");
		Map<String, Object> nm = new HashMap<String, Object>();
		nm.put("url", url);
		nm.put("localfile", fileName);
		nm.put("id", id);
		m.put("msg", nm);
		RenderHelp.renderJson(response, m);
	}
}
