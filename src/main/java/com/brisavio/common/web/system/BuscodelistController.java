/*
 * Serves the admin pages for the detail rows of a code type, where each row pairs a code value
 * with a label. Listing, viewing and deleting go straight through SysBuscodelistService, while the
 * tree endpoint scopes its query to the caller's organization, taken from the Shiro principal. A
 * new row gets a code value one past the current maximum. Saving also refreshes a sorted
 * value-to-label map for the affected type in the caller's HTTP session, keyed by the type name
 * that SysBuscodeService reports. That session map is separate from the application-wide cache
 * that the code type controller's load action builds.
 */
package com.brisavio.common.web.system;

import com.brisavio.common.dto.DataGrid;
import com.brisavio.common.dto.Json;
import com.brisavio.common.dto.SysBuscodeDTO;
import com.brisavio.common.dto.SysBuscodelistDTO;
import com.brisavio.common.entity.SysBuscodelist;
import com.brisavio.common.security.ShiroDbRealm;
import com.brisavio.common.service.SysBuscodeService;
import com.brisavio.common.service.SysBuscodelistService;
import com.brisavio.common.util.BeanUtil;
import com.brisavio.common.util.StringUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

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
 * 公共码表明细 Controller
 */
@Controller
@RequestMapping("/system/buscodelist")
public class BuscodelistController {
	private static Logger logger = LoggerFactory.getLogger(BuscodelistController.class);

	@Autowired
	private SysBuscodelistService sysBuscodelistService;
	@Autowired
	private SysBuscodeService sysBuscodeService;

	@RequestMapping("/initList")
	public String initList(SysBuscodelistDTO dto,HttpServletRequest request) {
		// The list page receives the selected type's id, name and code type only through these
		// attributes; nothing is queried here.
		request.setAttribute("buscodelisttype", dto.getType());
		request.setAttribute("buscodelisttypename", dto.getTypename());
		request.setAttribute("buscodelistcodetype", dto.getCodetype());
		return "system/buscodelistList";
	}

	@RequestMapping("/list")
	@ResponseBody
	public DataGrid list(SysBuscodelistDTO dto, HttpServletRequest request) {
		// Same paging contract as the other list actions: the rows are one page of DTOs copied
		// from entities, and the total counts every match.
		DataGrid dg = new DataGrid();
		List<SysBuscodelistDTO> list = new ArrayList<SysBuscodelistDTO>();
		Page<SysBuscodelist> p = sysBuscodelistService.findAll(dto);
		for (SysBuscodelist entity : p.getContent()) {
			SysBuscodelistDTO sysBuscodelistdto = new SysBuscodelistDTO();
			BeanUtil.copyProperties(entity, sysBuscodelistdto);

			list.add(sysBuscodelistdto);
		}

		dg.setTotal(p.getTotalElements());
		dg.setRows(list);

		return dg;
	}

	@RequestMapping("/tree")
	@ResponseBody
	public List tree(SysBuscodelistDTO dto, HttpServletRequest request) {
		// A logged-in Shiro subject is required; with no principal the cast yields null and
		// getOrgid throws.
		ShiroDbRealm.ShiroUser suser=(ShiroDbRealm.ShiroUser) SecurityUtils.getSubject().getPrincipal();
		dto.setOptorg(suser.getOrgid());	
		
		 //获取码表类型对应的代码Map
		Map codemap=StringUtil.getCodeMap(request,dto.getCodetype());
		 
		 // The service receives both the org-scoped filter and the label map for the requested
		 // code type, which StringUtil looks up through the request.
		 List<SysBuscodelistDTO> list =  sysBuscodelistService.getAllTree(dto,codemap);
		 return list;
	}
	
	@RequestMapping("/save")
	@ResponseBody
	public Json save(SysBuscodelistDTO dto, HttpServletRequest request) {
		Json j = new Json();
		try {
			SysBuscodelistDTO reDto = sysBuscodelistService.save(dto);
			
			//将该类型码表缓存到session中
			HttpSession session=request.getSession();
			
			// Every stored row of the saved row's type is re-read. Entries in the session map are
			// only added or overwritten here, never removed.
			List<SysBuscodelist> list=sysBuscodelistService.getAllOrgCodelist(dto.getType());
			for(SysBuscodelist clist:list){
				// Each row's type field holds the id of its type record, so one findOne per row
				// turns it into the type name used as the session key.
				SysBuscodeDTO buscodedto = sysBuscodeService.findOne(clist.getType()); 
				String type=buscodedto.getType();
				if(type!=null && session.getAttribute(type)==null){
					TreeMap map=new TreeMap();
					// Values are trimmed before keying, as in the application cache, so " 01" and
					// "01" land on the same entry.
					map.put(clist.getCodevalue().trim(), clist.getCodename());
					session.setAttribute(type, map);
				}else{
					TreeMap map=(TreeMap) session.getAttribute(type);
					map.put(clist.getCodevalue().trim(), clist.getCodename());
				}
			}
			
			j.setSuccess(true);
			j.setMsg("保存成功！");
			j.setObj(reDto);
		} catch (Exception e) {
			logger.error("保存失败:" + e.getMessage());
			j.setMsg("保存失败！发生数据库错误！");
		}

		return j;
	}

	@RequestMapping("/initForm")
	public String initForm(SysBuscodelistDTO dto, Model model,HttpServletRequest request) {
		// Kept before dto is reassigned below, because the loaded record may not carry the code
		// type the request sent, and the label map needs it.
		String codetype=dto.getCodetype();
		if (dto.getId() != null) {
			dto = sysBuscodelistService.findOne(dto.getId());
		}else{
			ShiroDbRealm.ShiroUser suser=(ShiroDbRealm.ShiroUser) SecurityUtils.getSubject().getPrincipal();
			// Appending an empty string turns the org id into its text form for the DTO field.
			dto.setOptorg(suser.getOrgid()+"");
			
			//生成MAX+1的规则CODEVALUE
			 String maxcodevalue= sysBuscodelistService.getMaxCodevalue(dto);
			 // getNextId derives the next code value from the current maximum, and seq is set to
			 // the same number. The result must be a plain decimal integer, or parseLong throws
			 // NumberFormatException and the form does not open.
			 String nextcodevalue=StringUtil.getNextId(maxcodevalue);
			 dto.setCodevalue(nextcodevalue);
			 dto.setSeq(Long.parseLong(nextcodevalue));
		}
		model.addAttribute("buscodelist", dto);
		model.addAttribute("codeclassMap",StringUtil.getCodeMap(request,codetype));
		return "system/buscodelistForm";
	}

	@RequestMapping("/view")
	public String view(SysBuscodelistDTO dto, Model model) {
		SysBuscodelistDTO sysBuscodelistdto = new SysBuscodelistDTO();
		if (dto.getId() != null) {
			sysBuscodelistdto = sysBuscodelistService.findOne(dto.getId());
		}
		model.addAttribute("buscodelist", sysBuscodelistdto);
		return "system/buscodelistView";
	}

	@RequestMapping("/delete")
	@ResponseBody
	public Json delete(SysBuscodelistDTO dto) {
		// There is no try here, so a failed delete surfaces as an error response. On success the
		// id is echoed in obj so the client knows which row was removed.
		sysBuscodelistService.delete(dto.getId());
		Json j = new Json();
		j.setSuccess(true);
		j.setMsg("删除成功！");
		j.setObj(dto.getId());

		return j;
	}
}
