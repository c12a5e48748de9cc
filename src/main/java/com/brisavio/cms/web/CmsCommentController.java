/*
 * Backs the CMS message board with list and form views, a paged grid limited to the user's org, a
 * read-only view page, and JSON save, reply, delete and check endpoints. The grid and the view
 * page replace stored codes in the DTOs with StringUtil.getNamebyCode results before handing them
 * out. A reply is built from the parent message returned by findOne: its id is cleared, the reply
 * fields and the current user are written over it, and it goes through the same service save that
 * /save uses. The list and replySave paths need a ShiroUser principal.
 */
package com.brisavio.cms.web;

import com.brisavio.cms.dto.CmsCommentDTO;
import com.brisavio.cms.entity.CmsComment;
import com.brisavio.cms.service.CmsCommentService;
import com.brisavio.common.dto.DataGrid;
import com.brisavio.common.dto.Json;
import com.brisavio.common.dto.SysUserDTO;
import com.brisavio.common.security.ShiroDbRealm;
import com.brisavio.common.service.SysUserService;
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

/**
 * 留言板接口
 *
 */
@Controller
@RequestMapping("/cms/cmsComment")
public class CmsCommentController {

	private static Logger logger = LoggerFactory.getLogger(CmsCommentController.class);
	
	@Autowired
	private CmsCommentService cmsCommentService;

	@Autowired
	private SysUserService sysUserService;
	/**
	 * 初始化留言板
	 */
	@RequestMapping("/initList")  
	public String initList() {  
		return "cms/cmsCommentList";
	}
	
	/**
	 * 查询留言板列表
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	@RequestMapping("/list")
	@ResponseBody
	public DataGrid list(CmsCommentDTO dto,HttpServletRequest request) { 
		
		DataGrid dg = new DataGrid();
		
		ShiroDbRealm.ShiroUser suser = (ShiroDbRealm.ShiroUser)SecurityUtils.getSubject().getPrincipal();
		// Any optorg sent in the request is replaced by the logged-in user's orgid; a null orgid
		// becomes the text "null" through string concatenation.
		dto.setOptorg(suser.getOrgid()+"");

		List<CmsCommentDTO> list = new ArrayList<CmsCommentDTO>();
		Page<CmsComment> p = cmsCommentService.findAll(dto);
		for(CmsComment entity : p.getContent()){
			CmsCommentDTO cmsCommentdto = new CmsCommentDTO();
			BeanUtil.copyProperties(entity, cmsCommentdto);
			// Both fields are overwritten with the results for tables A0006 and A0058, so the grid
			// rows hold those values rather than the raw codes.
			cmsCommentdto.setCheckflag(StringUtil.getNamebyCode(request,"A0006", cmsCommentdto.getCheckflag()));
			cmsCommentdto.setBodyType(StringUtil.getNamebyCode(request,"A0058", cmsCommentdto.getBodyType()));
			list.add(cmsCommentdto);
		}
		dg.setTotal(p.getTotalElements());
		dg.setRows(list);
		return dg;
	}
	
	/**
	 * 保存留言板接口
	 */
	@ResponseBody
	@RequestMapping("/save")
	public Json save(CmsCommentDTO dto,HttpServletRequest request){  
		
		Json j = new Json(); 

		try{
			CmsCommentDTO reDto = cmsCommentService.save(dto);
			j.setSuccess(true);
			j.setMsg("保存成功！");
			// The DTO that the service returns, not the request DTO, is sent back as obj.
			j.setObj(reDto);
		}catch(Exception e){
			logger.error("保存失败:"+e.getMessage());
			j.setMsg("保存失败！发生数据库错误！");
		}
		
		return j;
	}

