/*
 * Serves the admin pages and JSON endpoints for count records. initList, initForm and view return
 * view names, while list, save and delete return DataGrid or Json bodies. list limits the query to
 * the signed-in user's organisation and joins each count with its content to add a title and a
 * column name. Type codes become display names from code table A0057 in list and view but not in
 * initForm, so the form edits the stored code.
 */
package com.brisavio.cms.web;

import com.brisavio.cms.dto.CmsCountDTO;
import com.brisavio.cms.entity.CmsContent;
import com.brisavio.cms.entity.CmsCount;
import com.brisavio.cms.service.CmsCountService;
import com.brisavio.common.dto.DataGrid;
import com.brisavio.common.dto.Json;
import com.brisavio.common.security.ShiroDbRealm;
import com.brisavio.common.util.BeanUtil;
import com.brisavio.common.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.StringUtils;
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
@RequestMapping("/cms/cmsCount")
public class CmsCountController {
	private static Logger logger = LoggerFactory.getLogger(CmsCountController.class);
	
	@Autowired
	private CmsCountService cmsCountService;
	
	@RequestMapping("/initList")
	public String initList() {
		return "cms/cmsCountList";
	}
	
	@RequestMapping("/list")
	@ResponseBody
	public DataGrid list(CmsCountDTO dto, HttpServletRequest request) {
		DataGrid dg = new DataGrid();

		// The principal is cast to ShiroUser. optorg is set after request binding, so it replaces
		// any optorg the client sent and the query uses the signed-in user's organisation.
		ShiroDbRealm.ShiroUser suser = (ShiroDbRealm.ShiroUser) SecurityUtils.getSubject().getPrincipal();
		dto.setOptorg(suser.getOrgid()+"");
		
		List<CmsCountDTO> list = new ArrayList<CmsCountDTO>();
		Page<CmsCount> p = cmsCountService.findAll(dto);
		// The page is typed Page<CmsCount>, but each element is a two-item Object[] holding the
		// count at index 0 and its content at index 1. A row of any other shape fails these casts
		// with ClassCastException.
		for(Object obj : p.getContent()) {
			Object[] objs = (Object[]) obj;
			CmsCountDTO cmsCountdto = new CmsCountDTO();
			CmsCount cmsCount = (CmsCount) objs[0];
			BeanUtil.copyProperties(cmsCount, cmsCountdto);
			CmsContent cmsContent = (CmsContent) objs[1];
			cmsCountdto.setTitle(cmsContent.getTitle());
			// The content's column id must be non-null, because toString() is called on it before
			// the CMSCOLUMN lookup.
			cmsCountdto.setColumnName(StringUtil.getNamebyCode(request, "CMSCOLUMN", cmsContent.getColumnId().toString()));
			cmsCountdto.setType(StringUtil.getNamebyCode(request, "A0057", cmsCountdto.getType()));
			list.add(cmsCountdto);
		}
		// The total comes from the page rather than the list size, so the grid can page past the
		// rows returned here.
		dg.setTotal(p.getTotalElements());
		dg.setRows(list);
		return dg;
	}
	
	@RequestMapping("/save")
	@ResponseBody
	public Json save(CmsCountDTO dto, HttpServletRequest request) {
		Json j = new Json();
		try {
			CmsCountDTO reDto = cmsCountService.save(dto);
			j.setSuccess(true);
			j.setMsg("保存成功！");
			j.setObj(reDto);
		} catch (Exception e) {
			logger.error("保存失败:"+e.getMessage());
			j.setMsg("保存失败！发生数据库错误！");
		}
		return j;
	}
	
	@RequestMapping("/initForm")
	public String initForm(CmsCountDTO dto, Model model, HttpServletRequest request) {
		CmsCountDTO cmsCountdto = new CmsCountDTO();
		if(StringUtils.isNotBlank(dto.getId())) {
			cmsCountdto = cmsCountService.findOne(dto.getId());
		}
		
		model.addAttribute("cmsCount", cmsCountdto);
		return "cms/cmsCountForm";
	}
	
	@RequestMapping("/view")
	public String view(CmsCountDTO dto, Model model, HttpServletRequest request) {
		CmsCountDTO cmsCountdto = new CmsCountDTO();
		if(StringUtils.isNotBlank(dto.getId())) {
			cmsCountdto = cmsCountService.findOne(dto.getId());
			// The view gets the A0057 display name; the form keeps the stored code.
			cmsCountdto.setType(StringUtil.getNamebyCode(request, "A0057", cmsCountdto.getType()));
		}
		
		model.addAttribute("cmsCount", cmsCountdto);
		return "cms/cmsCountView";
	}
	
	@RequestMapping("/delete")
	@ResponseBody
	public Json delete(CmsCountDTO dto) {
		// Exceptions from delete are not caught here, so success is reported only when the service
		// call returns normally.
		cmsCountService.delete(dto.getIds());
		
		Json j = new Json();
		j.setSuccess(true);
		j.setMsg("删除成功！");
		return j;
	}
}
