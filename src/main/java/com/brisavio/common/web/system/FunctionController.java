/*
 * Spring MVC endpoints for function records. Two endpoints return view names, and the others
 * return a DataGrid, a Json or a list of Tree nodes written through @ResponseBody. All data work
 * is delegated to SysFunctionService. This class only fills in defaults for a new form and turns
 * service results or exceptions into a Json success flag and message.
 */
package com.brisavio.common.web.system;

import com.brisavio.common.dto.BaseDTO;
import com.brisavio.common.dto.DataGrid;
import com.brisavio.common.dto.Json;
import com.brisavio.common.dto.SysFunctionDTO;
import com.brisavio.common.dto.Tree;
import com.brisavio.common.exception.ApplicationException;
import com.brisavio.common.security.ShiroDbRealm;
import com.brisavio.common.service.SysFunctionService;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.shiro.SecurityUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * <pre>
 * 描述：功能信息操作Controller
 * </pre>
 */
@Controller
@RequestMapping("/system/function")
public class FunctionController {
	@Autowired
	private SysFunctionService sysFunctionService;

	@RequestMapping("/initList")
	public String initList() {
		return "system/functionList";
	}

	@RequestMapping("/list")
	@ResponseBody
	public DataGrid list(BaseDTO gp, HttpServletRequest request) {
		return sysFunctionService.findAll(gp);
	}

	@RequestMapping("/initForm")
	public String initForm(SysFunctionDTO dto, Model model) {
		SysFunctionDTO functiondto = new SysFunctionDTO();
		// Without an id the form opens as a new record with defaults: grade, status and type "1",
		// order number 1 and icon "icon-file".
		if (dto.getId() != null) {
			functiondto = sysFunctionService.findOne(dto.getId());
		} else {
			functiondto.setGrade("1");
			functiondto.setStatus("1");
			functiondto.setType("1");
			functiondto.setOrderno(1l);
			functiondto.setIcon("icon-file");
		}
		model.addAttribute("function", functiondto);
		return "system/functionForm";
	}

	@RequestMapping("/save")
	@ResponseBody
	public Json save(SysFunctionDTO dto) {
		Json j = new Json();
		try {
			// The service returns the saved record as a Tree node, which is sent back in obj; any
			// exception produces a fixed database-error message.
			Tree tree = sysFunctionService.save(dto);
			j.setSuccess(true);
			j.setMsg("保存成功！");
			j.setObj(tree);
		} catch (Exception e) {
			j.setMsg("保存失败！发生数据库错误！");
		}

		return j;
	}

	@RequestMapping("/delete")
	@ResponseBody
	public Json delete(SysFunctionDTO dto) {
		// Unlike save, this method catches no exceptions, so a service failure reaches the
		// framework instead of becoming a Json failure; obj echoes the id.
		sysFunctionService.delete(dto.getId().toString());
		Json j = new Json();
		j.setSuccess(true);
		j.setMsg("删除成功！");
		j.setObj(dto.getId());
		return j;
	}

	@RequestMapping("/disable")
	@ResponseBody
	public Json disable(SysFunctionDTO dto) {
		Json j = new Json();
		try {
			// ApplicationException messages are passed to the client unchanged, and other
			// exceptions get a fixed text; enable follows the same pattern.
			sysFunctionService.disable(dto.getIds());
			j.setSuccess(true);
			j.setMsg("禁用成功！");
		} catch (ApplicationException ae) {
			j.setMsg(ae.getMessage()); 
		} catch (Exception e) {
			j.setMsg("禁用失败！发生数据库错误！"); 
		}
		return j;

	}

	@RequestMapping("/enable")
	@ResponseBody
	public Json enable(SysFunctionDTO dto) {
		Json j = new Json();
		try {
			sysFunctionService.enable(dto.getIds());
			j.setSuccess(true);
			j.setMsg("启用成功！");
		} catch (ApplicationException ae) {
			j.setMsg(ae.getMessage()); 
		} catch (Exception e) {
			j.setMsg("启用失败！发生数据库错误！"); 
		}
		return j;
	}

	/**
	 * 获取当前用户的功能列表，用户ID为"1"时获取全部功能
	 */
	@RequestMapping("/getFunctionList")
	@ResponseBody
	public List getFunctionList(HttpServletRequest request) {
		List<Tree> list = null;
		// The principal is cast to ShiroDbRealm.ShiroUser. A user whose id is "1" gets the full
		// list, and every other user gets the service's per-request list.
		ShiroDbRealm.ShiroUser suser = (ShiroDbRealm.ShiroUser) SecurityUtils.getSubject().getPrincipal();

		if ("1".equals(suser.getId())) {
			list = sysFunctionService.getAllFunctionList(request);
		}else{
			list = sysFunctionService.getFunctionList(request);
		}
		return list;

	}
}
