/*
 * Handles user administration requests: list pages, JSON grids of users, create and edit, status
 * changes, password work and personal settings, each handed to SysUserService. The grid handlers
 * share one pattern. Each forces the query's orgid to the logged-in Shiro user's organisation and
 * fetches a Page whose rows are Object[] pairs of SysUser and K01. It then copies both into a
 * SysUserDTO and replaces the status and A3003 codes with display names through
 * StringUtil.getNamebyCode. Changing handlers return a Json result, passing ApplicationException
 * messages on as the reply text and turning other failures into a fixed message.
 */
package com.brisavio.common.web.system;

import com.brisavio.base.entity.K01;
import com.brisavio.business.service.BusinessCommonService;
import com.brisavio.common.dto.DataGrid;
import com.brisavio.common.dto.Json;
import com.brisavio.common.dto.SysRoleDTO;
import com.brisavio.common.dto.SysUserDTO;
import com.brisavio.common.entity.SysUser;
import com.brisavio.common.exception.ApplicationException;
import com.brisavio.common.security.ShiroDbRealm;
import com.brisavio.common.service.SysUserService;
import com.brisavio.common.util.BeanUtil;
import com.brisavio.common.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.StringUtils;
import org.apache.shiro.SecurityUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Page;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping(value="/system/user")
public class UserController {
	@Autowired
	private SysUserService sysUserService;
	@Autowired
	private BusinessCommonService businessCommonService;
	/**
	 * 用戶资料
	 * @return
	 */
	@RequestMapping(value="/initList")
	public  String initList(){
		return "system/userList";
	}
	/**
	 * 人员列表查询
	 * @param dto
	 * @param request
	 * @return
	 */
	@RequestMapping(value="/userList")
	@ResponseBody
	public DataGrid userList(SysUserDTO dto,HttpServletRequest request){
		ShiroDbRealm.ShiroUser suser=(ShiroDbRealm.ShiroUser) SecurityUtils.getSubject().getPrincipal();
		// Replaces any orgid from the client with the current user's, so only that organisation's
		// users are listed.
		dto.setOrgid(suser.getOrgid()+"");
		Page p = sysUserService.findAll(dto);
		DataGrid dg = new DataGrid();
		dg.setTotal(p.getTotalElements());
		List<SysUserDTO> list = new ArrayList<SysUserDTO>();
		for(Object obj:p.getContent()){
			SysUserDTO userdto = new SysUserDTO();
			// Each row is an Object[] with SysUser at index 0 and K01 at index 1; the casts throw
			// ClassCastException if the service returns another shape.
			Object[] objs = (Object[])obj;
			SysUser sysUser = (SysUser)objs[0];
			K01 k01 = (K01)objs[1];
			BeanUtil.copyProperties(sysUser, userdto);
			// A3003 is first copied raw from K01 and then replaced below by its display name. The
			// steps must stay in this order because the lookup reads the value already on the DTO.
			userdto.setA3003(k01.getA3003());
			userdto.setK0103(k01.getK0103());
			userdto.setK0104(k01.getK0104());
			userdto.setK0105(k01.getK0105());
			// getNamebyCode takes the request, a code group and the stored code, and its result
			// replaces the code in the DTO.
			userdto.setStatus(StringUtil.getNamebyCode(request, "A0005", userdto.getStatus()));
			userdto.setA3003(StringUtil.getNamebyCode(request, "A3003", userdto.getA3003()));
			list.add(userdto);
		}
		dg.setRows(list);
		return dg;
	}

