/*
 * Checks that the list, form, view and uploader pages of the ops modules return status 200 and
 * contain an expected marker text.
 */
package com.brisavio.common.ops;

import static org.junit.Assert.*;

import org.junit.Test;

/** 授权、日志、邮件、任务、上传窗口的页面 */
public class OpsViewsTest extends OpsSupport {

	/**
	 * Failure messages carry the path, and for a missing marker also the page body.
	 */
	static void page(String path, String text) throws Exception {
		String s = get(path);
		assertEquals(path, 200, status);
		assertTrue(path + s, s.contains(text));
	}

	@Test
	public void viewsRender() throws Exception {
		login();
		// Code tables are loaded so the log list renders its type options.
		post("/system/code/load.do");
		page("/system/license/initList.do", "licenseList.do");
		page("/system/license/initForm.do", "单位名称");
		page("/system/sysLog/initList.do", "<option value=\"2\">操作</option>");
		page("/system/sysLog/initForm.do", "日志内容");
		page("/system/sysMail/initList.do", "邮件队列");
		page("/system/sysMail/initForm.do", "收件地址");
		page("/system/sysMail/view.do", "发送状态");
		page("/system/sysTask/initList.do", "任务管理");
		page("/system/sysTask/initForm.do", "单据分类");
		page("/system/sysTask/view.do", "执行人");
		// The uploader page must carry the image size parameters into its upload URL.
		page("/system/plupload/uploader.do?filetype=image&width=100&height=80&maxcount=2",
				"upload.do?filetype=image&width=100&height=80");
		// Every file type, "none" included, renders the page with the plupload script.
		for (String t : "file,doc,video,audio,excel,word,txt,xml,access,none".split(",")) {
			page("/system/plupload/uploader.do?filetype=" + t, "plupload.full.min.js");
		}
		// The access type lists the mdb and accdb extensions.
		page("/system/plupload/uploader.do?filetype=access", "mdb,accdb");
	}
}
