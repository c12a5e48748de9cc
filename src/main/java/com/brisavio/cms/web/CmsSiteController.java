/*
 * Serves the CMS site admin pages under /cms/cmsSite: template names for the list, form and view
 * pages, and JSON replies for list, save and delete. The list method limits the query to the
 * current top org unless the session user's id is "0" or "1". It then swaps each row's org id for
 * the org's name. The form page also receives a map of orgs with type "1", built by
 * BusinessCommonService. Save reports failures as a message; delete lets exceptions propagate.
 */
package com.brisavio.cms.web;

import com.brisavio.base.dto.BusOrgDTO;
import com.brisavio.business.service.BusinessCommonService;
import com.brisavio.cms.dto.CmsSiteDTO;
import com.brisavio.cms.entity.CmsSite;
import com.brisavio.cms.service.CmsSiteService;
import com.brisavio.common.dto.DataGrid;
import com.brisavio.common.dto.Json;
import com.brisavio.common.security.ShiroDbRealm;
import com.brisavio.common.service.SysOrgService;
import com.brisavio.common.util.BeanUtil;
import com.brisavio.common.util.CommonUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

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
@RequestMapping("/cms/cmsSite")
public class CmsSiteController{

	private static Logger logger = LoggerFactory.getLogger(CmsSiteController.class);
	 
	@Autowired
	private CmsSiteService cmsSiteService;
	@Autowired
	private SysOrgService orgService;
	@Autowired
	private BusinessCommonService businessCommonService;

	@RequestMapping("/initList")
	public String initList() {
		return "cms/cmsSiteList";
	}

	@RequestMapping("/list")
	@ResponseBody
	public DataGrid list(CmsSiteDTO dto, HttpServletRequest request) {
		DataGrid dg = new DataGrid();
		ShiroDbRealm.ShiroUser suser = (ShiroDbRealm.ShiroUser) SecurityUtils.getSubject().getPrincipal();
		// Users whose id is "0" or "1" keep whatever orgId the request supplied, possibly none.
		// Every other user has it replaced by CommonUtil's current top org id, so an orgId sent by
		// the client cannot change their scope.
		if (!"0".equals(suser.getId()) && !"1".equals(suser.getId())) {
			dto.setOrgId(CommonUtil.getCurTopOrgId());
		}
		List<CmsSiteDTO> list = new ArrayList<CmsSiteDTO>();
		Page<CmsSite> p = cmsSiteService.findAll(dto);
		for (CmsSite entity : p.getContent()) {
			CmsSiteDTO cmsSitedto = new CmsSiteDTO();
			BeanUtil.copyProperties(entity, cmsSitedto);
			// orgId is reused to hold the org name for display, so the returned rows carry a name,
			// not an id, in that field.
			cmsSitedto.setOrgId(orgService.getNameById(cmsSitedto.getOrgId()));
			list.add(cmsSitedto);
		}
		dg.setTotal(p.getTotalElements());
		dg.setRows(list);
		return dg;
	}

	@RequestMapping("/initForm")
	public String initForm(CmsSiteDTO dto, Model model){
		CmsSiteDTO cmsSitedto = new CmsSiteDTO();
		if(dto.getId() != null){
			cmsSitedto = cmsSiteService.findOne(dto.getId());
		}
		BusOrgDTO orgdto = new BusOrgDTO();
		orgdto.setOrgType("1");//查询“公司”部门
		// The map is exposed to the template as CompanyOrgMap and is rebuilt on every form load,
		// for new and existing records alike.
		Map orgMap = businessCommonService.getOrgMap(orgdto);
		model.addAttribute("CompanyOrgMap", orgMap);
		
		model.addAttribute("cmsSite", cmsSitedto);
		return "cms/cmsSiteForm";
	}
	
	@RequestMapping("/save")
	@ResponseBody
	public Json save(CmsSiteDTO dto, HttpServletRequest request){	
		Json j = new Json();
		try {
			CmsSiteDTO reDto = cmsSiteService.save(dto);
			j.setSuccess(true);
			j.setMsg("保存成功！");
			j.setObj(reDto);
		} catch (Exception e) {
			e.printStackTrace();
			logger.error("保存失败:" + e.getMessage());
			j.setMsg("保存失败！发生数据库错误！");
		}
		return j;
	}
	
	@RequestMapping("/view")
	public String view(CmsSiteDTO dto, Model model){
		CmsSiteDTO cmsSitedto = new CmsSiteDTO();
		if(dto.getId() != null){
			cmsSitedto = cmsSiteService.findOne(dto.getId());
		}
		model.addAttribute("cmsSite", cmsSitedto);
		return "cms/cmsSiteView";
	}
	
	@RequestMapping("/delete")
	@ResponseBody
	public Json delete(CmsSiteDTO dto){
		// The raw ids string goes straight to the service. Nothing here catches a failure, so the
		// success reply is sent only if delete returns normally.
		String ids = dto.getIds();
		cmsSiteService.delete(ids);
		Json j = new Json();
		j.setSuccess(true);
		j.setMsg("删除成功！");
		return j;
	}
}
