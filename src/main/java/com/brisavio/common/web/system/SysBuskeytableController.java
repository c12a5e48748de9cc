/*
 * Provides list, form, view, save and delete endpoints for SysBuskeytable records. Page handlers
 * put a DTO into the model and return a view name, while list, save and delete reply as JSON. list
 * scopes the query to the current Shiro principal's organization and copies each entity on the
 * returned page into a DTO.
 */
package com.brisavio.common.web.system;

import com.brisavio.common.dto.DataGrid;
import com.brisavio.common.dto.Json;
import com.brisavio.common.dto.SysBuskeytableDTO;
import com.brisavio.common.entity.SysBuskeytable;
import com.brisavio.common.security.ShiroDbRealm;
import com.brisavio.common.service.SysBuskeytableService;
import com.brisavio.common.util.BeanUtil;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.shiro.SecurityUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Page;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 *  控制器
 *
 */
@Controller
@RequestMapping(value = "/business/sysBuskeytable")
public class SysBuskeytableController {
	
	/**
	 * Used only by save, to log failures.
	 */
	private static Logger logger = LoggerFactory.getLogger(SysBuskeytableController.class);
	
	@Autowired
	private SysBuskeytableService sysBuskeytableService;
	
	/**
	 * 初始
	 * 
	 * @return
	 */
	 @RequestMapping(value = "/initList")
	public String initList() {
		return "business/sysBuskeytableList";
	}
	
	
	/**
	 * 列表
	 * @param dto DTO
	 * @param request
	 * @return DataGrid
	 */
	@RequestMapping(value = "/list")
	@ResponseBody
	public DataGrid list(SysBuskeytableDTO dto,HttpServletRequest request) {
		DataGrid dg = new DataGrid();
		ShiroDbRealm.ShiroUser suser=(ShiroDbRealm.ShiroUser)SecurityUtils.getSubject().getPrincipal();
		// Any optorg sent by the client is overwritten; a null orgid becomes the text "null"
		// through the string concatenation.
		dto.setOptorg(suser.getOrgid()+"");
		List<SysBuskeytableDTO> list = new ArrayList<SysBuskeytableDTO>();
		// rows holds only the current page, while total comes from the page's total element count,
		// so the grid can page on the client.
		Page<SysBuskeytable> p = sysBuskeytableService.findAll(dto);
		for (SysBuskeytable entity : p.getContent()) {
			SysBuskeytableDTO sysBuskeytabledto = new SysBuskeytableDTO();
			BeanUtil.copyProperties(entity, sysBuskeytabledto);// 将实体属性复制到DTO
			list.add(sysBuskeytabledto);
		}
		dg.setTotal(p.getTotalElements());
		dg.setRows(list);
		return dg;
	}

	/**
	 * 保存
	 * @param dto DTO
	 * @return Json
	 */
	@RequestMapping(value = "/save")
	@ResponseBody
	public Json save(SysBuskeytableDTO dto,HttpServletRequest request) {
		Json j = new Json();
		try {
			SysBuskeytableDTO reDto = sysBuskeytableService.save(dto);
			j.setSuccess(true);
			j.setMsg("保存成功！");
			j.setObj(reDto);
		} catch (Exception e) {
			// Only the exception message is logged, not the stack trace, and success is not set on
			// the reply.
			logger.error("保存失败:"+e.getMessage());
			j.setMsg("保存失败！发生数据库错误！");
		}
		return j;
	}
	
	/**
	 * 初始
	 * @param dto  DTO
	 * @param model
	 * @return
	 */
	@RequestMapping(value = "/initForm")
	public String initForm(SysBuskeytableDTO dto, Model model) {
		SysBuskeytableDTO sysBuskeytabledto = new SysBuskeytableDTO();
		// Without an id, the form gets an empty DTO, so the same view serves both create and edit.
		if (dto.getId() != null) {
			sysBuskeytabledto = sysBuskeytableService.findOne(dto.getId());
		}
		model.addAttribute("sysBuskeytable", sysBuskeytabledto);
		return "business/sysBuskeytableForm";
	}
	
	 /**
	 * 查看
	 * @param dto  DTO
	 * @param model
	 * @return
	 */
	@RequestMapping(value = "/view")
	public String view(SysBuskeytableDTO dto, Model model) {
		SysBuskeytableDTO sysBuskeytabledto = new SysBuskeytableDTO();
		// Same lookup as initForm, but it renders the read-only view.
		if (dto.getId() != null) {
			sysBuskeytabledto = sysBuskeytableService.findOne(dto.getId());
		}
		model.addAttribute("sysBuskeytable", sysBuskeytabledto);
		return "business/sysBuskeytableView";
	}
	
	/**
	 * 删除，根据 ids 删除一条或多条记录
	 * 
	 * @param dto DTO
	 * @return Json
	 */
	@RequestMapping(value = "/delete")
	@ResponseBody
	public Json delete(SysBuskeytableDTO dto) {
		// No catch here: a service exception propagates out, and otherwise the reply always
		// reports success.
		sysBuskeytableService.delete(dto.getIds());
		Json j = new Json();
		j.setSuccess(true);
		j.setMsg("删除成功！");
		return j;
	}
}
