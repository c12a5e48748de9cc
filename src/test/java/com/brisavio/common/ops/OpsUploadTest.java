/*
 * Tests uploads through the plupload and editor endpoints, plus the Excel, text and image helper
 * classes. Stored files live under the servlet context's /upload directory, and stored() maps a
 * returned name to that path so the content can be read back. Chunked uploads are kept apart by
 * session id, so the test swaps cookie sets to act as two sessions. handles() reads /proc/self/fd
 * and therefore needs a system that has that directory.
 */
package com.brisavio.common.ops;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.*;

import com.brisavio.cms.dto.CmsImageDTO;
import com.brisavio.common.dto.SysTaskDTO;
import com.brisavio.common.web.support.ColumnDTO;
import com.brisavio.common.web.support.ExcelHelp;
import com.brisavio.common.web.support.TableDTO;
import com.brisavio.common.web.support.TxtHelp;
import com.brisavio.common.web.support.UploadHelp;
import com.fasterxml.jackson.databind.JsonNode;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.net.HttpCookie;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.apache.poi.util.TempFile;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockMultipartFile;

/** 上传（plupload整体、分块、图片缩略图；编辑器原始请求体与multipart）及导入导出辅助类 */
public class OpsUploadTest extends OpsSupport {

	/**
	 * PL is the plupload endpoint; ED is the editor endpoint.
	 */
	static final String PL = "/system/plupload/upload.do", ED = "/system/editor/upload.do";

	static File stored(String path) {
		return new File(servletContext.getRealPath("/upload/" + path));
	}

