/*
 * Handles role management pages and JSON calls, passing the data work to SysRoleService and
 * SysPermissionService. Page methods fill a Model or request attributes and return a view name;
 * methods marked @ResponseBody return a DataGrid, Json or List. Several methods read the logged-in
 * Shiro principal as ShiroDbRealm.ShiroUser and scope roles by its orgid, with special handling
 * when its id is "1". The save methods turn any exception into a Json reply with a fixed
 * database-error message, without setting success.
 */
package com.brisavio.common.web.system;

import com.brisavio.common.dto.DataGrid;
import com.brisavio.common.dto.Json;
import com.brisavio.common.dto.SysRoleDTO;
import com.brisavio.common.dto.SysUserDTO;
import com.brisavio.common.entity.SysRole;
import com.brisavio.common.security.ShiroDbRealm;
import com.brisavio.common.service.SysPermissionService;
import com.brisavio.common.service.SysRoleService;
import com.brisavio.common.util.BeanUtil;
import com.brisavio.common.util.CommonUtil;
import com.brisavio.common.util.StringUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.apache.shiro.SecurityUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Page;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 角色管理
 *
 */
@Controller
@RequestMapping(value = "/system/role")
public class RoleController{
	/**
	 * Both services are injected by Spring; the controller keeps no other state.
	 */
	@Autowired
	private SysRoleService sysRoleService;
	@Autowired
	private SysPermissionService sysPermissionService;
	
	/**
	 * 角色列表初始
	 * 
	 * @return
	 */
	 @RequestMapping(value = "/initList")
	 public String initList() {
			return "system/roleList";
	 }
	
	
	/**
	 * 角色列表
	 * @param dto 角色DTO
	 * @param request
	 * @return DataGrid
	 */
	@RequestMapping(value = "/list")
	@ResponseBody
	public DataGrid roleList(SysRoleDTO dto,HttpServletRequest request) {
	   
		// Any orgid sent by the client is replaced with the current top organization id, so the
		// list always covers that organization.
		dto.setOrgid(CommonUtil.getCurTopOrgId());//查询机构下的角色 
		return sysRoleService.findAll(dto,request);
	}
	
	/**
	 * 人员项目已有角色列表
	 * @param dto 角色DTO
	 * @param request
	 * @return DataGrid
	 */
	@RequestMapping(value = "/userRoleList")
	@ResponseBody
	public DataGrid userRoleList(SysRoleDTO dto,HttpServletRequest request) {
		DataGrid dg = new DataGrid();
		// If userid or projectid is missing, an empty DataGrid comes back without calling the
		// service.
		if(dto.getUserid()==null||dto.getProjectid()==null)
		{
			return dg;
		}
		Page<SysRole> p = sysRoleService.findAllByUser(dto);
		dg.setTotal(p.getTotalElements());
		List<SysRoleDTO> list = new ArrayList<SysRoleDTO>();
		// Each entity is copied into a DTO, and gradeName is looked up from code table "A0017"
		// using the role's grade code.
		for (SysRole sysRole : p.getContent()) {
			SysRoleDTO roledto = new SysRoleDTO();
			BeanUtil.copyProperties(sysRole, roledto);
			roledto.setGradeName(StringUtil.getNamebyCode(request, "A0017", roledto.getGrade()));
			list.add(roledto);
		}
		dg.setRows(list);
		return dg;
	}

	/**
	 * 角色保存
	 * @param dto 角色DTO
	 * @return Json
	 */
	@RequestMapping(value = "/save")
	@ResponseBody
	public Json save(SysRoleDTO dto) {
		Json j = new Json();
		try {
			ShiroDbRealm.ShiroUser suser=(ShiroDbRealm.ShiroUser)SecurityUtils.getSubject().getPrincipal();
			// Only for a principal whose id is "1" is the role's orgid set to the principal's
			// orgid. For anyone else the orgid bound from the request is kept.
			if("1".equals(suser.getId()))//如果为系统管理员，则可能录入某个机构的下的角色
			{
				dto.setOrgid(suser.getOrgid());
			}
			SysRoleDTO reDto = sysRoleService.save(dto);
			j.setSuccess(true);
			j.setMsg("保存成功！");
			j.setObj(reDto);
		} catch (Exception e) {
			// The exception is dropped; the client sees only this message, and the reply carries
			// no obj.
			j.setMsg("保存失败！发生数据库错误！");
		}
		return j;
	}
	
