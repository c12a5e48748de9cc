/*
 * Reads an uploaded .txt file named by the request parameter newfilename from the upload folder as
 * UTF-8, and splits each non-blank line into a String array. The one-argument overload splits on
 * commas. getUploadFile keeps the resolved file inside the upload folder.
 */
package com.brisavio.common.web.support;

import com.brisavio.common.exception.ApplicationException;
import com.brisavio.common.util.ResourceUtil;
import com.brisavio.common.util.StringUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.StringUtils;

public class TxtHelp {

	public static List getDataFromTxt(HttpServletRequest request) throws Exception{
		return getDataFromTxt(request, ",");
	}
	/**
	 * 列出TXT中数据
	 * 
	 * @param request
	 * @return
	 * @throws Exception 
	 */
	public static List getDataFromTxt(HttpServletRequest request,String regex) throws Exception{
		
		// 第一步,取得导入文件的文件名
		String newfilename = request.getParameter("newfilename");
		// There is no fallback here: the uploadDirectory property is used as returned.
		String ud = ResourceUtil.getProperty("uploadDirectory");
		List result = new ArrayList();

		String extName = StringUtil.getExtName(newfilename);
		// Only the txt extension is accepted; anything else throws before any file is opened.
		if ("txt".equals(extName)) {
			String uploadPath = request.getSession().getServletContext().getRealPath("/") + ud + "/file/" ;
			File file = getUploadFile(uploadPath, newfilename);
			InputStream is = new FileInputStream(file);
			
			BufferedReader reader = new BufferedReader(new InputStreamReader(is,"UTF-8"));
			String line = null;
			while ((line = reader.readLine()) != null) {
				// regex is a regular expression for String.split, so a pipe delimiter must be
				// passed escaped; trailing empty fields are dropped, so "a,b,," gives [a, b].
				if(StringUtils.isNotBlank(line))result.add(line.split(regex));
			}
			reader.close();
			
		} else {
			throw new ApplicationException("导入文件格式不正确，请选择txt格式文件！");
		}
		return result;
	}

	/**
	 * 取得上传目录下的指定文件
	 */
	private static File getUploadFile(String uploadPath, String fileName) throws Exception {
		// Canonical paths resolve .. segments, so a name that escapes base fails the prefix check
		// and throws.
		File base = new File(uploadPath).getCanonicalFile();
		File file = new File(base, fileName).getCanonicalFile();
		if (!file.toPath().startsWith(base.toPath())) {
			throw new ApplicationException("导入文件路径不正确！");
		}
		return file;
	}

}
