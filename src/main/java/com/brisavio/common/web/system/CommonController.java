package com.brisavio.common.web.system;

import com.brisavio.common.dto.JsonDTO;
import com.brisavio.common.dto.SysCodeDTO;
import com.brisavio.common.dto.SysDistrictDTO;
import com.brisavio.common.service.CommonService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 公共 Controller
 */
@Controller
@RequestMapping("/system/common")
public class CommonController {
	@Autowired
	private CommonService commonService;
	
	@RequestMapping("/getDistrictTree")
	@ResponseBody
	public List getDistrictTree(SysDistrictDTO dto) {
		 String id = dto.getId();
		 return commonService.getDistrictTree(id);
	}
	
	@RequestMapping("/getCodeList")
	@ResponseBody
	public List getCodeList(SysCodeDTO dto,HttpServletRequest request){
		List list = new ArrayList();
		 String type=dto.getType();
		 // Reads the map cached by a load action under the upper-cased type. A type with no cached
		 // map gives an empty list. type must be sent or toUpperCase throws.
		 Map<String,String> map =(Map) request.getSession().getServletContext().getAttribute(type.toUpperCase());
		 if(map == null){
		 	return list;
		 }
		 // Items follow the map's key order, which is sorted by code value for the cached
		 // TreeMaps.
		 for(String key:map.keySet()){
		 	JsonDTO jsondto = new JsonDTO();
		 	jsondto.setId(key);
		 	jsondto.setName(map.get(key));
		 	list.add(jsondto);
		 }
 
		 return list;
	}
}
