/*
 * Serves an upload dialog page and receives the files it posts, including uploads split into
 * chunks. uploader turns the filetype parameter into request attributes for the system/uploader
 * view: a filter title, an extension list, a size limit, a file count and, for images, a thumbnail
 * size. upload parses the multipart body and rejects file names whose extension is not in
 * UPLOAD_EXTENSIONS. It writes files under the web root in a directory chosen by filetype, joins
 * chunk files once the last chunk arrives, and makes a thumbnail for images. It replies with JSON
 * through uploadSuccess or uploadError.
 */
package com.brisavio.common.web.system;

import com.brisavio.common.util.ImageManage;
import com.brisavio.common.util.ResourceUtil;
import com.brisavio.common.web.support.RenderHelp;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.commons.fileupload.FileItem;
import org.apache.commons.fileupload.FileUploadException;
import org.apache.commons.fileupload.disk.DiskFileItemFactory;
import org.apache.commons.fileupload.servlet.ServletFileUpload;
import org.apache.commons.io.FileUtils;
import org.apache.commons.io.FilenameUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;

@Controller
@RequestMapping(value = "/system/plupload")
public class PluploadController {
	
	// 上传窗口所提供的全部文件类型
	private static final Set<String> UPLOAD_EXTENSIONS = new HashSet<String>(Arrays.asList(
			"txt", "zip", "rar", "doc", "docx", "xls", "xlsx", "ppt", "pptx", "pdf",
			"jpeg", "jpg", "png", "gif", "dmp", "avi", "flv", "fla", "rm", "rmvb",
			"wmv", "wav", "mpeg", "mp4", "mp3", "wma", "ra", "xml", "mdb", "accdb"));
	
	/**
	 * The check ignores case: "Report.PDF" passes because "PDF" lowercases to "pdf". A name with
	 * no extension does not match any entry, so it fails.
	 */
	private static boolean isUploadExtension(String fileName) {
		String ext = FilenameUtils.getExtension(fileName);
		return ext != null && UPLOAD_EXTENSIONS.contains(ext.toLowerCase(Locale.ROOT));
	}
	
	// 上传窗口
	@RequestMapping(value = "uploader")
	public String uploader(HttpServletRequest request) {
		// filetype picks one of the branches below; a missing or unknown value sets no filter
		// attributes, and the view gets only maxcount and max_file_size.
		String filetype = request.getParameter("filetype");
		request.setAttribute("maxcount", request.getParameter("maxcount"));
		String max_file_size = request.getParameter("max_file_size");
		// A blank size falls back to "1024mb"; the text goes to the view without being parsed.
		if (StringUtils.isBlank(max_file_size)) {
			max_file_size = "1024mb";
		}
		request.setAttribute("max_file_size", max_file_size);
		String forward = "system/uploader";
		
		if("file".equals(filetype))
		   {
			request.setAttribute("filters_title", "文件");
			request.setAttribute("filters_extensions", "txt,zip,rar,doc,docx,xls,xlsx,ppt,pptx,pdf,jpeg,jpg,png,gif,dmp,avi,flv,fla,rm,rmvb,wmv,wav,mpeg,mp4,mp3,wma,ra,wav");
			request.setAttribute("filetype", "file");
		   }
		// "doc" and "access" report filetype "file" to the view rather than their own names.
		if("doc".equals(filetype))
		   {
			request.setAttribute("filters_title", "文档");
			request.setAttribute("filters_extensions", "txt,zip,rar,doc,docx,xls,xlsx,ppt,pptx,pdf");
			request.setAttribute("filetype", "file");
		   }
		// Only this branch forwards width and height; upload reads them again from its own request
		// to size the thumbnail.
		if("image".equals(filetype))
		   {
			request.setAttribute("filters_title", "图片");
			request.setAttribute("filters_extensions", "jpeg,jpg,png,gif,dmp");
			request.setAttribute("filetype", "image");
			request.setAttribute("width", request.getParameter("width"));
			request.setAttribute("height", request.getParameter("height"));
		   }
		if("video".equals(filetype))
		   {
			request.setAttribute("filters_title", "视频");
			request.setAttribute("filters_extensions", "avi,fla,flv,rm,rmvb,wmv,wav,mpeg,mp4");
			request.setAttribute("filetype", "video");
		   }
		if("audio".equals(filetype))
		   {
			request.setAttribute("filters_title", "音频");
			request.setAttribute("filters_extensions", "mp3,wma,ra,wav");
			request.setAttribute("filetype", "audio");
		   }
		if("excel".equals(filetype))
		   {
			request.setAttribute("filters_title", "Excel文档");
			request.setAttribute("filters_extensions", "xls,xlsx");
			request.setAttribute("filetype", "excel");
		   }
		if("word".equals(filetype))
		   {
			request.setAttribute("filters_title", "Word文档");
			request.setAttribute("filters_extensions", "doc,docx");
			request.setAttribute("filetype", "word");
		   }
		if("txt".equals(filetype))
		   {
			request.setAttribute("filters_title", "TXT文档");
			request.setAttribute("filters_extensions", "txt");
			request.setAttribute("filetype", "txt");
		   }
		if("xml".equals(filetype))
		   {
			request.setAttribute("filters_title", "XML文件");
			request.setAttribute("filters_extensions", "xml");
			request.setAttribute("filetype", "xml");
		   }
		if("access".equals(filetype))
		   {
			request.setAttribute("filters_title", "Access数据库文件");
			request.setAttribute("filters_extensions", "mdb,accdb");
			request.setAttribute("filetype", "file");
		   }
		return forward;
	}
	
