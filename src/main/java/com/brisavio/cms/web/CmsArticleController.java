/*
 * Serves the CMS article pages: view names for the list and forms, a paged JSON grid, and JSON
 * save and delete endpoints. Both form methods either load an existing article when contentId is
 * present or prefill a new one from the logged-in Shiro user, then put it in the model as
 * "article". The list endpoint copies each entity on the page returned by the service into a DTO
 * and pairs those rows with the total count.
 */
package com.brisavio.cms.web;

import com.brisavio.cms.dto.CmsArticleDTO;
import com.brisavio.cms.entity.CmsArticle;
import com.brisavio.cms.service.CmsArticleService;
import com.brisavio.common.dto.DataGrid;
import com.brisavio.common.dto.Json;
import com.brisavio.common.security.ShiroDbRealm;
import com.brisavio.common.util.BeanUtil;
import com.brisavio.common.util.DateUtil;
import com.brisavio.common.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.StringUtils;
import org.apache.shiro.SecurityUtils;
import org.apache.shiro.subject.Subject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Page;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/cms/article")
public class CmsArticleController {

	private static Logger logger = LoggerFactory.getLogger(CmsArticleController.class);

	@Autowired
	private CmsArticleService cmsArticleService;
	
	/**
	 * 初始化索引
	 */
	@RequestMapping("/initList")  
	public String initList() {  
		return "cms/articleList";
	}
	
	/**
	 * 查询索引列表数据
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	@RequestMapping("/list")
	@ResponseBody
	public DataGrid list(CmsArticleDTO dto,HttpServletRequest request) { 
		
		DataGrid dg = new DataGrid();
		List<CmsArticleDTO> list = new ArrayList<CmsArticleDTO>();
		// Paging and filter values come from dto. Total counts matches across all pages while rows
		// holds only this page: 45 matches at page size 20 give total 45 and at most 20 rows.
		Page<CmsArticle> p = cmsArticleService.findAll(dto);
		for(CmsArticle entity : p.getContent()){
			CmsArticleDTO articledto = new CmsArticleDTO();
			BeanUtil.copyProperties(entity, articledto);
			list.add(articledto);
		}
		dg.setTotal(p.getTotalElements());
		dg.setRows(list);
		return dg;
	}
	
	/**
	 * 保存新闻接口
	 */
	@ResponseBody
	@RequestMapping("/save")
	public Json save(CmsArticleDTO dto,HttpServletRequest request){  
		
		Json j = new Json(); 

		try{
		    cmsArticleService.save(dto);
			j.setSuccess(true);
			j.setMsg("保存成功！");
		}catch(Exception e){
			// Only the exception message is logged, and the caller gets a fixed text; success is
			// never set to true on this path.
			logger.error("保存失败:" + e.getMessage());
			j.setMsg("保存失败！发生数据库错误！");
		}
		
		return j;
	}

	/**
	 * 新闻表单
	 */
	@RequestMapping("/initForm") 
	public String initForm(CmsArticleDTO dto ,Model model,HttpServletRequest request) {  

		CmsArticleDTO articledto = new CmsArticleDTO();
		// On edit the loaded DTO replaces this object, so the request's columnId is kept only for
		// new articles, but the column name below is set from the request in both cases.
		articledto.setColumnId(dto.getColumnId());
		if(dto.getContentId()!=null){//修改
			articledto = cmsArticleService.findOne(dto.getContentId());
		}else{//新增
	        Subject currentUser = SecurityUtils.getSubject();//获取当前用户
	        // Requires an authenticated subject whose principal is a ShiroUser; a null principal
	        // throws NullPointerException and another type throws ClassCastException.
	        ShiroDbRealm.ShiroUser suser = (ShiroDbRealm.ShiroUser)currentUser.getPrincipal();
			articledto.setAuthor(suser.getName());	
			articledto.setReleaseDate(DateUtil.getCurDate());
			articledto.setTopLevel(99);
			// Keeps the first four characters of the user's orgid; a shorter orgid throws
			// StringIndexOutOfBoundsException.
			articledto.setOrgId(suser.getOrgid().substring(0, 4));
		}
		
		
		//栏目名称
		if(StringUtils.isNotBlank(dto.getColumnId())){
			String column = StringUtil.getNamebyCode(request,"CMSCOLUMN", dto.getColumnId());
			articledto.setColumnName(column);
		}

		model.addAttribute("article",articledto);			
		return "cms/articleForm";
	}
	
	/**
	 * 公告表单
	 */
	@RequestMapping("/initNoticeForm") 
	public String initNoticeForm(CmsArticleDTO dto ,Model model,HttpServletRequest request) {  

		CmsArticleDTO articledto = new CmsArticleDTO();
		// New notices always get column "10" and no column name is looked up; on edit the stored
		// record's column is used.
		articledto.setColumnId("10");
		if(dto.getContentId()!=null){//修改
			articledto = cmsArticleService.findOne(dto.getContentId());
		}else{//新增
	        Subject currentUser = SecurityUtils.getSubject();//获取当前用户
	        ShiroDbRealm.ShiroUser suser = (ShiroDbRealm.ShiroUser)currentUser.getPrincipal();
			articledto.setAuthor(suser.getName());	
			articledto.setReleaseDate(DateUtil.getCurDate());
			articledto.setTopLevel(99);
			articledto.setOrgId(suser.getOrgid().substring(0, 4));
		}


		model.addAttribute("article",articledto);			
		return "cms/noticeForm";
	}
	
	/**
	 * 删除接口
	 */
	@ResponseBody
	@RequestMapping("/delete")
	public Json delete(CmsArticleDTO dto){
		
		// There is no try block here, so a service failure escapes the handler instead of
		// returning a failure Json.
		cmsArticleService.delete(dto.getIds());
		Json j = new Json(); 
		j.setSuccess(true);
		j.setMsg("删除成功！");
		return j;
	}

}
