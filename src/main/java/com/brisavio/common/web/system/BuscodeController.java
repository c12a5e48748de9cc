/*
 * Serves the admin pages and JSON endpoints for code types: listing, editing, viewing and deleting
 * type records through SysBuscodeService, and rebuilding an application-wide code cache. The load
 * action joins two tables in memory. Type records give an id-to-name map, and detail rows from
 * SysBuscodelistService are grouped by that name into sorted value-to-label maps. Each map is
 * stored as a ServletContext attribute named after its type, so load must run after types or
 * details change for readers of those attributes to see the change.
 */
package com.brisavio.common.web.system;

import com.brisavio.common.dto.DataGrid;
import com.brisavio.common.dto.Json;
import com.brisavio.common.dto.SysBuscodeDTO;
import com.brisavio.common.entity.SysBuscode;
import com.brisavio.common.entity.SysBuscodelist;
import com.brisavio.common.service.SysBuscodeService;
import com.brisavio.common.service.SysBuscodelistService;
import com.brisavio.common.util.BeanUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Page;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 公共码表 Controller
 */
@Controller
@RequestMapping("/system/buscode")
public class BuscodeController {
	private static Logger logger = LoggerFactory.getLogger(BuscodeController.class);

	/**
	 * Both services are injected by Spring, and the controller holds no per-request state, so one
	 * instance serves every request.
	 */
	@Autowired
	private SysBuscodeService sysBuscodeService;
	//码表明细
	@Autowired
	private SysBuscodelistService sysBuscodelistService;

	@RequestMapping("/initList")
	public String initList() {
		return "system/buscodeList";
	}

	@RequestMapping("/list")
	@ResponseBody
	public DataGrid list(SysBuscodeDTO dto, HttpServletRequest request) {
		// Rows hold only the current page, copied property by property from entities into DTOs,
		// while total counts every match; with 45 matches and a page size of 20, the third page
		// gives 5 rows and a total of 45.
		DataGrid dg = new DataGrid();
		List<SysBuscodeDTO> list = new ArrayList<SysBuscodeDTO>();
		Page<SysBuscode> p = sysBuscodeService.findAll(dto);
		for (SysBuscode entity : p.getContent()) {
			SysBuscodeDTO sysBuscodedto = new SysBuscodeDTO();
			BeanUtil.copyProperties(entity, sysBuscodedto);

			list.add(sysBuscodedto);
		}

		dg.setTotal(p.getTotalElements());
		dg.setRows(list);

		return dg;
	}

	@RequestMapping("/save")
	@ResponseBody
	public Json save(SysBuscodeDTO dto, HttpServletRequest request) {
		// A failed save is caught: only the exception message is logged, success is never set to
		// true, and the client gets a fixed failure text.
		Json j = new Json();
		try {
			SysBuscodeDTO reDto = sysBuscodeService.save(dto);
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
	public String initForm(SysBuscodeDTO dto, Model model) {
		SysBuscodeDTO sysBuscodedto = new SysBuscodeDTO();
		// Without an id the form gets an empty DTO, so it opens blank; with an id it is filled
		// from the stored type record.
		if (dto.getId() != null) {
			sysBuscodedto = sysBuscodeService.findOne(dto.getId());
		}
		model.addAttribute("buscode", sysBuscodedto);
		return "system/buscodeForm";
	}

	@RequestMapping("/view")
	public String view(SysBuscodeDTO dto, Model model) {
		SysBuscodeDTO sysBuscodedto = new SysBuscodeDTO();
		if (dto.getId() != null) {
			sysBuscodedto = sysBuscodeService.findOne(dto.getId());
		}
		model.addAttribute("buscode", sysBuscodedto);
		return "system/buscodeView";
	}

	@RequestMapping("/delete")
	@ResponseBody
	public Json delete(SysBuscodeDTO dto) {
		// There is no try here, so a failure while deleting propagates out of the handler instead
		// of returning a JSON failure message.
		sysBuscodeService.delete(dto.getIds());
		
		Json j = new Json();
		j.setSuccess(true);
		j.setMsg("删除成功！");

		return j;
	}

	@RequestMapping("/load")
	@ResponseBody
	public Json load(HttpServletRequest request) {
		// getSession() creates a session if the caller has none; it is used only to reach the
		// ServletContext shared by the whole web application.
		ServletContext application = request.getSession().getServletContext();
		
		//将码表缓存到application中
		List<SysBuscode> codelist=sysBuscodeService.getAllCode();
		// Keyed by type record id: detail rows store that id in their type field, so this map
		// turns it into the type name used as the attribute key.
		Map<String, String> codemap=new TreeMap<String, String>();
		for(SysBuscode code:codelist){
			codemap.put(code.getId(), code.getType());
		}
		
		// 各类别的map先在本地建好，再整体放入application，读取时不会缺失或正被修改
		Map<String, TreeMap> codes=new HashMap<String, TreeMap>();
		List<SysBuscodelist> list=sysBuscodelistService.getAllCodelist();
		for(SysBuscodelist clist:list){
			// If two type records carry the same type name, their detail rows land in one map, and
			// the last row read wins for a shared code value.
			String type=codemap.get(clist.getType());
			// Rows of a deleted type and soft-deleted rows are left out, as at login.
			if(type==null || "0".equals(clist.getDatastate())){
				continue;
			}
			if(codes.get(type)==null){
				TreeMap map=new TreeMap();
				// Code values are trimmed before being used as keys. A later row with the same
				// trimmed value replaces the earlier label, and TreeMap orders keys as strings, so
				// values 1, 2 and 10 come out as 1, 10, 2.
				map.put(clist.getCodevalue().trim(), clist.getCodename());
				codes.put(type, map);
			}else{
				TreeMap map=codes.get(type);
				map.put(clist.getCodevalue().trim(), clist.getCodename());
			}
		}
		for(SysBuscode code:codelist){
			//删除没有代码项目的类别，其余类别换成新建的map
			if(codes.get(code.getType())==null){
				application.removeAttribute(code.getType());
			}else{
				application.setAttribute(code.getType(), codes.get(code.getType()));
			}
		}
		
		// The reply carries no data; it only tells the caller that the cache was rebuilt.
		Json j = new Json();
		j.setSuccess(true);
		j.setMsg("加载完成！");

		return j;
	}
}
