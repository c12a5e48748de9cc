/*
 * Serves the admin pages for CmsOnline records under /cms/cmsOnline. Methods returning a view name
 * render templates, while list, save and delete reply with JSON for the page scripts. The list
 * method reads the logged-in Shiro user to limit the query to that user's org, pages through
 * CmsOnlineService and converts each entity to a DTO. Form and view load a record by id when one
 * is given and otherwise show an empty DTO. Save and delete pass the DTO to the service and wrap
 * the outcome in a Json reply.
 */
package com.brisavio.cms.web;

import com.brisavio.cms.dto.CmsOnlineDTO;
import com.brisavio.cms.entity.CmsOnline;
import com.brisavio.cms.service.CmsOnlineService;
import com.brisavio.common.dto.DataGrid;
import com.brisavio.common.dto.Json;
import com.brisavio.common.security.ShiroDbRealm;
import com.brisavio.common.service.SysOrgService;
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
@RequestMapping("/cms/cmsOnline")
public class CmsOnlineController{

	private static Logger logger = LoggerFactory.getLogger(CmsOnlineController.class);
	 
	@Autowired
	private CmsOnlineService cmsOnlineService;
	@Autowired
	private SysOrgService orgService;
	 
	@RequestMapping("/initList")
	public String initList(){
		return "cms/cmsOnlineList";
	}
	
	@RequestMapping("/list")
	@ResponseBody
	public DataGrid list(CmsOnlineDTO dto, HttpServletRequest request){
		DataGrid dg = new DataGrid();	
		//不同用户登录, 数据库的查询范围也不一样
		ShiroDbRealm.ShiroUser suser = (ShiroDbRealm.ShiroUser) SecurityUtils.getSubject().getPrincipal();
		// Overwrites any optorg the client sent, so the service filter always uses the session
		// user's org. This needs an authenticated subject: with no principal, suser is null and
		// this line throws.
		dto.setOptorg(suser.getOrgid());
		
		List<CmsOnlineDTO> list = new ArrayList<CmsOnlineDTO>();
		Page<CmsOnline> p = cmsOnlineService.findAll(dto);
		for(CmsOnline entity : p.getContent()){
			CmsOnlineDTO cmsOnlinedto = new CmsOnlineDTO();
			BeanUtil.copyProperties(entity, cmsOnlinedto);
			// After the copy, orgId is replaced by the org's display name from SysOrgService, so
			// the grid rows carry a name, not an id, in that field.
			cmsOnlinedto.setOrgId(orgService.getNameById(cmsOnlinedto.getOrgId()));
			list.add(cmsOnlinedto);
		}
		// The total is the full match count across all pages, not the size of this page, so the
		// grid can draw its pager.
		dg.setTotal(p.getTotalElements());
		dg.setRows(list);
		
		return dg;
	}
	
	@RequestMapping("/initForm")
	public String initForm(CmsOnlineDTO dto, Model model){
		CmsOnlineDTO cmsOnlinedto = new CmsOnlineDTO();
		// With no id, the form opens on a blank DTO, which is the create case.
		if(dto.getId() != null){
			cmsOnlinedto = cmsOnlineService.findOne(dto.getId());
		}
		model.addAttribute("cmsOnline", cmsOnlinedto);
		return "cms/cmsOnlineForm";
	}

	@RequestMapping("/save")
	@ResponseBody
	public Json save(CmsOnlineDTO dto, HttpServletRequest request){	
		Json j = new Json();
		try {
			CmsOnlineDTO reDto = cmsOnlineService.save(dto);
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
	public String view(CmsOnlineDTO dto, Model model){
		CmsOnlineDTO cmsOnlinedto = new CmsOnlineDTO();
		if(dto.getId() != null){
			cmsOnlinedto = cmsOnlineService.findOne(dto.getId());
		}
		model.addAttribute("cmsOnline", cmsOnlinedto);
		return "cms/cmsOnlineView";
	}
	
	@RequestMapping("/delete")
	@ResponseBody
	public Json delete(CmsOnlineDTO dto){
		// ids is handed to the service unchanged, and its format is up to CmsOnlineService.
		// Exceptions are not caught here, so a failed delete surfaces as an error response rather
		// than a Json message.
		String ids = dto.getIds();
		cmsOnlineService.delete(ids);
		Json j = new Json();
		j.setSuccess(true);
		j.setMsg("删除成功！");
		return j;
	}

}
