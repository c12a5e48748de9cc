/*
 * Handles the admin list, form, view, save and delete actions for link records through
 * CmsLinkService. For display, list and view replace the type code with its name from code table
 * A0059 and replace orgId with the organisation name from SysOrgService. In those responses orgId
 * therefore holds a name, not an id. initForm leaves both fields raw, so the form submits the
 * stored codes back.
 */
package com.brisavio.cms.web;

import com.brisavio.cms.dto.CmsLinkDTO;
import com.brisavio.cms.entity.CmsLink;
import com.brisavio.cms.service.CmsLinkService;
import com.brisavio.common.dto.DataGrid;
import com.brisavio.common.dto.Json;
import com.brisavio.common.service.SysOrgService;
import com.brisavio.common.util.BeanUtil;
import com.brisavio.common.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Page;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/cms/cmsLink")
public class CmsLinkController {
	private static Logger logger = LoggerFactory.getLogger(CmsLinkController.class);
	
	@Autowired
	private CmsLinkService cmsLinkService;
	@Autowired
	private SysOrgService orgService;
	
	@RequestMapping("/initList")
	public String initList() {
		return "cms/cmsLinkList";
	}
	
	@RequestMapping("/list")
	@ResponseBody
	public DataGrid list(CmsLinkDTO dto, HttpServletRequest request) {
		DataGrid dg = new DataGrid();
		
		List<CmsLinkDTO> list = new ArrayList<CmsLinkDTO>();
		Page<CmsLink> p = cmsLinkService.findAll(dto);
		for(CmsLink entity : p.getContent()) {
			CmsLinkDTO cmsLinkdto = new CmsLinkDTO();
			// Translation is applied to this copy, so the entity's fields keep their stored
			// values.
			BeanUtil.copyProperties(entity, cmsLinkdto);
			cmsLinkdto.setType(StringUtil.getNamebyCode(request, "A0059", cmsLinkdto.getType()));
			// getNameById runs once per row, so a page of 20 links makes 20 organisation lookups.
			cmsLinkdto.setOrgId(orgService.getNameById(cmsLinkdto.getOrgId()));
			list.add(cmsLinkdto);
		}
		// The total comes from the page, so the grid can page beyond the rows in this response.
		dg.setTotal(p.getTotalElements());
		dg.setRows(list);
		return dg;
	}
	
	@RequestMapping("/save")
	@ResponseBody
	public Json save(CmsLinkDTO dto, HttpServletRequest request) {
		Json j = new Json();
		try {
			CmsLinkDTO reDto = cmsLinkService.save(dto);
			j.setSuccess(true);
			j.setMsg("保存成功！");
			j.setObj(reDto);
		} catch (Exception e) {
			// On any exception success is not set to true, and only the exception message is
			// logged.
			logger.error("保存失败:"+e.getMessage());
			j.setMsg("保存失败！发生数据库错误！");
		}
		return j;
	} 
	
	@RequestMapping("/initForm")
	public String initForm(CmsLinkDTO dto, Model model, HttpServletRequest request) {
		CmsLinkDTO cmsLinkdto = new CmsLinkDTO();
		if(StringUtils.isNotBlank(dto.getId())) {
			cmsLinkdto = cmsLinkService.findOne(dto.getId());
		}
		
		model.addAttribute("cmsLink", cmsLinkdto);
		return "cms/cmsLinkForm";
	}
	
	@RequestMapping("/view")
	public String view(CmsLinkDTO dto, Model model, HttpServletRequest request) {
		CmsLinkDTO cmsLinkdto = new CmsLinkDTO();
		if(StringUtils.isNotBlank(dto.getId())) {
			cmsLinkdto = cmsLinkService.findOne(dto.getId());
			// Translation happens only when a record was loaded. A blank id yields an empty DTO
			// with nothing to translate.
			cmsLinkdto.setType(StringUtil.getNamebyCode(request, "A0059", cmsLinkdto.getType()));
			cmsLinkdto.setOrgId(orgService.getNameById(cmsLinkdto.getOrgId()));
		}
		
		model.addAttribute("cmsLink", cmsLinkdto);
		return "cms/cmsLinkView";
	}
	
	@RequestMapping("/delete")
	@ResponseBody
	public Json delete(CmsLinkDTO dto) {
		// Exceptions from delete are not caught here, so the success reply is sent only when the
		// service returns normally.
		cmsLinkService.delete(dto.getIds());
		
		Json j = new Json();
		j.setSuccess(true);
		j.setMsg("删除成功！");
		return j;
	}
}
