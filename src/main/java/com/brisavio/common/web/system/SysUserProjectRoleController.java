/*
 * Serves the user-project-role screens: initList returns the list page, list and save answer with
 * JSON, and initForm and view fill an edit form or a read-only page. Every handler hands storage
 * to SysUserProjectRoleService. list copies each returned entity into a fresh DTO, so the grid
 * never carries entities. The list query is limited to the current Shiro user's organisation, so
 * it needs a logged-in subject whose principal is a ShiroDbRealm.ShiroUser.
 */
package com.brisavio.common.web.system;

import com.brisavio.common.dto.DataGrid;
import com.brisavio.common.dto.Json;
import com.brisavio.common.dto.SysUserProjectRoleDTO;
import com.brisavio.common.entity.SysUserProjectRole;
import com.brisavio.common.security.ShiroDbRealm;
import com.brisavio.common.service.SysUserProjectRoleService;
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

@Controller
@RequestMapping(value="/system/sysUserProjectRole")
public class SysUserProjectRoleController {
	private static Logger logger =LoggerFactory.getLogger(SysUserProjectRoleController.class);
	@Autowired
	private SysUserProjectRoleService sysUserProjectRoleService;

	/**
	 * 查询列表页面
	 * @return
	 */
	@RequestMapping(value="/initList")
	public  String initList(){
		return "system/sysUserProjectRoleList";
	}
	/**
	 * 查询列表
	 * @param dto
	 * @param request
	 * @return
	 */
	@RequestMapping(value="/list")
	@ResponseBody
	public DataGrid list(SysUserProjectRoleDTO dto,HttpServletRequest request){
		DataGrid dg = new DataGrid();
		ShiroDbRealm.ShiroUser suser=(ShiroDbRealm.ShiroUser) SecurityUtils.getSubject().getPrincipal();
		// Overwrites any optorg sent by the client with the logged-in user's orgid, turned into a
		// string, so the query is limited to that organisation.
		dto.setOptorg(suser.getOrgid()+"");
		List<SysUserProjectRoleDTO> list = new ArrayList<SysUserProjectRoleDTO>();
		Page<SysUserProjectRole> p = sysUserProjectRoleService.findAll(dto);
		for (SysUserProjectRole entity : p.getContent()) {
			SysUserProjectRoleDTO sysUserProjectRoledto = new SysUserProjectRoleDTO();
			BeanUtil.copyProperties(entity, sysUserProjectRoledto);
			list.add(sysUserProjectRoledto);
		}
		// Total counts all matches while rows hold only the returned page, e.g. 45 matches with a
		// page of 10 give total 45 and 10 rows.
		dg.setTotal(p.getTotalElements());
		dg.setRows(list);
		return dg;
	}
	/**
	 * 保存一个SysuserProjectRoleDTO对象
	 * @param dto
	 * @param request
	 * @return
	 */
	@RequestMapping(value="/save")
	@ResponseBody
	public Json save(SysUserProjectRoleDTO dto,HttpServletRequest request){
		Json j = new Json();
		try {
			SysUserProjectRoleDTO reDto = sysUserProjectRoleService.save(dto);
			j.setSuccess(true);
			j.setMsg("保存成功！");
			j.setObj(reDto);
		}catch (Exception e){
			logger.error("保存失败:"+e.getMessage());
			j.setMsg("保存失败！发生数据库错误！");
		}
		return j;
	}
	/**
	 * id存在查询一个SysuserProjectRoleDTO
	 * id不存在创建一个SysuserProjectRoleDTO对象
	 * @param dto
	 * @param model
	 * @return
	 */
	@RequestMapping(value="/initForm")
	public String initForm(SysUserProjectRoleDTO dto, Model model){
		SysUserProjectRoleDTO sysUserProjectRoledto = new SysUserProjectRoleDTO();
		// A null id means a new record, so the form gets an empty DTO; otherwise the stored record
		// is loaded.
		if (dto.getId()!=null){
			sysUserProjectRoledto = sysUserProjectRoleService.findOne(dto.getId());
		}
		model.addAttribute("sysUserProjectRole", sysUserProjectRoledto);
		return "system/sysUserProjectRoleForm";
	}
	/**
	 * 根据id查询一个SysuserProjectRoleDTO
	 * @param dto
	 * @param model
	 * @return
	 */
	@RequestMapping(value="/view")
	public String view(SysUserProjectRoleDTO dto, Model model){
		SysUserProjectRoleDTO sysUserProjectRoledto = new SysUserProjectRoleDTO();
		// Uses the same null-id rule as initForm, but renders the read-only page.
		if (dto.getId()!=null){
			sysUserProjectRoledto = sysUserProjectRoleService.findOne(dto.getId());
		}
		model.addAttribute("sysUserProjectRole", sysUserProjectRoledto);
		return "system/sysUserProjectRoleView";
	}
	/**
	 * 删除数据(根据标识将数据删除)
	 * @param dto
	 * @return
	 */
	@RequestMapping(value="/delete")
	@ResponseBody
	public Json delete(SysUserProjectRoleDTO dto){
		// There is no try/catch here, so an exception from the service leaves this handler and
		// success is reported only when delete returns normally.
		sysUserProjectRoleService.delete(dto.getIds());
		Json j = new Json();
		j.setSuccess(true);
		j.setMsg("删除成功！");
		return j;
	}

}
