/*
 * Maintains CMS columns through a list page, a paged grid, a form, JSON save and delete, and
 * several JSON lookups passed straight through from CmsColumnService. Save first resolves the
 * current top org id and looks up any column with the same code in that org; the save call runs
 * only if that check passes. New forms are prefilled with getMaxCode's result as the code.
 */
package com.brisavio.cms.web;

import com.brisavio.cms.dto.CmsColumnDTO;
import com.brisavio.cms.entity.CmsColumn;
import com.brisavio.cms.service.CmsColumnService;
import com.brisavio.common.dto.DataGrid;
import com.brisavio.common.dto.Json;
import com.brisavio.common.util.BeanUtil;
import com.brisavio.common.util.CommonUtil;
import com.brisavio.common.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Page;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/cms/column")
public class CmsColumnController {

	@Autowired
	private CmsColumnService cmsColumnService;
	
	/**
	 * 初始化栏目
	 */
	@RequestMapping("/initList")  
	public String initList() {  
		return "cms/columnList";
	}
	
	/**
	 * 查询栏目列表
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	@RequestMapping("/list")
	@ResponseBody
	public DataGrid list(CmsColumnDTO dto,HttpServletRequest request) { 
		
		DataGrid dg = new DataGrid();
		List<CmsColumnDTO> list = new ArrayList<CmsColumnDTO>();
		Page<CmsColumn> p = cmsColumnService.findAll(dto);
		for(CmsColumn entity : p.getContent()){
			CmsColumnDTO columndto = new CmsColumnDTO();
			BeanUtil.copyProperties(entity, columndto);
			// The parent name is filled only when the entity has a parent column; that parent's id
			// is turned into text and passed with table CMSCOLUMN to getNamebyCode.
			if(entity.getColumn()!=null)
				columndto.setParentName(StringUtil.getNamebyCode(request,"CMSCOLUMN", entity.getColumn().getId().toString()));
			// The type field is overwritten in place, so each grid row carries the value returned
			// for table A0050 rather than the stored type code.
			columndto.setType(StringUtil.getNamebyCode(request,"A0050", columndto.getType()));
			list.add(columndto);
		}
		dg.setTotal(p.getTotalElements());
		dg.setRows(list);
		return dg;
	}
	
	/**
	 * 保存栏目接口
	 */
	@ResponseBody
	@RequestMapping("/save")
	public Json save(CmsColumnDTO dto,HttpServletRequest request){  
		
		Json j = new Json(); 
		String orgId = CommonUtil.getCurTopOrgId();
		// flag records whether the code check passed; save runs only while it is still true.
		boolean flag = true;
		try{
			// A blank id means a new column, and any existing column with this code in the org
			// blocks the save.
			if(StringUtils.isBlank(dto.getId())){//新增
				CmsColumn entity = cmsColumnService.findOneByCode(dto.getCode(),orgId);
				if(entity!=null){
					j.setSuccess(false);
					j.setMsg("栏目代号已经存在，请重新输入！");
					flag = false;
				}
			}else{//修改
				CmsColumn entity = cmsColumnService.findOneByCode(dto.getCode(),orgId);
				// On edit a match counts as a conflict only when dto's id does not equal the found
				// entity's id, so a column may keep its own code.
				if(entity!=null && !dto.getId().equals(entity.getId())){
					j.setSuccess(false);
					j.setMsg("栏目代号已经存在，请重新输入！");
					flag = false;
				}
			}
			if(flag){
				cmsColumnService.save(dto);
				j.setSuccess(true);
				j.setMsg("保存成功！");
			}
		}catch(Exception e){
			// The exception is neither logged nor passed on; the fixed message is the caller's
			// only sign of it.
			j.setMsg("保存失败！发生数据库错误！");
		}
		
		return j;
	}

	/**
	 * 栏目表单
	 */
	@RequestMapping("/initForm") 
	public String initForm(CmsColumnDTO dto ,Model model) {  

		CmsColumnDTO columndto = new CmsColumnDTO();
		if(dto.getId()!=null){//修改
			columndto = cmsColumnService.findOne(dto.getId());
		}else{//新增
			// The value from getMaxCode is turned into a string and offered as the default code.
			Integer code = cmsColumnService.getMaxCode();
			columndto.setCode(code+"");
		}

		model.addAttribute("column",columndto);			
		return "cms/columnForm";
	}
	
	/**
	 * 删除栏目接口
	 */
	@ResponseBody
	@RequestMapping("/delete")
	public Json delete(CmsColumnDTO dto){
		
		cmsColumnService.delete(dto.getIds());
		Json j = new Json(); 
		j.setSuccess(true);
		j.setMsg("删除成功！");
		return j;
	}
 
	/**
	 * 根据栏目ID获取类型
	 * @param dto
	 * @return
	 */
	@ResponseBody
	@RequestMapping("/getColumn")
	public Json getColumn(CmsColumnDTO dto){

		// The result is used without a null check, so findOne must return a DTO for this id; only
		// its type goes back, as obj.
		CmsColumnDTO columndto = cmsColumnService.findOne(dto.getId());
		Json j = new Json(); 
		j.setSuccess(true);
		j.setObj(columndto.getType());
		j.setMsg("获取数据成功！");
		
		return j;
	}
	
	/**
	 * 获取栏目列表数据
	 */
	@SuppressWarnings("rawtypes")
	@ResponseBody
	@RequestMapping("/getColumnList")
	public List getColumnList(){
		return cmsColumnService.getColumnList();
	}
	
	/**
	 * 获取角色拥有的栏目列表数据
	 */
	@SuppressWarnings("rawtypes")
	@ResponseBody
	@RequestMapping("/getRoleColumnList")
	public List getRoleColumnList(){
		return cmsColumnService.getRoleColumnList();
	}
	
	/**
	 * 根据查询参数获取栏目列表数据
	 */
	@SuppressWarnings("rawtypes")
	@ResponseBody
	@RequestMapping("/getColumnListByParam")
	public List getColumnListByParam(CmsColumnDTO dto){
		// Returns findAllList's result directly, without the DataGrid wrapper or the name
		// conversions done in /list.
		return cmsColumnService.findAllList(dto);
	}
}