	/**
	 * 角色人员
	 * @param dto
	 * @param request
	 * @return
	 */
	@RequestMapping(value="/roseUserList")
	@ResponseBody
	public DataGrid roseUserList(SysUserDTO dto,HttpServletRequest request){
		ShiroDbRealm.ShiroUser suser=(ShiroDbRealm.ShiroUser) SecurityUtils.getSubject().getPrincipal();
		dto.setOrgid(suser.getOrgid()+"");
		// Rows are mapped as in userList, but they come from findAllByRole, under the same
		// organisation limit.
		Page p = sysUserService.findAllByRole(dto);
		DataGrid dg = new DataGrid();
		dg.setTotal(p.getTotalElements());
		List<SysUserDTO> list = new ArrayList<SysUserDTO>();
		for(Object obj:p.getContent()){
			SysUserDTO userdto = new SysUserDTO();
			Object[] objs = (Object[])obj;
			SysUser sysUser = (SysUser)objs[0];
			K01 k01 = (K01)objs[1];
			BeanUtil.copyProperties(sysUser, userdto);
			userdto.setA3003(k01.getA3003());
			userdto.setK0103(k01.getK0103());
			userdto.setK0104(k01.getK0104());
			userdto.setK0105(k01.getK0105());
			userdto.setStatus(StringUtil.getNamebyCode(request, "A0005", userdto.getStatus()));
			userdto.setA3003(StringUtil.getNamebyCode(request, "A3003", userdto.getA3003()));
			list.add(userdto);
		}
		dg.setRows(list);
		return dg;
	}

	/**
	 * 项目角色人员列表查询
	 * @param dto
	 * @param request
	 * @return
	 */
	@RequestMapping(value="/projectUserList")
	@ResponseBody
	public DataGrid projectUserList(SysUserDTO dto,HttpServletRequest request){
		DataGrid dg = new DataGrid();
		// Without both roleid and projectid the handler returns an empty grid and never queries.
		if(dto.getRoleid()==null||dto.getProjectid()==null){
			return dg;
		}
		ShiroDbRealm.ShiroUser suser=(ShiroDbRealm.ShiroUser) SecurityUtils.getSubject().getPrincipal();
		dto.setOrgid(suser.getOrgid()+"");
		Page p = sysUserService.findAllByProjectAndRole(dto);
		dg.setTotal(p.getTotalElements());
		List<SysUserDTO> list = new ArrayList<SysUserDTO>();
		for(Object obj:p.getContent()){
			SysUserDTO userdto = new SysUserDTO();
			Object[] objs = (Object[])obj;
			SysUser sysUser = (SysUser)objs[0];
			K01 k01 = (K01)objs[1];
			// This query adds a third, String column, which is stored on each row as
			// userProjectRoleId.
			String userProjectRoleId =  (String)objs[2];
			BeanUtil.copyProperties(sysUser, userdto);
			userdto.setA3003(k01.getA3003());
			userdto.setK0103(k01.getK0103());
			userdto.setK0104(k01.getK0104());
			userdto.setK0105(k01.getK0105());
			userdto.setStatus(StringUtil.getNamebyCode(request, "A0005", userdto.getStatus()));
			userdto.setA3003(StringUtil.getNamebyCode(request, "A3003", userdto.getA3003()));
			userdto.setUserProjectRoleId(userProjectRoleId);
			list.add(userdto);
		}
		dg.setRows(list);
		return dg;
	}
	/**
	 * 角色管理
	 * @return
	 */
	@RequestMapping(value="/roleManage")
	public String roleManage(SysRoleDTO dto, Model model,HttpServletRequest request){
		// The user is looked up by the role DTO's id, which here is used as a user id, and the
		// same id reaches the view as sysuserid.
		SysUserDTO userdto = sysUserService.findOne(dto.getId());
		model.addAttribute("user", userdto);
		request.setAttribute("sysuserid", dto.getId());
		return "system/roleManageForm";
	}

	/**
	 * 添加项目角色人员
	 * @param dto
	 * @param model
	 * @return
	 */
	@RequestMapping(value="/addProjectUserForm")
	public String addProjectUserForm(SysUserDTO dto, Model model,HttpServletRequest request){
		// Role and project ids come from the bound DTO, while their names are read as the raw
		// request parameters roleName and projectName and passed to the view unchanged.
		request.setAttribute("sysroseid", dto.getRoleid());
		request.setAttribute("sysprojectid", dto.getProjectid());
		request.setAttribute("sysrolename", request.getParameter("roleName"));
		request.setAttribute("sysprojectname", request.getParameter("projectName"));
		return "system/addProjectUserForm";
	}

	@RequestMapping(value="/initProjectUserList")
	public String initProjectUserManageList(SysRoleDTO dto, Model model,HttpServletRequest request){
		return "system/projectUserList";
	}