	/**
	 * Encodes a blank RGB image of the given size as PNG bytes.
	 */
	static byte[] png(int w, int h) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB), "png", out);
		return out.toByteArray();
	}

	/** 本进程打开着该文件的句柄数 */
	static int handles(File f) throws Exception {
		int n = 0;
		// Each entry links to a file this process holds open; canonical paths resolve the link so
		// it can be compared.
		for (File fd : new File("/proc/self/fd").listFiles()) {
			n += fd.getCanonicalFile().equals(f.getCanonicalFile()) ? 1 : 0;
		}
		return n;
	}

	/** 以Content-Disposition头提交原始请求体 */
	static JsonNode raw(String fileName, byte[] body) throws Exception {
		// The body is sent unwrapped, with the file name given only in the Content-Disposition
		// header, so the editor endpoint must read the raw stream.
		HttpURLConnection con = (HttpURLConnection) new URL(base + ED).openConnection();
		con.setDoOutput(true);
		con.setRequestProperty("Content-Type", "application/octet-stream");
		con.setRequestProperty("Content-Disposition", "attachment; filename=\"" + fileName + "\"");
		try (OutputStream out = con.getOutputStream()) {
			out.write(body);
		}
		return json(new String(org.apache.commons.io.IOUtils.toByteArray(con.getInputStream()), UTF_8));
	}

	@Test
	public void pluploadWholeChunkedImageAndRefusal() throws Exception {
		login();
		// An uppercase extension is still accepted, and the "doc" type is stored under file/.
		JsonNode j = multipart(PL + "?filetype=doc", "a.TXT", "whole".getBytes());
		assertEquals("true", j.get("status").asText());
		assertEquals("whole", new String(Files.readAllBytes(stored("file/" + j.get("newName").asText()).toPath())));
		// An .exe name is refused with status "false".
		assertEquals("false", multipart(PL, "run.exe", "x".getBytes()).get("status").asText());
		// Plupload 2分块时文件部分名为"blob"，文件名在name字段
		String name = uid("big") + ".txt";
		// The first chunk is kept as a temporary file named "0_" + session id + "_" + name until
		// the last chunk arrives.
		multipart(PL, "blob", "part0-".getBytes(), "name", name, "chunk", "0", "chunks", "2");
		// The first session's cookies are copied so that session can be resumed after the second
		// login.
		List<HttpCookie> first = new ArrayList<>(cookies.getCookieStore().getCookies());
		String chunk0 = "file/0_" + first.stream().filter(c -> "JSESSIONID".equals(c.getName())).findFirst().get().getValue() + "_" + name;
		assertTrue(stored(chunk0).exists());
		// 另一会话同时上传同名文件，各自合并自己的分块
		login();
		multipart(PL, "blob", "other-".getBytes(), "name", name, "chunk", "0", "chunks", "2");
		cookies.getCookieStore().removeAll();
		first.forEach(c -> cookies.getCookieStore().add(URI.create(base), c));
		// The last chunk is sent with the first session's cookies restored, so the merge must use
		// that session's chunk.
		j = multipart(PL, "blob", "part1".getBytes(), "name", name, "chunk", "1", "chunks", "2");
		// The merged file holds only "part0-" and "part1"; the other session's "other-" chunk is
		// not mixed in.
		assertEquals("part0-part1", new String(Files.readAllBytes(stored("file/" + j.get("newName").asText()).toPath())));
		// The first session's temporary chunk is removed once the merge is done.
		assertFalse(stored(chunk0).exists());
		// A 40x20 image with width 10 and height 5 keeps its 2:1 shape, so the thumbnail is 10
		// wide.
		j = multipart(PL + "?filetype=image&width=10&height=5", "p.png", png(40, 20));
		BufferedImage thumb = ImageIO.read(stored("image/thumbnail/" + j.get("newName").asText()));
		assertEquals(10, thumb.getWidth());
		j = multipart(PL + "?filetype=image", "q.png", png(40, 20));
		assertEquals(10, ImageIO.read(stored("image/thumbnail/" + j.get("newName").asText())).getWidth());
	}

	@Test
	public void editorRawAndMultipartWithRefusals() throws Exception {
		login();
		JsonNode j = raw("r.txt", "raw-body".getBytes());
		// An empty err value means the raw upload succeeded.
		assertEquals("", j.get("err").asText());
		String url = j.get("msg").get("url").asText();
		assertEquals("r.txt", j.get("msg").get("localfile").asText());
		// The returned url is relative to the web context, so getRealPath finds the stored file.
		assertEquals("raw-body", new String(Files.readAllBytes(new File(servletContext.getRealPath(url)).toPath())));
		j = multipart(ED, "m.pdf", "pdf".getBytes());
		assertTrue(new File(servletContext.getRealPath(j.get("msg").get("url").asText())).exists());
		// Both the raw and the multipart paths must refuse .exe with the same message prefix.
		assertTrue(raw("x.exe", "x".getBytes()).get("err").asText().startsWith("上传文件扩展名是不允许的扩展名。"));
		assertTrue(multipart(ED, "x.exe", "x".getBytes()).get("err").asText().startsWith("上传文件扩展名是不允许的扩展名。"));
		// With the limit set to "3", a 4-byte body must be refused by both upload paths.
		System.setProperty("uploadFileMaxSize", "3");
		try {
			assertEquals("上传文件超出限制大小！", raw("big.txt", "1234".getBytes()).get("err").asText());
			assertEquals("上传文件超出限制大小！", multipart(ED, "big.txt", "1234".getBytes()).get("err").asText());
		} finally {
			// Cleared in finally so other tests run with the default limit.
			System.clearProperty("uploadFileMaxSize");
		}
	}

	@Test
	public void excelTxtAndImageHelpers() throws Exception {
		login();
		SysTaskDTO t = new SysTaskDTO();
		t.setAssignee("张三");
		t.setBusid("B7");
		// The caption becomes the sheet name, and each column maps a DTO property to a header
		// title.
		TableDTO table = new TableDTO();
		table.setCaption("任务");
		ColumnDTO c1 = new ColumnDTO(), c2 = new ColumnDTO();
		c1.setName("assignee");
		c1.setTitle("执行人");
		c2.setName("busid");
		c2.setTitle("单据");
		table.setList(Arrays.asList(c1, c2));
		for (String ext : new String[] { "xlsx", "xls" }) {
			MockHttpServletResponse res = new MockHttpServletResponse();
			if (ext.equals("xlsx")) {
				List<File> temps = new ArrayList<>();
				// The strategy records every temporary file POI creates, so the test can check
				// they are gone after export; the default strategy is restored right after.
				TempFile.setTempFileCreationStrategy((p, x) -> { File f = File.createTempFile(p, x); temps.add(f); return f; });
				ExcelHelp.exportExcel(res, Arrays.asList(t), table);
				TempFile.setTempFileCreationStrategy(new TempFile.DefaultTempFileCreationStrategy());
				// 导出后临时文件已删除
				assertTrue(temps.size() > 0 && temps.stream().noneMatch(File::exists));
			} else {
				ExcelHelp.exportXLSExcel(res, Arrays.asList(t), table);
			}
			assertTrue(res.getHeader("Content-Disposition").contains("." + ext));
			// The exported workbook is read back by sheet name, and its first row holds the column
			// titles.
			Sheet s = WorkbookFactory.create(new ByteArrayInputStream(res.getContentAsByteArray())).getSheet("任务");
			assertEquals("执行人", s.getRow(0).getCell(0).getStringCellValue());
			// The exported file is uploaded, and its stored name is given to the importer as the
			// newfilename parameter.
			String newName = multipart(PL + "?filetype=excel", "t." + ext, res.getContentAsByteArray()).get("newName").asText();
			MockHttpServletRequest req = new MockHttpServletRequest(servletContext);
			req.addParameter("newfilename", newName);
			List sheets = ExcelHelp.getDataFromExcel(req);
			// The importer returns one list per sheet, with one array per row; the header row is
			// skipped, so the first entry is the data row.
			assertArrayEquals(new Object[] { "张三", "B7" }, (Object[]) ((List) sheets.get(0)).get(0));
		}
		MockHttpServletRequest req = new MockHttpServletRequest(servletContext);
		// The text has a blank line between two lines, so only two rows come back.
		req.addParameter("newfilename", multipart(PL + "?filetype=txt", "d.txt", "a,b\n\n张,c".getBytes(UTF_8)).get("newName").asText());
		List rows = TxtHelp.getDataFromTxt(req);
		assertEquals(2, rows.size());
		assertArrayEquals(new String[] { "张", "c" }, (String[]) rows.get(1));
		// No handle stays open on the imported text file, so the reader is closed after use.
		assertEquals(0, handles(stored("file/" + req.getParameter("newfilename"))));
		// 中间有空行时末行照样导入
		XSSFWorkbook gap = new XSSFWorkbook();
		gap.createSheet().createRow(0).createCell(0).setCellValue("标题");
		// Row 1 is never created, leaving a gap before the last row.
		gap.getSheetAt(0).createRow(2).createCell(0).setCellValue("末行");
		ByteArrayOutputStream xlsx = new ByteArrayOutputStream();
		gap.write(xlsx);
		req.setParameter("newfilename", multipart(PL + "?filetype=excel", "g.xlsx", xlsx.toByteArray()).get("newName").asText());
		// Sheet 0 is read with the header skipped, and the row after the gap is still returned.
		assertArrayEquals(new Object[] { "末行" }, (Object[]) ExcelHelp.getDataFromExcel(0, req).get(0));
		CmsImageDTO img = new CmsImageDTO();
		img.setImgFile(new MockMultipartFile("imgFile", "p.png", "image/png", png(64, 48)));
		img.setSavePath(servletContext.getRealPath("/upload"));
		img = UploadHelp.uploadImage(img);
		// The stored image gets a 32-word-character name and keeps its .png extension.
		assertTrue(img.getUrl(), img.getUrl().matches("upload/image/\\w{32}\\.png"));
		// The thumbnail is 320 wide for a 64-pixel source, so it is scaled to that width, not only
		// shrunk.
		assertEquals(320, ImageIO.read(new File(servletContext.getRealPath("/" + img.getThumUrl()))).getWidth());
		// The name's .jsp extension must be refused even though the content type says image/png.
		img.setImgFile(new MockMultipartFile("imgFile", "p.jsp", "image/png", png(64, 48)));
		try {
			UploadHelp.uploadImage(img);
			fail();
		} catch (Exception e) {
			assertEquals("上传失败：文件扩展名是不允许的扩展名", e.getMessage());
		}
	}
}
