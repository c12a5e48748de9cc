/*
 * Exposes CMS content through two list views, two paged grids, and JSON save and delete. Both
 * grids first set optorg on the query DTO to CommonUtil.getCurTopOrgId(), then run findAll or
 * findContainSubAll. Each entity is copied to a DTO whose column name and flag are filled from
 * getNamebyCode. Save returns only the saved record's id.
 */
package com.brisavio.cms.web;

import com.brisavio.cms.dto.CmsContentDTO;
import com.brisavio.cms.entity.CmsContent;
import com.brisavio.cms.service.CmsColumnService;
import com.brisavio.cms.service.CmsContentService;
import com.brisavio.common.dto.DataGrid;
import com.brisavio.common.dto.Json;
import com.brisavio.common.util.BeanUtil;
import com.brisavio.common.util.CommonUtil;
import com.brisavio.common.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Page;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 内容板接口
 *
 */
@Controller
@RequestMapping("/cms/content")
public class CmsContentController {


	@Autowired
	private CmsContentService cmsContentService;
	
	@Autowired
	private CmsColumnService cmsColumnService;
	
	/**
	 * 初始化内容板
	 */
	@RequestMapping("/initList")  
	public String initList() {  
		return "cms/contentList";
	}
	
	/**
	 * 初始化公告板
	 */
	@RequestMapping("/initNoticeList")  
	public String initNoticeList() {  
		return "cms/noticeList";
	}
	
	/**
	 * 查询内容板列表
	 * @param dto
	 * @return
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	@RequestMapping("/list")
	@ResponseBody
	public DataGrid list(CmsContentDTO dto,HttpServletRequest request) { 
		
		// Any incoming optorg is overwritten, so the org filter comes from getCurTopOrgId and
		// never from the request.
		dto.setOptorg(CommonUtil.getCurTopOrgId());
		DataGrid dg = new DataGrid();
		List<CmsContentDTO> list = new ArrayList<CmsContentDTO>();
		Page<CmsContent> p = cmsContentService.findAll(dto);
		for(CmsContent entity : p.getContent()){
			CmsContentDTO contentdto = new CmsContentDTO();
			BeanUtil.copyProperties(entity, contentdto);
			// The column name is looked up only when a column id exists, but flag is always passed
			// through getNamebyCode, even when it is null.
			if(contentdto.getColumnId()!=null)
				contentdto.setColumnName(StringUtil.getNamebyCode(request,"CMSCOLUMN", contentdto.getColumnId()));
			contentdto.setFlag(StringUtil.getNamebyCode(request,"A0056", contentdto.getFlag()));
			list.add(contentdto);
		}
		dg.setTotal(p.getTotalElements());
		dg.setRows(list);
		return dg;
	}
	
	/**
	 * 查询内容板列表,包含子栏目
	 * @param dto
	 * @return
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	@RequestMapping("/containSubList")
	@ResponseBody
	public DataGrid containSubList(CmsContentDTO dto,HttpServletRequest request) { 
		
		dto.setOptorg(CommonUtil.getCurTopOrgId());
		DataGrid dg = new DataGrid();
		List<CmsContentDTO> list = new ArrayList<CmsContentDTO>();
		// The row conversion matches /list; only the service query differs.
		Page<CmsContent> p = cmsContentService.findContainSubAll(dto);
		for(CmsContent entity : p.getContent()){
			CmsContentDTO contentdto = new CmsContentDTO();
			BeanUtil.copyProperties(entity, contentdto);
			if(contentdto.getColumnId()!=null)
				contentdto.setColumnName(StringUtil.getNamebyCode(request,"CMSCOLUMN", contentdto.getColumnId()));
			contentdto.setFlag(StringUtil.getNamebyCode(request,"A0056", contentdto.getFlag()));
			list.add(contentdto);
		}
		dg.setTotal(p.getTotalElements());
		dg.setRows(list);
		return dg;
	}

	/**
	 * 保存内容板接口
	 * @param dto
	 * @return
	 */
	@ResponseBody
	@RequestMapping("/save")
	public Json save(CmsContentDTO dto,HttpServletRequest request, HttpSession session){  
		
		Json j = new Json(); 

		try{
			CmsContentDTO reDto = cmsContentService.save(dto);
			j.setSuccess(true);
			j.setMsg("保存成功！");
			// obj carries only the saved DTO's id, not the whole DTO.
			j.setObj(reDto.getId());
		}catch(Exception e){
			// The exception is not logged; the fixed message is the only trace.
			j.setMsg("保存失败！发生数据库错误！");
		}
		
		return j;
	}

	/**
	 * 删除内容板接口
	 * @param dto
	 * @return
	 */
	@ResponseBody
	@RequestMapping("/delete")
	public Json delete(CmsContentDTO dto){
		
		// There is no try block, so an exception here escapes the handler rather than producing a
		// failure Json.
		cmsContentService.delete(dto.getIds());
		Json j = new Json(); 
		j.setSuccess(true);
		j.setMsg("删除成功！");
		return j;
	}
	
}