	// 上传附件
	@RequestMapping(value = "upload")
	public void upload(HttpServletRequest request,HttpServletResponse response,HttpSession session) throws IOException {
		String repositoryPath =FileUtils.getTempDirectoryPath();
		String filetype=request.getParameter("filetype");
		
		// "attached" is used only when the property lookup throws, and that exception is
		// swallowed.
		String ud="attached";
		try{
			ud=ResourceUtil.getProperty("uploadDirectory");
		}catch (Exception e) {
		}
        // Only "image" gets its own directory; every other filetype, null included, is stored
        // under "file", e.g. <web root>/attached/file/.
        String lastDir=filetype;
        if(!"image".equals(filetype)){
        	lastDir="file";
        }
		String uploadPath= session.getServletContext().getRealPath("/")+ ud+"/"+lastDir+"/";
		File up = new File(uploadPath);
		if (!up.exists()) { up.mkdirs(); }
		
		response.setCharacterEncoding("UTF-8");
		
		// These are filled from form fields while the parts are walked, so their values at a file
		// part depend on which fields came before it.
		Integer schunk = null;// 当前块数
		Integer schunks = null;// 总块数
		String name = null;// 文件名
		
		BufferedOutputStream outputStream = null;
		// A request that is not multipart gets no response body.
		if (ServletFileUpload.isMultipartContent(request)) {
			try {
				DiskFileItemFactory factory = new DiskFileItemFactory();
				// Parts over 1024 bytes are spooled to the temp directory instead of held in
				// memory.
				factory.setSizeThreshold(1024);
				factory.setRepository(new File(repositoryPath));
				ServletFileUpload upload = new ServletFileUpload(factory);
				upload.setHeaderEncoding("UTF-8");
				List<FileItem> items = upload.parseRequest(request);
				File savedFile =null;
				String newFileName=null;
				for (FileItem item : items) {
					if (!item.isFormField()) {
							// 只取文件名部分，去掉客户端传来的路径
							name = FilenameUtils.getName(name != null ? name : item.getName());
							// A rejected extension throws here, and the general catch below turns
							// that into a status false reply.
							if (name != null && !isUploadExtension(name)) {
								throw new IOException("不支持的文件类型：" + name);
							}
                            // The stored name is 32 hex characters from a random UUID plus the
                            // client's extension, e.g. "<32 hex>.pdf". For a chunk the part is
                            // written under the chunk name instead, and newFileName names a real
                            // file only in the request that merges.
                            newFileName=UUID.randomUUID().toString().replace("-", "").concat(".").concat(FilenameUtils.getExtension(name));
							if (name != null) {
								String nFname=newFileName;
								// A chunk is saved as "<chunk>_<session id>_<name>", e.g.
								// "2_<session id>_report.pdf", so sessions uploading the same name keep
								// their own chunks. It is only treated as a chunk if the "chunk" field
								// comes before the file part in the multipart body.
								if (schunk != null) {
									nFname = schunk + "_" + session.getId() + "_" + name;
								}
								savedFile = new File(uploadPath, nFname);
								// If a request holds several file parts, each overwrites
								// newFileName, so the reply names the last one.
								item.write(savedFile);// save file
							}
					} else {
						// Plupload 2 sends the file name in the "name" field (a chunk's part is named "blob")
						if (item.getFieldName().equals("name")) {
							// Read as UTF-8 so non-ASCII names survive. The value stays set, so
							// the later file part uses it instead of its own part name.
							name = item.getString("UTF-8");
						}
						if (item.getFieldName().equals("chunk")) {
							// A non-numeric chunk or chunks value throws NumberFormatException,
							// which ends in uploadError.
							schunk = Integer.parseInt(item.getString());//第x块
						}
						if (item.getFieldName().equals("chunks")) {
							schunks = Integer.parseInt(item.getString());//共多少块
						}
					}
				}
				// Chunk indexes start at 0. With chunks=3, the request carrying chunk 2 merges this
				// session's 0_, 1_ and 2_ in order into this request's newFileName. Each piece is
				// read fully into memory and then deleted.
				if (schunk != null && schunk + 1 == schunks) {// 去读子文件，即分割的文件，合并成大文件
					// Closed in the finally block, so the merged file is released even when a
					// piece fails to read.
					outputStream = new BufferedOutputStream(new FileOutputStream(new File(uploadPath, newFileName)));
					for (int i = 0; i < schunks; i++) {
						// If a chunk file is missing, the read throws: the request replies with an
						// error, and the chunks not yet read stay on disk.
						File tempFile = new File(uploadPath, i+"_"+ session.getId() + "_" + name);
						byte[] bytes = FileUtils.readFileToByteArray(tempFile);
						outputStream.write(bytes);
						outputStream.flush();
						tempFile.delete();
					}
					outputStream.flush();
				}
				//如果是图片，生成缩略图
                if("image".equals(filetype))
                {
                	// mkdir creates a single level, which is enough because uploadPath was created
                	// with mkdirs above.
                	String thumbnailPath= uploadPath+"thumbnail/";
        			File thumbnail = new File(thumbnailPath);
        			if (!thumbnail.exists()) { thumbnail.mkdir(); }
        			
                	String width=request.getParameter("width");
                	String height=request.getParameter("height");
        			// With both width and height, the thumbnail is resized to exactly w by h.
        			// Otherwise the helper's proportional reduction is called with argument 4.
        			if(StringUtils.isNotBlank(width)&&StringUtils.isNotBlank(height))
        			{
        				int w=Integer.parseInt(width);
        				int h=Integer.parseInt(height);
        				ImageManage.resizeImage(uploadPath+newFileName, thumbnailPath+newFileName,w,h);
        			}
        			else
        			{
        				ImageManage.reduceImageEqualProportion(uploadPath+newFileName, thumbnailPath+newFileName, 4);
        			}
                }
				// The reply is {"status":"true","newName":newFileName}, and the client keeps that
				// generated name, not its own.
				uploadSuccess(newFileName,response);
			} catch (FileUploadException e) {
				e.printStackTrace();
				uploadError(response);
			} catch (Exception e) {
				e.printStackTrace();
				uploadError(response);
			} finally {
				try {
					if (outputStream != null)
						outputStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}
	
	/**
	 * status is the string "false", not a boolean.
	 */
	private void uploadError(HttpServletResponse response) {
		Map<String, Object> m = new HashMap<String, Object>();
		m.put("status", "false");
		RenderHelp.renderJson(response, m);
	}
	
	private void uploadSuccess(String newFileName,HttpServletResponse response) {
		Map<String, Object> m = new HashMap<String, Object>();
		m.put("status", "true");
		m.put("newName", newFileName);
		RenderHelp.renderJson(response, m);
	}
	
}
