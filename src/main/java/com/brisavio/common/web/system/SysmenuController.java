/*
 * Builds the navigation menu as JSON from SysFunctionService and writes it straight to the HTTP
 * response. initmenu calls getMenuData, which takes the top-level functions, keeps only those with
 * at least one child, and nests their direct children under a menus array, so the menu has at most
 * two levels. The result is wrapped as {"menus":[...]} by string concatenation around Jackson's
 * array output. getMenuData1 returns a fixed string of the same shape without touching the
 * service.
 */
package com.brisavio.common.web.system;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.brisavio.common.dto.SysMenuDTO;
import com.brisavio.common.entity.SysFunction;
import com.brisavio.common.service.SysFunctionService;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * 系统菜单Controller
 */
@Controller
@RequestMapping(value="/system/sysmenu")
public class SysmenuController {
	@Autowired
	private SysFunctionService sysFunctionService;
	/**
	 * 获取系统菜单
	 * @param request
	 * @param response
	 * @return
	 */
	@RequestMapping(value = "/initmenu", method = RequestMethod.POST)
	public String initmenu(HttpServletRequest request, HttpServletResponse response) {
		// The header stops clients from caching the menu, and the content type declares UTF-8 JSON
		// so the menu names arrive intact.
		response.setHeader("Cache-Control", "no-cache");
		response.setContentType("text/json;charset=UTF-8");
		PrintWriter out = null;
		try {
			out = response.getWriter();
			String output = getMenuData();
			out.print(output);
		} catch (Exception e) {
			e.printStackTrace();
			// 菜单数据生成失败时返回错误状态，而非空的成功应答
			response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
		}
		out.flush();
		out.close();
		return null;
	}
	/**
	 * 获取菜单json
	 * @return
	 * @throws IOException
	 */
	public String getMenuData() throws IOException{
		List funclist = new ArrayList();
		List<SysFunction> list = new ArrayList<SysFunction>();
		List<SysFunction> toplist = sysFunctionService.getTopFunctions();
		//循环筛选存在子菜单的一级菜单
		for(SysFunction sf:toplist){
			List<SysFunction> sflist = sysFunctionService.getFunction(sf.getId());
			if(sflist!=null&&sflist.size()>0){
				list.add(sf);
			}
		}
		if(list!=null){
			for(int i=0;i<list.size();i++){
				SysFunction func = list.get(i);
				SysMenuDTO sysMenuDto = new SysMenuDTO();
				sysMenuDto.setMenuid(func.getId().toString());
				sysMenuDto.setMenuname(func.getName());
				sysMenuDto.setIcon(func.getIcon());
				sysMenuDto.setUrl(func.getUrl());
				sysMenuDto.setIsIframe(func.getIsIframe());
				// Only direct children are read; children of these sub-functions are never looked
				// up, so deeper items cannot appear.
				List<SysFunction> sublist = sysFunctionService.getFunction(func.getId());
				List submenu = new ArrayList();
				//二级菜单
				for(int j=0;j<sublist.size();j++){
					SysFunction subfunc = sublist.get(j);
					// Sub-entries are built like the top entry, except that no menus list is set
					// on them.
					SysMenuDTO subdto = new SysMenuDTO();
					subdto.setMenuid(subfunc.getId().toString());
					subdto.setMenuname(subfunc.getName());
					subdto.setUrl(subfunc.getUrl());
					subdto.setIcon(subfunc.getIcon());
					subdto.setIsIframe(subfunc.getIsIframe());
					submenu.add(subdto);
				}
				sysMenuDto.setMenus(submenu);
				funclist.add(sysMenuDto);
			}
		}
		
		String jsonString = "";
		ObjectMapper mapper = new ObjectMapper();
		// Jackson serialises the list of SysMenuDTO. With top items A having two children and B
		// having none, only A is kept and the output is {"menus":[{...A,"menus":[two entries]}]}.
		String mapjson = mapper.writeValueAsString(funclist);
		jsonString = "{\"menus\":"+mapjson+"}";
		return jsonString;
	}
	/**
	 * 测试数据
	 * @return
	 */
	public String getMenuData1() {
		// Hand-written JSON in the shape getMenuData produces: two groups, each with two child
		// entries holding menuid, menuname, icon and url.
		StringBuffer sb = new StringBuffer("{\"menus\":[");
		sb.append("{ \"menuid\": \"1\", \"icon\": \"icon-sys\", \"menuname\": \"系统管理\",");
		sb.append("\"menus\": [");
		sb.append("{ \"menuid\": \"2\", \"menuname\": \"人员管理\u008B\", \"icon\": \"icon-users\", \"url\": \"admin/user/initList.do\" },");
		sb.append("{ \"menuid\": \"3\", \"menuname\": \"角色管理\", \"icon\": \"icon-role\", \"url\": \"user/initList.do\" }");
		sb.append("] },");
		sb.append("{ \"menuid\": \"11\", \"icon\": \"icon-sys\", \"menuname\": \"文章管理\u0090\u0086\",");
		sb.append("\"menus\": [");
		sb.append("{ \"menuid\": \"12\", \"menuname\": \"栏目管理\", \"icon\": \"icon-set\", \"url\": \"actions/sysuser.action\" },");
		sb.append("{ \"menuid\": \"13\", \"menuname\": \"文档管理\", \"icon\": \"icon-nav\", \"url\": \"actions/sysuser.action\" }");
        sb.append("]}]}");
        return sb.toString();
	}
}
