/*
 * Moves tabular data between servlet requests and Excel workbooks through Apache POI. The two
 * export methods build one sheet. Its first row holds bold, filled, centred column titles from a
 * TableDTO. Each later row holds, for one list element, the reflected value of each column's named
 * field as text. The sheet is then streamed to the response as .xlsx (SXSSF) or .xls (HSSF) after
 * RenderHelp sets the download headers. The import methods find the file named by the request
 * parameter newfilename under the upload folder, open it with HSSF or XSSF by extension, and read
 * sheets through getSheetData, which returns each row after the first as an Object array.
 */
package com.brisavio.common.web.support;

import com.brisavio.common.exception.ApplicationException;
import com.brisavio.common.util.CommonUtil;
import com.brisavio.common.util.ReflectionUtil;
import com.brisavio.common.util.ResourceUtil;
import com.brisavio.common.util.StringUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringUtils;
import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFCellStyle;
import org.apache.poi.hssf.usermodel.HSSFFont;
import org.apache.poi.hssf.usermodel.HSSFRichTextString;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.Font;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.streaming.SXSSFWorkbook;
import org.apache.poi.xssf.usermodel.XSSFRichTextString;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

/**
 * Holds only static helpers with no shared state, so each method can be called on its own in any
 * order.
 */
public class ExcelHelp {
	/**
	 * 导出，传入表格内容集合和表头列名
	 * 
	 * @param response
	 * @param list
	 *            内容集合
	 * @param dto
	 *            表头列定义
	 */
	public static void exportExcel(HttpServletResponse response, List list, TableDTO dto) {

		// 创建一个webbook，对应一个excel文件
		SXSSFWorkbook workbook = new SXSSFWorkbook(200);

		// The caption names both the sheet and the downloaded file, and an empty or null caption
		// falls back to a fixed default, so caption is never empty below.
		String caption = dto.getCaption();
		if (StringUtils.isEmpty(caption)) {
			caption = "导出信息";
		}
		// 在webbook中添加一个sheet,对应Excel文件中的sheet
		Sheet sheet = workbook.createSheet(caption);

		// 默认列宽
		sheet.setDefaultColumnWidth(dto.getDefaultColumnWidth());
		// 自定义列宽
		if (dto.getColumnWidthMap() != null) {
			// Keys are zero-based column indexes and values are POI widths in 1/256ths of a
			// character, so an entry 2 to 5120 makes the third column 20 characters wide.
			for (Map.Entry<Integer, Integer> entry : dto.getColumnWidthMap().entrySet()) {
				sheet.setColumnWidth(entry.getKey(), entry.getValue());
			}
		}

		// 在sheet中创建一行，参数为行偏移量(就是第几行,下标是从0开始)
		Row hssfRow = sheet.createRow(0);
		// columncount is the next cell index; it is reset to 0 for every data row so values line
		// up with titles by position in the column list.
		int columncount = 0;
		List<ColumnDTO> colist = dto.getList();
		for (int i = 0; i < colist.size(); i++) {
			// 创建cell
			Cell cell = hssfRow.createCell(columncount++);
			// 设置格式
			Font font = workbook.createFont();
			// A new font and style are made for every title cell, so n columns add n fonts and n
			// styles to the workbook.
			font.setBoldweight(Font.BOLDWEIGHT_BOLD);
			font.setFontHeightInPoints((short) 11);
			CellStyle cellStyle = workbook.createCellStyle();
			cellStyle.setFillForegroundColor((short) 41);
			// The fill colour is a palette index that shows only because the solid foreground
			// pattern is set alongside it.
			cellStyle.setFillPattern(CellStyle.SOLID_FOREGROUND);
			cellStyle.setAlignment(CellStyle.ALIGN_CENTER);
			cellStyle.setFont(font);
			// 设置单元格内容格式居中
			cell.setCellStyle(cellStyle);

			// 创建列名
			cell.setCellValue(new XSSFRichTextString(colist.get(i).getTitle()));
		}

		// Data rows start under the title row, so list element j lands in row j+1; an empty list
		// gives a sheet with titles only.
		int rowcount = 1;
		for (int j = 0; j < list.size(); j++) {
			Row r = sheet.createRow(rowcount++);
			columncount = 0;

			for (int m = 0; m < colist.size(); m++) {
				// 创建cell
				Cell cell = r.createCell(columncount++);
				String value = "";
				// Each column's name is read as a field of the element by reflection; every cell
				// is created even when nothing is written to it, so missing values leave blank
				// cells, not shifted columns.
				Object obj = ReflectionUtil.getFieldValue(list.get(j), colist.get(m).getName());
				// A null value or a value equal to the string "null" leaves the cell blank;
				// anything else is written as its toString text, so numbers and dates become
				// string cells.
				if (obj != null && !"null".equals(obj)) {
					value = obj.toString();
					cell.setCellValue(new XSSFRichTextString(value));
				}
			}
		}

		String fileName = caption + ".xlsx";
		RenderHelp.setFileDownloadHeader(response, fileName);
		try {
			// 输出Excel文件
			OutputStream ouputStream = response.getOutputStream();
			// An IOException is only printed and not rethrown, so callers see a normal return;
			// dispose still runs to remove the streaming workbook's temporary files.
			workbook.write(ouputStream);
			ouputStream.flush();
			ouputStream.close();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			// 删除工作簿写在磁盘上的临时文件
			workbook.dispose();
		}
	}