	/**
	 * 回复留言接口
	 */
	@ResponseBody
	@RequestMapping("/replySave")
	public Json replySave(CmsCommentDTO dto,HttpServletRequest request){  
		
		Json j = new Json(); 

		try{
			//根据父id，获取父记录
			CmsCommentDTO cmsCommentdto = cmsCommentService.findOne(dto.getId());
			// The parent's id is cleared on the copy and moved into reply, so the saved record
			// points to the parent instead of carrying its id.
			cmsCommentdto.setId(null);
			cmsCommentdto.setReply(dto.getId());//所回复的留言
			cmsCommentdto.setType("2");//回复
			//回复留言
			cmsCommentdto.setTitle(dto.getRetitle());
			cmsCommentdto.setContent(dto.getRecontent());
		    cmsCommentdto.setCheckflag("1");//回复直接设置通过
		    
		    ShiroDbRealm.ShiroUser suser = (ShiroDbRealm.ShiroUser)SecurityUtils.getSubject().getPrincipal();
		    cmsCommentdto.setUserid(suser.getId());//当前用户
		    // The user and IP are taken from the current session and request, replacing the parent
		    // author's values.
		    cmsCommentdto.setIp(StringUtil.getIp(request));
		    //保存
			CmsCommentDTO reDto = cmsCommentService.save(cmsCommentdto);
			j.setSuccess(true);
			j.setMsg("保存成功！");
			j.setObj(reDto);
		}catch(Exception e){
			// Any failure in the try, including a missing parent, ends here with only the message
			// logged.
			logger.error("保存失败:"+e.getMessage());
			j.setMsg("保存失败！发生数据库错误！");
		}
		
		return j;
	}
	
	/**
	 * 留言板表单
	 */
	@RequestMapping("/initForm") 
	public String initForm(CmsCommentDTO dto ,Model model) {  

		CmsCommentDTO cmsCommentdto = new CmsCommentDTO();
		// An empty or whitespace id counts as new and leaves an empty DTO in the model.
		if(StringUtils.isNotBlank(dto.getId())){//修改
			cmsCommentdto = cmsCommentService.findOne(dto.getId());
		}

		model.addAttribute("cmsComment",cmsCommentdto);			
		return "cms/cmsCommentForm";
	}
	
	/**
	 * 查看留言板表单
	 */
	@RequestMapping("/view") 
	public String view(CmsCommentDTO dto ,Model model,HttpServletRequest request) {  

		CmsCommentDTO cmsCommentdto = new CmsCommentDTO();
		if(StringUtils.isNotBlank(dto.getId())){
			cmsCommentdto = cmsCommentService.findOne(dto.getId());
			// Five code fields are replaced with getNamebyCode results from five tables, so the
			// view page receives those results instead of the codes.
			cmsCommentdto.setCheckflag(StringUtil.getNamebyCode(request,"A0006", cmsCommentdto.getCheckflag()));
			cmsCommentdto.setBodyType(StringUtil.getNamebyCode(request,"A0058", cmsCommentdto.getBodyType()));
			cmsCommentdto.setRecommend(StringUtil.getNamebyCode(request,"A0001", cmsCommentdto.getRecommend()));
			cmsCommentdto.setType(StringUtil.getNamebyCode(request,"A3901", cmsCommentdto.getType()));
			cmsCommentdto.setLevel(StringUtil.getNamebyCode(request,"A3902", cmsCommentdto.getLevel()));
			//获取用户名称
			if(cmsCommentdto.getUserid()!=null){
				SysUserDTO user = sysUserService.findOne(cmsCommentdto.getUserid());
			    cmsCommentdto.setUsername(user.getName());
			}else{
				cmsCommentdto.setUsername("匿名");
			}
			//获取回复原帖标题
		    if(cmsCommentdto.getReply()!=null){
		    	CmsCommentDTO ccdto = cmsCommentService.findOne(cmsCommentdto.getReply());
				cmsCommentdto.setReplyTitle(ccdto.getTitle());
		    }
		}

		model.addAttribute("cmsComment",cmsCommentdto);			
		return "cms/cmsCommentView";
	}

	/**
	 * 删除留言板接口
	 */
	@ResponseBody
	@RequestMapping("/delete")
	public Json delete(CmsCommentDTO dto){
		
		// Failures from the service are not caught, unlike save.
		cmsCommentService.delete(dto.getIds());
		Json j = new Json(); 
		j.setSuccess(true);
		j.setMsg("删除成功！");
		return j;
	}
	
	/**
	 * 审核留言接口
	 */
	@ResponseBody
	@RequestMapping("/check")
	public Json check(CmsCommentDTO dto){
		
		// Takes the same ids value as delete; success is reported whenever the call returns.
		cmsCommentService.check(dto.getIds());
		Json j = new Json(); 
		j.setSuccess(true);
		j.setMsg("审核通过！");
		return j;
	}
	
}
