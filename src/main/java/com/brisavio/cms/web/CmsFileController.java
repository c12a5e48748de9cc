/*
 * Backs the attachment screens of a content item through CmsFileService and CmsContentService. One
 * form creates or edits the parent content and another edits a single file, while list, save,
 * delete and view act on file records. New content is pre-filled from the signed-in user. A new
 * file gets its sequence number from the service's getMaxSeq for its content.
 */
package com.brisavio.cms.web;

import com.brisavio.cms.dto.CmsContentDTO;
import com.brisavio.cms.dto.CmsFileDTO;
import com.brisavio.cms.service.CmsContentService;
import com.brisavio.cms.service.CmsFileService;
import com.brisavio.common.dto.DataGrid;
import com.brisavio.common.dto.Json;
import com.brisavio.common.security.ShiroDbRealm;
import com.brisavio.common.util.DateUtil;
import com.brisavio.common.util.StringUtil;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.apache.commons.lang3.StringUtils;
import org.apache.shiro.SecurityUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/cms/file")
public class CmsFileController {
	
	@Autowired
	private CmsFileService cmsFileService;
	@Autowired
	private CmsContentService cmsContentService;
	
	@RequestMapping("/list")
	@ResponseBody
	public DataGrid list(CmsFileDTO dto, HttpServletRequest request) {
		DataGrid dg = new DataGrid();
		
		List<CmsFileDTO> list = cmsFileService.findAll(dto);
		
		// The total is the fixed value 10000, not the list size, and every row returned by findAll
		// goes out in this one response.
		dg.setTotal(10000L);
		dg.setRows(list);
		return dg;
	}
	
	@RequestMapping("/initFileContentForm")
	public String initFileContentForm(CmsFileDTO dto, Model model, HttpServletRequest request) {
		CmsContentDTO contentDto = new CmsContentDTO();
		// The requested column id is kept only for new content. When contentId is given, the
		// loaded DTO replaces this object, and its stored column id is used instead.
		contentDto.setColumnId(dto.getColumnId());
		if(StringUtils.isNotBlank(dto.getContentId())) {
			contentDto = cmsContentService.findOne(dto.getContentId());
		}
		else {
			ShiroDbRealm.ShiroUser suser = (ShiroDbRealm.ShiroUser) SecurityUtils.getSubject().getPrincipal();
			contentDto.setAuthor(suser.getName());
			contentDto.setReleaseDate(DateUtil.getCurDate());
			contentDto.setTopLevel(99);
			// Only the first four characters of the org id are kept, so "31010512" becomes "3101".
			// An org id shorter than four characters makes substring throw.
			contentDto.setOrgId(suser.getOrgid().substring(0, 4));
		}
		// The column name is looked up after either branch, so it matches whichever column id the
		// DTO now holds.
		contentDto.setColumnName(StringUtil.getNamebyCode(request, "CMSCOLUMN", contentDto.getColumnId()));
		model.addAttribute("content", contentDto);
		
		return "cms/fileContentForm";
	}
	
	@RequestMapping("/initForm")
	public String initForm(CmsFileDTO dto, Model model, HttpServletRequest request) {
		CmsFileDTO fileDto = new CmsFileDTO();
		fileDto.setContentId(dto.getContentId());
		if(StringUtils.isNotBlank(dto.getId())) {
			fileDto = cmsFileService.findOne(dto.getId());
		}
		else {
			Integer seq = cmsFileService.getMaxSeq(dto.getContentId());
			// The service's value is stored as text because the DTO holds seq as a string.
			fileDto.setSeq(seq+"");
		}
		
		model.addAttribute("file", fileDto);
		return "cms/fileForm";
	}
	
	@RequestMapping("/save")
	@ResponseBody
	public Json save(CmsFileDTO dto, HttpServletRequest request, HttpSession session) {
		Json j = new Json();
		try {
			cmsFileService.saveFile(dto);
			j.setSuccess(true);
			j.setMsg("保存成功！");
		} catch (Exception e) {
			j.setMsg("保存失败！发生数据库错误！");
		}
		return j;
	}
	
	@RequestMapping("/delete")
	@ResponseBody
	public Json delete(CmsFileDTO dto) {
		cmsFileService.delete(dto.getIds());
		
		Json j = new Json();
		j.setSuccess(true);
		j.setMsg("删除成功！");
		return j;
	}
	
	@RequestMapping("/view")
	public String view(CmsFileDTO dto, Model model, HttpServletRequest request) {
		// Only a null id skips the lookup. When it is skipped, no file attribute is added and the
		// view renders without one.
		if(dto.getId()!=null) {
			CmsFileDTO filedto = cmsFileService.findOne(dto.getId());
			model.addAttribute("file", filedto);
		}
		
		return "cms/fileView";
	}
}
