/*
 * Spring MVC controller for code-table entries under /system/sqlcode, built on SysSqlcodeService,
 * with the usual list, form, view, save and delete handlers. Its load handler differs: it takes
 * the map from the service's no-argument findAll and copies every entry into the ServletContext as
 * an attribute. Those attributes are shared by the whole web application, not held per user.
 * Entries already present are overwritten by name, and attributes whose names are absent from the
 * map are left in place.
 */
package com.brisavio.common.web.system;

import com.brisavio.common.dto.DataGrid;
import com.brisavio.common.dto.Json;
import com.brisavio.common.dto.SysSqlcodeDTO;
import com.brisavio.common.entity.SysSqlcode;
import com.brisavio.common.service.SysSqlcodeService;
import com.brisavio.common.util.BeanUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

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

@Controller
@RequestMapping("/system/sqlcode")
public class SysSqlcodeController {

	private static Logger logger = LoggerFactory
			.getLogger(SysSqlcodeController.class);

	@Autowired
	private SysSqlcodeService sysSqlcodeService;

	@RequestMapping("/initList")
	public String initList() {
		return "system/sqlcodeList";
	}

	@RequestMapping("/list")
	@ResponseBody
	public DataGrid list(SysSqlcodeDTO dto, HttpServletRequest request) {
		DataGrid dg = new DataGrid();
		List<SysSqlcodeDTO> list = new ArrayList<SysSqlcodeDTO>();
		Page<SysSqlcode> p = sysSqlcodeService.findAll(dto);
		for (SysSqlcode entity : p.getContent()) {
			SysSqlcodeDTO sysSqlcodedto = new SysSqlcodeDTO();
			// This is a plain property copy with no translation of values.
			BeanUtil.copyProperties(entity, sysSqlcodedto);

			list.add(sysSqlcodedto);
		}
		// The grid receives the full match count and the current page's rows.
		dg.setTotal(p.getTotalElements());
		dg.setRows(list);
		return dg;
	}

	@RequestMapping("/save")
	@ResponseBody
	public Json save(SysSqlcodeDTO dto, HttpServletRequest request) {
		Json j = new Json();
		try {
			SysSqlcodeDTO reDto = null;
			reDto = sysSqlcodeService.save(dto);
			j.setSuccess(true);
			j.setMsg("保存成功！");
			j.setObj(reDto);
		} catch (Exception e) {
			// Only the exception message is logged; the client sees a generic failure text, and
			// success is not set.
			logger.error("保存失败:" + e.getMessage());
			j.setMsg("保存失败！发生数据库错误！");
		}
		return j;
	}

	@RequestMapping("/initForm")
	public String initForm(SysSqlcodeDTO dto, Model model) {
		SysSqlcodeDTO sysSqlcodedto = new SysSqlcodeDTO();
		// A missing id gives an empty DTO, so the form starts blank for a new entry.
		if (dto.getId() != null) {
			sysSqlcodedto = sysSqlcodeService.findOne(dto.getId());
		}
		// The model name is sqlcode, not sysSqlcode, and both the form and view templates read it
		// under that name.
		model.addAttribute("sqlcode", sysSqlcodedto);
		return "system/sqlcodeForm";
	}

	@RequestMapping("/view")
	public String view(SysSqlcodeDTO dto, Model model) {
		SysSqlcodeDTO sysSqlcodedto = new SysSqlcodeDTO();
		if (dto.getId() != null) {
			sysSqlcodedto = sysSqlcodeService.findOne(dto.getId());
		}
		model.addAttribute("sqlcode", sysSqlcodedto);
		return "system/sqlcodeView";
	}

	@RequestMapping("/delete")
	@ResponseBody
	public Json delete(SysSqlcodeDTO dto) {
		// Service exceptions are not caught, so the success reply is built only after delete
		// returns normally.
		sysSqlcodeService.delete(dto.getIds());
		Json j = new Json();
		j.setSuccess(true);
		j.setMsg("删除成功！");
		return j;
	}

	@RequestMapping("/load")
	@ResponseBody
	public Json load(HttpServletRequest request) {
		// The application context is reached through the session, and getSession creates a session
		// if the request has none.
		ServletContext application = request.getSession().getServletContext();
		// This is the no-argument findAll, which returns a Map, unlike the paged findAll(dto) used
		// by list.
		Map sqlcodemap =sysSqlcodeService.findAll();
		 Iterator it = (sqlcodemap.entrySet()).iterator();
		  while (it.hasNext()) {
		   Map.Entry entry = (Map.Entry) it.next();
		   // Attribute names must be Strings, so each key is converted with String.valueOf while
		   // values are stored as they are.
		   String key = String.valueOf(entry.getKey());
		   Object value = entry.getValue();
		   // 设置到servletcontext中
		   application.setAttribute(key, value);
		  }
		// The reply reports completion unconditionally, because an exception in the loop would
		// propagate before reaching here.
		Json j = new Json();
		j.setSuccess(true);
		j.setMsg("加载完成！");
		return j;
	}
}
