/*
 * Admin endpoints for SysMenu records under /cms/sysMenu: a list page, a paged JSON list, a form,
 * save and delete. Unlike the CMS site and online controllers, list applies no user or org scoping
 * and copies each entity to a DTO unchanged. Save and delete delegate to SysMenuService and wrap
 * the result in a Json reply.
 */
package com.brisavio.cms.web;

import com.brisavio.cms.dto.SysMenuDTO;
import com.brisavio.cms.entity.SysMenu;
import com.brisavio.cms.service.SysMenuService;
import com.brisavio.common.dto.DataGrid;
import com.brisavio.common.dto.Json;
import com.brisavio.common.util.BeanUtil;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Page;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/cms/sysMenu")
public class SysMenuController{

	 
	@Autowired
	private SysMenuService sysMenuService;

	@RequestMapping("/initList")
	public String initList(){
		return "cms/sysMenuList";
	}
	
	@RequestMapping("/list")
	@ResponseBody
	public DataGrid list(SysMenuDTO dto, HttpServletRequest request){
		DataGrid dg = new DataGrid();	
		List<SysMenuDTO> list = new ArrayList<SysMenuDTO>();
		// The request DTO, as bound from the parameters, is the only filter passed to the service.
		Page<SysMenu> p = sysMenuService.findAll(dto);
		for(SysMenu entity : p.getContent()){
			SysMenuDTO sysMenudto = new SysMenuDTO();
			BeanUtil.copyProperties(entity, sysMenudto);
			list.add(sysMenudto);
		}
		dg.setTotal(p.getTotalElements());
		dg.setRows(list);
		return dg;
	}

	@RequestMapping("/save")
	@ResponseBody
	public Json save(SysMenuDTO dto, HttpServletRequest request){	
		Json j = new Json();
		try {
			SysMenuDTO reDto = sysMenuService.save(dto);
			j.setSuccess(true);
			j.setMsg("保存成功！");
			j.setObj(reDto);
		} catch (Exception e) {
			j.setMsg("保存失败！发生数据库错误！");
		}
		return j;
	}
	
	@RequestMapping("/initForm")
	public String initForm(SysMenuDTO dto, Model model){
		SysMenuDTO sysMenudto = new SysMenuDTO();
		// Without an id, the form starts from an empty DTO so a new menu can be entered.
		if(dto.getId() != null){
			sysMenudto = sysMenuService.findOne(dto.getId());
		}
		model.addAttribute("sysMenu", sysMenudto);
		return "cms/sysMenuForm";
	}
	
	@RequestMapping("/delete")
	@ResponseBody
	public Json delete(SysMenuDTO dto){
		String ids = dto.getIds();
		sysMenuService.delete(ids);
		Json j = new Json();
		j.setSuccess(true);
		j.setMsg("删除成功！");
		return j;
	}
}