	/**
	 * 角色修改初始
	 * @param dto 角色DTO
	 * @param model
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "/initForm")
	public String initForm(SysRoleDTO dto, Model model,HttpServletRequest request) {
		SysRoleDTO roledto = new SysRoleDTO();
		// An existing role is loaded by id. A new role starts with grade "1".
		if (dto.getId() != null) {
			roledto = sysRoleService.findOne(dto.getId());
		}else{
	    roledto.setGrade("1");				
		}
		ShiroDbRealm.ShiroUser suser=(ShiroDbRealm.ShiroUser)SecurityUtils.getSubject().getPrincipal();
		// isSysadmin is set only for id "1"; for other users the attribute is absent, not "false".
		if("1".equals(suser.getId()))//如果为系统管理员
		{
			request.setAttribute("isSysadmin", "true");
		}
		model.addAttribute("role", roledto);
		Map map = sysPermissionService.getPermissionMap();
		model.addAttribute("permissionMap", map);
		return "system/roleForm";
	}
	

	/**
	 * 添加角色人员窗口
	 * @param dto 角色DTO
	 * @param model
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "/addUserForm")
	public String addUserForm(SysRoleDTO dto, Model model,HttpServletRequest request) {
		// Expects an id and passes it to the view under the attribute name "sysroseid".
		SysRoleDTO roledto = sysRoleService.findOne(dto.getId());
		model.addAttribute("role", roledto);
		request.setAttribute("sysroseid", dto.getId());
		return "system/addUserForm";
	}
	
	/**
	 * 角色人员保存
	 * @param dto
	 * @return
	 */
	@RequestMapping(value = "/saveUser")
	@ResponseBody
	public Json saveUser(SysRoleDTO dto) {
		Json j = new Json();
		try {
			SysRoleDTO reDto = sysRoleService.saveUser(dto);
			j.setSuccess(true);
			j.setMsg("保存成功！");
			j.setObj(reDto);
		} catch (Exception e) {
			j.setMsg("保存失败！发生数据库错误！");
		}
		return j;
	}
	
	
	/**
	 * 角色授权用户
	 * @param dto 角色DTO
	 * @return Json
	 */
	@RequestMapping(value = "/saveRole")
	@ResponseBody
	public Json saveRole(SysRoleDTO dto) {
		Json j = new Json();
		try {
			// Unlike save and saveUser, this reply carries no obj.
			sysRoleService.saveRole(dto);
			j.setSuccess(true);
			j.setMsg("保存成功！");
		} catch (Exception e) {
			j.setMsg("保存失败！发生数据库错误！");
		}
		return j;
	}
	
	/**
	 * 保存人员角色
	 * @param dto 角色用户DTO
	 * @return Json
	 */
	@RequestMapping(value = "/saveProjectUser")
	@ResponseBody
	public Json saveProjectUser(SysUserDTO dto) {
		Json j = new Json();
		try {
			sysRoleService.saveProjectUser(dto);
			j.setSuccess(true);
			j.setMsg("保存成功！");
		} catch (Exception e) {
			j.setMsg("保存失败！发生数据库错误！");
		}
		return j;
	}

	/**
	 * 角色删除，根据 ids 删除一条或多条记录
	 * 
	 * @param dto 角色DTO
	 * @return Json
	 */
	@RequestMapping(value = "/delete")
	@ResponseBody
	public Json delete(SysRoleDTO dto) {
		Json j = new Json();
		j.setSuccess(true);
		// When the service returns true, the message says nothing was deleted because users still
		// belong to the role. success is true in both branches, so the client can tell the outcome
		// only from msg.
		boolean flag=sysRoleService.delete(dto.getIds());
		if(flag)
		{
			 j.setMsg("删除失败！有人员属于该角色，不能删除。");
		}else{
			j.setMsg("删除成功！");
		}
		return j;
	}
	
	/**
	 * 取得所有系统的角色列表
	 * @return
	 */
	@RequestMapping(value = "/getSysRoleList")
	@ResponseBody
	public List getSysRoleList() {
		SysRoleDTO dto =new SysRoleDTO();
		ShiroDbRealm.ShiroUser suser=(ShiroDbRealm.ShiroUser)SecurityUtils.getSubject().getPrincipal();
		// The grade is always "1". The orgid filter is set only for a principal whose id is "1",
		// so for other users it is left null here.
		if("1".equals(suser.getId()))//如果为系统管理员，则可能录入某个机构的下的角色
		{
			dto.setOrgid(suser.getOrgid());
		}
		dto.setGrade("1");
		return sysRoleService.getRoleList(dto);
	
	}
	
	
	/**
	 * 当前用户所在机构下的角色列表
	 * @return
	 */
	@RequestMapping(value = "/getRoleList")
	@ResponseBody
	public List getRoles() {
    SysRoleDTO dto =new SysRoleDTO();
	ShiroDbRealm.ShiroUser suser=(ShiroDbRealm.ShiroUser)SecurityUtils.getSubject().getPrincipal();
	// Always scoped to the principal's orgid, with no grade filter.
	dto.setOrgid(suser.getOrgid());
	return sysRoleService.getRoleList(dto);
	
   }
	
	/**
	 * 角色新增字段初始
	 * @param dto 角色DTO
	 * @param model
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "/initColumnForm")
	public String initColumnForm(SysRoleDTO dto, Model model,HttpServletRequest request) {
		SysRoleDTO roledto = new SysRoleDTO();
		// Uses findColumnOne rather than findOne. Without an id, the form gets an empty DTO.
		if (dto.getId() != null) {
			roledto = sysRoleService.findColumnOne(dto.getId());
		}
		model.addAttribute("role", roledto);
		return "system/roleColumnForm";
	}
	
	
	/**
	 * 角色新增字段保存
	 * @param dto 角色DTO
	 * @return Json
	 */
	@RequestMapping(value = "/saveColumn")
	@ResponseBody
	public Json saveColumn(SysRoleDTO dto) {
		Json j = new Json();
		try {
			sysRoleService.saveColumn(dto);
			j.setSuccess(true);
			j.setMsg("保存成功！");
		} catch (Exception e) {
			j.setMsg("保存失败！发生数据库错误！");
		}
		return j;
	}
	
	 
}
