/*
 * Serves the admin pages for the flat code table, where each row holds its own type name, value
 * and label, and rebuilds the application-wide cache from it. Spring calls afterPropertiesSet once
 * after injecting the service, seeding loadedTypes with the types present at startup. Each load
 * then clears ServletContext attributes for types that have vanished since the previous load or
 * since startup, and records the current type set. It then republishes one sorted value-to-label
 * map per type under the type name. load is synchronized so that two runs cannot interleave their
 * reads and writes of loadedTypes and the attributes.
 */
package com.brisavio.common.web.system;

import com.brisavio.common.dto.DataGrid;
import com.brisavio.common.dto.Json;
import com.brisavio.common.dto.SysCodeDTO;
import com.brisavio.common.entity.SysCode;
import com.brisavio.common.service.SysCodeService;
import com.brisavio.common.util.BeanUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.InitializingBean;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Page;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 码表 Controller
 */
@Controller
@RequestMapping("/system/code")
public class CodeController implements InitializingBean {
	private static Logger logger = LoggerFactory.getLogger(CodeController.class);

	@Autowired
	private SysCodeService sysCodeService;

	// 已加载的代码类别（含启动时加载的）
	private Set<String> loadedTypes = new HashSet<String>();

	/**
	 * Without this seed, loadedTypes would start empty, and types dropped between startup and the
	 * first load would never be cleared.
	 */
	public void afterPropertiesSet() {
		loadedTypes.addAll(sysCodeService.findAllType());
	}

	@RequestMapping("/initList")
	public String initList() {
		return "system/codeList";
	}

	@RequestMapping("/list")
	@ResponseBody
	public DataGrid list(SysCodeDTO dto, HttpServletRequest request) {
		// Page rows and total follow the same contract as the other list actions: one page of
		// copied DTOs, with a count of all matches.
		DataGrid dg = new DataGrid();
		List<SysCodeDTO> list = new ArrayList<SysCodeDTO>();
		Page<SysCode> p = sysCodeService.findAll(dto);
		for (SysCode entity : p.getContent()) {
			SysCodeDTO sysCodedto = new SysCodeDTO();
			BeanUtil.copyProperties(entity, sysCodedto);

			list.add(sysCodedto);
		}

		dg.setTotal(p.getTotalElements());
		dg.setRows(list);

		return dg;
	}

	@RequestMapping("/save")
	@ResponseBody
	public Json save(SysCodeDTO dto, HttpServletRequest request) {
		Json j = new Json();
		// A failed save is logged with its message only and answered with a fixed failure text;
		// success is left unset.
		try {
			SysCodeDTO reDto = sysCodeService.save(dto);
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
	public String initForm(SysCodeDTO dto, Model model) {
		SysCodeDTO sysCodedto = new SysCodeDTO();
		if (dto.getId() != null) {
			sysCodedto = sysCodeService.findOne(dto.getId());
		}
		model.addAttribute("code", sysCodedto);
		return "system/codeForm";
	}

	@RequestMapping("/view")
	public String view(SysCodeDTO dto, Model model) {
		SysCodeDTO sysCodedto = new SysCodeDTO();
		if (dto.getId() != null) {
			sysCodedto = sysCodeService.findOne(dto.getId());
		}
		model.addAttribute("code", sysCodedto);
		return "system/codeView";
	}

	@RequestMapping("/delete")
	@ResponseBody
	public Json delete(SysCodeDTO dto) {
		
		// Not wrapped in try, so a failure propagates instead of producing a JSON failure reply.
		sysCodeService.delete(dto.getIds());
		Json j = new Json();
		j.setSuccess(true);
		j.setMsg("删除成功！");

		return j;
	}

	@RequestMapping("/load")
	@ResponseBody
	public synchronized Json load(HttpServletRequest request) {
		// request.getSession() creates a session when none exists; only its ServletContext is
		// used.
		ServletContext application = request.getSession().getServletContext();
		//将码表缓存到application中
		List<String> typelist=sysCodeService.findAllType();
		// Every type loaded before and gone now is cleared. A type with no code rows left stays
		// absent afterwards.
		for(String type:loadedTypes){
			//删除已不存在的类别对应的code项目
			if(!typelist.contains(type)){
				// For example, with loadedTypes {A, B} and typelist {A}, only the attribute named
				// B is removed.
				application.removeAttribute(type);
			}
		}
		// The set is replaced, not merged, so on the next load only the types present now are
		// candidates for removal.
		loadedTypes = new HashSet<String>(typelist);
		
		// 各类别的map先在本地建好，再整体放入application，读取时不会缺失或正被修改
		Map<String, TreeMap> codes=new HashMap<String, TreeMap>();
		List<SysCode> list=sysCodeService.getAllCode();
		for(SysCode code:list){
			String type=code.getType();
			if(codes.get(type)==null){
				TreeMap map=new TreeMap();
				// Keys are trimmed values. A repeated value within a type keeps the last label
				// read, and TreeMap sorts keys as strings, so 10 comes before 2.
				map.put(code.getCodevalue().trim(), code.getCodename());
				codes.put(type, map);
			}else{
				TreeMap map=codes.get(type);
				map.put(code.getCodevalue().trim(), code.getCodename());
			}
		}
		for(Map.Entry<String, TreeMap> entry:codes.entrySet()){
			// Each type's map replaces its attribute in a single setAttribute call.
			application.setAttribute(entry.getKey(), entry.getValue());
		}
		
		Json j = new Json();
		j.setSuccess(true);
		j.setMsg("加载完成！");

		return j;
	}
}
