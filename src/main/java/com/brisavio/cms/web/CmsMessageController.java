/*
 * Handles list, form, save and delete for message records through CmsMessageService. Page requests
 * return view names, and data calls return DataGrid or Json bodies. List rows are plain copies of
 * the entities with no code-table translation. This controller maps no view action, so the form is
 * its only detail page.
 */
package com.brisavio.cms.web;

import com.brisavio.cms.dto.CmsMessageDTO;
import com.brisavio.cms.entity.CmsMessage;
import com.brisavio.cms.service.CmsMessageService;
import com.brisavio.common.dto.DataGrid;
import com.brisavio.common.dto.Json;
import com.brisavio.common.util.BeanUtil;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Page;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/cms/cmsMessage")
public class CmsMessageController {
	private static Logger logger = LoggerFactory.getLogger(CmsMessageController.class);
	
	@Autowired
	private CmsMessageService cmsMessageService;
	
	@RequestMapping("/initList")
	public String initList() {
		return "cms/cmsMessageList";
	}
	
	@RequestMapping("/list")
	@ResponseBody
	public DataGrid list(CmsMessageDTO dto, HttpServletRequest request) {
		DataGrid dg = new DataGrid();
		
		List<CmsMessageDTO> list = new ArrayList<CmsMessageDTO>();
		Page<CmsMessage> p = cmsMessageService.findAll(dto);
		for(CmsMessage entity : p.getContent()) {
			CmsMessageDTO cmsMessagedto = new CmsMessageDTO();
			// Each entity is copied into a new DTO with no field translation, so codes reach the
			// grid as stored.
			BeanUtil.copyProperties(entity, cmsMessagedto);
			list.add(cmsMessagedto);
		}
		// The total comes from the page, so the grid can page beyond the rows returned here.
		dg.setTotal(p.getTotalElements());
		dg.setRows(list);
		return dg;
	}
	
	@RequestMapping("/save")
	@ResponseBody
	public Json save(CmsMessageDTO dto, HttpServletRequest request) {
		Json j = new Json();
		try {
			CmsMessageDTO reDto = cmsMessageService.save(dto);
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
	public String initForm(CmsMessageDTO dto, Model model) {
		CmsMessageDTO cmsMessagedto = new CmsMessageDTO();
		// Only a null id skips the lookup. An empty id from the request still reaches findOne.
		if(dto.getId() != null) {
			cmsMessagedto = cmsMessageService.findOne(dto.getId());
		}
		
		model.addAttribute("cmsMessage", cmsMessagedto);
		return "cms/cmsMessageForm";
	}
	
	@RequestMapping("/delete")
	@ResponseBody
	public Json delete(CmsMessageDTO dto) {
		// Exceptions from delete are not caught here, so success is reported only when the service
		// returns normally.
		cmsMessageService.delete(dto.getIds());
		
		Json j = new Json();
		j.setSuccess(true);
		j.setMsg("删除成功！");
		return j;
	}
}