	@RequestMapping(value="/initAdminUserList")
	public String initAdminUserList(){
		return "system/adminUserList";
	}
	@RequestMapping(value="/adminUserList")
	@ResponseBody
	public DataGrid adminUserList(SysUserDTO dto, HttpServletRequest request){
		// Grid building, including paging and row mapping, is left entirely to findAdminAll.
		return sysUserService.findAdminAll(dto);
	}
	/**
	 * 保存前端传过来的user对象
	 * @param dto
	 * @param request
	 * @return
	 */
	@RequestMapping(value="/save")
	@ResponseBody
	public Json save(SysUserDTO dto,HttpServletRequest request){
		Json j = new Json();
		try {
			boolean iserror = false;
			//新增用户数量判断
			if(StringUtils.isBlank(dto.getId())){
				//判断用户名是否重复
				SysUser user = sysUserService.findUserByLoginName(dto.getLoginName());
				// A user already stored under the same login name rejects the new record; iserror
				// then stops the remaining checks and the save.
				if(user!=null&&!user.getId().equals(dto.getId())){
					j.setMsg("登录名称在系统中存在，请重新输入登录名称。");
					iserror = true;
				}
				//用户数量判断
				if(!iserror){
					// The limit is the servlet-context attribute license_maxuser parsed as a Long.
					// With a limit of 50, a current count of 50 rejects the save and 49 lets it
					// proceed.
					Long maxuser = new Long(request.getSession().getServletContext().getAttribute("license_maxuser").toString());
					Long curusercount = sysUserService.findCount();
	            	if(curusercount>=maxuser){
	            		j.setMsg("保存失败！当前用户总数超过授权允许用户数量！");
	            		iserror = true;
	            	}
				}
			}
            if(!iserror){
            	ShiroDbRealm.ShiroUser suser = (ShiroDbRealm.ShiroUser)SecurityUtils.getSubject().getPrincipal();
            	// Only an empty-string orgid is replaced by the current user's; a null orgid is
            	// passed on to save as it is.
            	if("".equals(dto.getOrgid())){
                	dto.setOrgid(suser.getOrgid());
                }
            	SysUserDTO reDto = sysUserService.save(dto);
    			j.setSuccess(true);
    			j.setMsg("保存成功！");
    			j.setObj(reDto);
            }
			
		}catch (Exception e){
			// Every exception, including a failed lookup or parse of the licence limit, ends here
			// with the same message and success unset.
			j.setMsg("保存失败！发生数据库错误！");
		}
		return j;
	}
	/**
	 * id存在查询一个sysUserDTO
	 * id不存在创建一个sysUserDTO对象
	 * @param dto
	 * @param model
	 * @return
	 */
	@RequestMapping(value="/initForm")
	public String initForm(SysUserDTO dto, Model model){
		SysUserDTO userdto = new SysUserDTO();
		// A null id opens an empty form for a new user; otherwise the stored user is loaded.
		if (dto.getId()!=null){
			userdto = sysUserService.findOne(dto.getId());
		}
		model.addAttribute("user", userdto);
		return "system/userForm";
	}