	/**
	 * 导出，传入表格内容集合和表头列名
	 * 
	 * @param response
	 * @param list
	 *            内容集合
	 * @param dto
	 *            表头列定义
	 */
	public static void exportXLSExcel(HttpServletResponse response, List list, TableDTO dto) {
		// 创建一个webbook，对应一个excel文件
		HSSFWorkbook workbook = new HSSFWorkbook();

		// Same layout as exportExcel, but the HSSF workbook keeps every row in memory, so there
		// are no temporary files to dispose.
		String caption = dto.getCaption();
		if (StringUtils.isEmpty(caption)) {
			caption = "导出信息";
		}
		// 在webbook中添加一个sheet,对应Excel文件中的sheet
		HSSFSheet sheet = workbook.createSheet(caption);

		// 默认列宽
		sheet.setDefaultColumnWidth(dto.getDefaultColumnWidth());
		// 自定义列宽
		if (dto.getColumnWidthMap() != null) {
			for (Map.Entry<Integer, Integer> entry : dto.getColumnWidthMap().entrySet()) {
				sheet.setColumnWidth(entry.getKey(), entry.getValue());
			}
		}

		// 在sheet中创建一行，参数为行偏移量(就是第几行,下标是从0开始)
		HSSFRow hssfRow = sheet.createRow(0);
		int columncount = 0;
		List<ColumnDTO> colist = dto.getList();
		for (int i = 0; i < colist.size(); i++) {
			// 创建cell
			HSSFCell cell = hssfRow.createCell(columncount++);

			// 设置格式
			HSSFFont font = workbook.createFont();
			font.setBoldweight(Font.BOLDWEIGHT_BOLD);
			font.setFontHeightInPoints((short) 11);
			HSSFCellStyle cellStyle = workbook.createCellStyle();
			cellStyle.setFillForegroundColor((short) 41);
			cellStyle.setFillPattern(CellStyle.SOLID_FOREGROUND);
			cellStyle.setAlignment(CellStyle.ALIGN_CENTER);
			cellStyle.setFont(font);
			// 设置单元格内容格式居中
			cell.setCellStyle(cellStyle);

			// 创建列名
			cell.setCellValue(new HSSFRichTextString(colist.get(i).getTitle()));
		}

		int rowcount = 1;
		for (int j = 0; j < list.size(); j++) {
			HSSFRow r = sheet.createRow(rowcount++);
			columncount = 0;

			for (int m = 0; m < colist.size(); m++) {
				// 创建cell
				HSSFCell cell = r.createCell(columncount++);
				String value = "";
				Object obj = ReflectionUtil.getFieldValue(list.get(j), colist.get(m).getName());
				if (obj != null && !"null".equals(obj)) {
					value = obj.toString();
					cell.setCellValue(new HSSFRichTextString(value));
				}
			}
		}

		// The .xls extension matches the HSSF binary format written here.
		String fileName = caption + ".xls";
		RenderHelp.setFileDownloadHeader(response, fileName);
		try {
			// 输出Excel文件
			OutputStream ouputStream = response.getOutputStream();
			workbook.write(ouputStream);
			ouputStream.flush();
			ouputStream.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 列出全部EXCEL的Sheet中数据
	 * 
	 * @param request
	 * @return List<List<String[]>>
	 * @throws Exception
	 */
	public static List getDataFromExcel(HttpServletRequest request) throws Exception {

		// 第一步,取得导入文件的文件名
		String newfilename = request.getParameter("newfilename");

		// Falls back to "attached" when reading the uploadDirectory property throws; files are
		// looked up under the web root, then that folder, then file/.
		String ud = "attached";
		try {
			ud = ResourceUtil.getProperty("uploadDirectory");
		} catch (Exception e) {
		}
		String uploadPath = request.getSession().getServletContext().getRealPath("/") + ud + "/file/";
		// getUploadFile rejects names that resolve outside the upload folder before any stream is
		// opened.
		File file = getUploadFile(uploadPath, newfilename);
		InputStream is = new FileInputStream(file);

		List result = new ArrayList();
		Workbook book = null;
		String extName = StringUtil.getExtName(newfilename);
		try {
			// The extension alone picks the parser; any other extension throws
			// ApplicationException, and the finally block still closes the stream opened above.
			if ("xls".equals(extName)) {
				book = new HSSFWorkbook(is);
			} else if ("xlsx".equals(extName)) {
				book = new XSSFWorkbook(is);
			} else {
				throw new ApplicationException("导入文件格式不正确，请选择excel格式文件！");
			}

			// 取得文件中的全部Sheet
			for (int iSheet = 0; iSheet < book.getNumberOfSheets(); iSheet++) {
				// The result holds one row list per sheet, in sheet order.
				result.add(getSheetData(book, iSheet));
			}
		} finally {
			// 关闭工作簿和文件流
			if (book != null) {
				book.close();
			}
			is.close();
		}
		return result;
	}

	/**
	 * 取得指定sheet内数据
	 * 
	 * @param request
	 * @return List<String[]>
	 * @throws Exception
	 */
	public static List getDataFromExcel(int iSheet, HttpServletRequest request) throws Exception {

		// 第一步,取得导入文件的文件名
		String newfilename = request.getParameter("newfilename");

		// Same lookup and parser choice as the all-sheets overload, but returns only the row list
		// of the zero-based sheet iSheet, not a list of lists.
		String ud = "attached";
		try {
			ud = ResourceUtil.getProperty("uploadDirectory");
		} catch (Exception e) {
		}
		String uploadPath = request.getSession().getServletContext().getRealPath("/") + ud + "/file/";
		File file = getUploadFile(uploadPath, newfilename);
		InputStream is = new FileInputStream(file);

		List result = new ArrayList();
		Workbook book = null;
		String extName = StringUtil.getExtName(newfilename);
		try {
			if ("xls".equals(extName)) {
				book = new HSSFWorkbook(is);
			} else if ("xlsx".equals(extName)) {
				book = new XSSFWorkbook(is);
			} else {
				throw new ApplicationException("导入文件格式不正确，请选择excel格式文件！");
			}
			// 取得文件中的指定Sheet
			result = getSheetData(book, iSheet);
		} finally {
			// 关闭工作簿和文件流
			if (book != null) {
				book.close();
			}
			is.close();
		}
		return result;
	}

	/**
	 * 取得上传目录下的指定文件
	 */
	private static File getUploadFile(String uploadPath, String fileName) throws Exception {
		// Both paths are made canonical, which resolves .. segments, so a name like ../x lands
		// above base and fails the startsWith check, which compares whole path components.
		File base = new File(uploadPath).getCanonicalFile();
		File file = new File(base, fileName).getCanonicalFile();
		if (!file.toPath().startsWith(base.toPath())) {
			throw new ApplicationException("导入文件路径不正确！");
		}
		return file;
	}

	/**
	 * 获取Sheet的数据
	 * 
	 * @param book
	 * @param iSheet
	 * @return List<String[]>
	 */
	private static List getSheetData(Workbook book, int iSheet) {
		// Rows are returned as Object arrays, and row 0 is treated as the title and skipped.
		List slist = new ArrayList();
		Sheet tmpSheet = book.getSheetAt(iSheet);
		// 取得Sheet中的内容
		for (int iRow = 0; iRow <= tmpSheet.getLastRowNum(); iRow++) { // 循环行
			if (iRow == 0) { // title
				continue;
			}
			// getRow returns null for rows never written, and those are skipped.
			Row row = tmpSheet.getRow(iRow);

			if (row != null) {
				// getLastCellNum is one past the last cell index, or -1 when the row has no cells;
				// a row whose last cell is column C gives an array of 3.
				int col = row.getLastCellNum();
				if (col > 0) {
					Object[] rowdata = new Object[col]; // 此处必须放循环里，因为是重新定义，非赋值
					Cell cell = null;
					for (int iCol = 0; iCol < col; iCol++) {
						cell = row.getCell(iCol);
						if (cell != null) {
							switch (cell.getCellType()) {
								case Cell.CELL_TYPE_NUMERIC:
									// Numeric cells become the text of a double, so 5 reads as
									// "5.0" and dates come back as serial numbers.
									rowdata[iCol] = cell.getNumericCellValue() + "";
									break;
								case Cell.CELL_TYPE_STRING:
									rowdata[iCol] = cell.getStringCellValue();
									break;
								case Cell.CELL_TYPE_FORMULA:
									// Formula cells give the formula text, such as SUM(A1:A3), not
									// the computed value.
									rowdata[iCol] = cell.getCellFormula();
									break;
								case Cell.CELL_TYPE_BLANK:
									rowdata[iCol] = null;
									break;
								case Cell.CELL_TYPE_BOOLEAN:
									// Boolean and error cells keep boxed values, so one array can
									// mix String, Boolean and Byte entries.
									rowdata[iCol] = new Boolean(cell.getBooleanCellValue());
									break;
								case Cell.CELL_TYPE_ERROR:
									rowdata[iCol] = new Byte(cell.getErrorCellValue());
									break;
								default:
									rowdata[iCol] = null;
									break;
							}
						} else {
							rowdata[iCol] = null;
						}
					}
					// Rows that CommonUtil.arrayIsNull reports as empty are dropped from the
					// result.
					if (!CommonUtil.arrayIsNull(rowdata)) {
						slist.add(rowdata);
					}
				}
			}
		}
		return slist;
	}

}
