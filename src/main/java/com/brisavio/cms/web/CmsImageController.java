/*
 * Backs the picture screens of a content item through CmsImageService and CmsContentService. One
 * form creates or edits the parent content and another edits a single image, while list, save,
 * delete and view act on image records. New content is pre-filled with the signed-in user's name,
 * the current date, top level 99 and a shortened org id. A new image gets its sequence number from
 * getMaxSeq for its content.
 */
package com.brisavio.cms.web;

import com.brisavio.cms.dto.CmsContentDTO;
import com.brisavio.cms.dto.CmsImageDTO;
import com.brisavio.cms.service.CmsContentService;
import com.brisavio.cms.service.CmsImageService;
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
@RequestMapping("/cms/image")
public class CmsImageController {
	
	@Autowired
	private CmsImageService cmsImageService;
	@Autowired
	private CmsContentService cmsContentService;
	
	@RequestMapping("/list")
	@ResponseBody
	public DataGrid list(CmsImageDTO dto, HttpServletRequest request) {
		DataGrid dg = new DataGrid();
		
		List<CmsImageDTO> list = cmsImageService.findAll(dto);
		
		// The total is the fixed value 10000, not the list size, and every row returned by findAll
		// goes out in this one response.
		dg.setTotal(10000L);
		dg.setRows(list);
		return dg;
	}
	
	@RequestMapping("/initImageContentForm")
	public String initImageContentForm(CmsImageDTO dto, Model model, HttpServletRequest request) {
		CmsContentDTO contentDto = new CmsContentDTO();
		// This column id survives only for new content. A given contentId makes the loaded DTO
		// replace this object, together with its stored column id.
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
			// A shorter org id makes substring throw.
			contentDto.setOrgId(suser.getOrgid().substring(0, 4));
		}
		// The lookup runs after both branches, so the column name follows the column id of the DTO
		// that was finally chosen.
		contentDto.setColumnName(StringUtil.getNamebyCode(request, "CMSCOLUMN", contentDto.getColumnId()));
		model.addAttribute("content", contentDto);
		
		return "cms/imageContentForm";
	}
	
	@RequestMapping("/initForm")
	public String initForm(CmsImageDTO dto, Model model, HttpServletRequest request) {
		CmsImageDTO imageDto = new CmsImageDTO();
		imageDto.setContentId(dto.getContentId());
		if(StringUtils.isNotBlank(dto.getId())) {
			imageDto = cmsImageService.findOne(dto.getId());
		}
		else {
			// A new image takes the sequence value from the service for its content, stored as
			// text in the DTO.
			Integer seq = cmsImageService.getMaxSeq(dto.getContentId());
			imageDto.setSeq(seq+"");
		}
		
		model.addAttribute("image", imageDto);
		return "cms/imageForm";
	}
	
	@RequestMapping("/save")
	@ResponseBody
	public Json save(CmsImageDTO dto, HttpServletRequest request, HttpSession session) {
		Json j = new Json();
		try {
			cmsImageService.saveImage(dto);
			j.setSuccess(true);
			j.setMsg("保存成功！");
		} catch (Exception e) {
			j.setMsg("保存失败！发生数据库错误！");
		}
		return j;
	}
	
	@RequestMapping("/delete")
	@ResponseBody
	public Json delete(CmsImageDTO dto) {
		cmsImageService.delete(dto.getIds());
		
		Json j = new Json();
		j.setSuccess(true);
		j.setMsg("删除成功！");
		return j;
	}
	
	@RequestMapping("/view")
	public String view(CmsImageDTO dto, Model model, HttpServletRequest request) {
		// Only a null id skips the lookup. An empty id still reaches findOne, and a skipped lookup
		// leaves the image attribute unset.
		if(dto.getId()!=null) {
			CmsImageDTO imagedto = cmsImageService.findOne(dto.getId());
			model.addAttribute("image", imagedto);
		}
		
		return "cms/imageView";
	}
}
