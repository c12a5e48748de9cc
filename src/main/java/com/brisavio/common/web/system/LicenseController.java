/*
 * Endpoints for license records: list and form pages, a paged grid, save and delete through
 * LicenseService, and a download that sends one record's license text as a license.xml attachment.
 */
package com.brisavio.common.web.system;

import com.brisavio.common.dto.DataGrid;
import com.brisavio.common.dto.Json;
import com.brisavio.common.dto.LicenseDTO;
import com.brisavio.common.service.LicenseService;
import com.brisavio.common.web.support.RenderHelp;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * <pre>
 * 描述：license信息操作Controller
 * </pre>
 */
@Controller
@RequestMapping("/system/license")
public class LicenseController { 
	@Autowired
	private LicenseService licenseService;
	
	@RequestMapping("/initList")
	public String initList() {
		return "system/licenseList";
	}
	@RequestMapping("/licenseList") 
	@ResponseBody
	public DataGrid licenseList(LicenseDTO dto, HttpServletRequest request) {
		return licenseService.findAll(dto);
	}
	
	@RequestMapping("/initForm")
	public String initForm(LicenseDTO dto, Model model) {
		LicenseDTO licensedto = new LicenseDTO();
		// A new form gets an empty LicenseDTO, and a request with an id loads the stored record.
		if(dto.getId() != null){
			licensedto = licenseService.findOne(dto.getId());
		} 
		model.addAttribute("license", licensedto);
		return "system/licenseForm";
	}

	@RequestMapping("/save")
	@ResponseBody
	public Json save(LicenseDTO dto) {
		Json j = new Json();
		try {
			LicenseDTO reDto = licenseService.save(dto);
			j.setSuccess(true);
			j.setMsg("保存成功！");
			j.setObj(reDto);
		} catch (Exception e) {
			j.setMsg("保存失败！发生数据库错误！");
		}
		
		return j;
	}

	@RequestMapping("/delete")
	@ResponseBody
	public Json delete(LicenseDTO dto) {
		// Records are deleted by the ids field, but obj echoes the id field, so obj is null when
		// only ids is sent.
		licenseService.delete(dto.getIds());
		Json j = new Json();
		j.setSuccess(true);
		j.setMsg("删除成功！");
		j.setObj(dto.getId());
		return j;
	} 
	
	@RequestMapping("/getLicense")
	public String getLicense(LicenseDTO dto, HttpServletRequest request, HttpServletResponse response) throws Exception {
		// The handler writes the file straight to the response, and returning null from a handler
		// that takes the response lets Spring MVC treat the request as handled; without an id,
		// nothing is written.
		if(dto.getId() != null){
			String licenseXml = licenseService.getLicense(dto.getId());
			RenderHelp.renderDownloadFile(response, "license.xml", licenseXml);
		}
		return null;
	}
}