	@RequestMapping(value="/initAdminUserForm")
	public String initAdminUserForm(SysUserDTO dto, Model model){
		SysUserDTO userdto = new SysUserDTO();
		// Same as initForm, but renders the admin user form.
		if (dto.getId()!=null){
			userdto = sysUserService.findOne(dto.getId());
		}
		model.addAttribute("user", userdto);
		return "system/adminUserForm";
	}
	/**
	 * 删除数据(根据标识将数据删除)
	 * @param dto
	 * @return
	 */
	@RequestMapping(value="/delete")
	@ResponseBody
	public Json delete(SysUserDTO dto){
		Json j = new Json();
		try {
			// ids carries the selected keys. An ApplicationException from the service passes its
			// message to the client, and any other exception gives the fixed database-error text.
			sysUserService.delete(dto.getIds());
			j.setSuccess(true);
			j.setMsg("删除成功！");
		} catch (ApplicationException ae) {
			j.setMsg(ae.getMessage());
		} catch (Exception e) {
			j.setMsg("删除失败！发生数据库错误！");
		}
		return j;
	}
	/**
	 * 用户禁用
	 * @param dto
	 * @return
	 */
	@RequestMapping(value="/disable")
	@ResponseBody
	public Json disable(SysUserDTO dto){
		Json j = new Json();
		try {
			// Uses the same error mapping as delete, applied to disabling the users in ids.
			sysUserService.disable(dto.getIds());
			j.setSuccess(true);
			j.setMsg("用户禁用成功！");
		} catch (ApplicationException ae) {
			j.setMsg(ae.getMessage());
		} catch (Exception e) {
			j.setMsg("用户禁用失败！发生数据库错误！");
		}
		return j;
	}
	/**
	 * 用户启用
	 * @param dto
	 * @return
	 */
	@RequestMapping(value="/enable")
	@ResponseBody
	public Json enable(SysUserDTO dto){
		Json j = new Json();
		try {
			// Uses the same error mapping, applied to enabling the users in ids.
			sysUserService.enable(dto.getIds());
			j.setSuccess(true);
			j.setMsg("用户启用成功！");
		} catch (ApplicationException ae) {
			j.setMsg(ae.getMessage());
		} catch (Exception e) {
			j.setMsg("用户启用失败！发生数据库错误！");
		}
		return j;
	}
	/**
	 * 密码重置
	 * @param dto
	 * @return
	 */
	@RequestMapping(value="/reset")
	@ResponseBody
	public Json reset(SysUserDTO dto){
		Json j = new Json();
		try {
			// Resets the password of every user in ids; no new password value is passed from here,
			// so the service decides it.
			sysUserService.reset(dto.getIds());
			j.setSuccess(true);
			j.setMsg("密码重置成功！");
		} catch (ApplicationException ae) {
			j.setMsg(ae.getMessage());
		} catch (Exception e) {
			j.setMsg("密码重置失败！发生数据库错误！");
		}
		return j;
	}
	/**
	 * 密码修改
	 * @param model
	 * @return
	 */
	@RequestMapping(value="/initpwdForm")
	public String initpwdForm(Model model){
		ShiroDbRealm.ShiroUser suser=(ShiroDbRealm.ShiroUser) SecurityUtils.getSubject().getPrincipal();
		// The form is always filled with the logged-in user's own record, whatever the request
		// carries.
		SysUserDTO userdto = sysUserService.findOne(suser.getId());
		model.addAttribute("user", userdto);
		return "system/psswordeditForm";
	}
	/**
	 * 保存密码
	 * @param dto
	 * @return
	 */
	@RequestMapping(value="/savePwd")
	@ResponseBody
	public Json savePwd(SysUserDTO dto){
		Json j = new Json();
		try {
			ShiroDbRealm.ShiroUser suser=(ShiroDbRealm.ShiroUser) SecurityUtils.getSubject().getPrincipal();
			// The id is forced to the current user's, so only the caller's own password is
			// changed, whatever id the client sends.
			dto.setId(suser.getId()+"");
			SysUserDTO reDto = sysUserService.savePwd(dto);
			// A null result from savePwd is reported as a wrong original password, separate from
			// the exception branch.
			if(reDto!=null){
				j.setSuccess(true);
				j.setMsg("密码修改成功！");
			}else{
				j.setMsg("原密码不正确！");
			}
		}catch (Exception e){
			j.setMsg("密码修改失败！发生数据库错误！");
		}
		return j;
	}
	@RequestMapping(value="/perSetting")
    @ResponseBody
    public Json perSetting(SysUserDTO dto){
        Json j = new Json();
        try {
            ShiroDbRealm.ShiroUser suser=(ShiroDbRealm.ShiroUser) SecurityUtils.getSubject().getPrincipal();
            // As in savePwd, the id comes from the session principal, so the settings apply to the
            // caller's own account.
            dto.setId(suser.getId()+"");
            sysUserService.perSetting(dto);
            j.setSuccess(true);
            j.setMsg("个人信息修改成功！");
        } catch (ApplicationException ae) {
            j.setMsg(ae.getMessage());
        } catch (Exception e) {
            j.setMsg("个人信息修改失败！");
        }
        return j;
    }
}
