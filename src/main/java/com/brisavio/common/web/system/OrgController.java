/*
 * Serves the organisation admin pages and their JSON endpoints. Two handlers return view names for
 * the list and the edit form, and the others call SysOrgService to save, delete or list
 * organisations, returning JSON bodies.
 */
package com.brisavio.common.web.system;

import com.brisavio.common.dto.Json;
import com.brisavio.common.dto.SysOrgDTO;
import com.brisavio.common.dto.Tree;
import com.brisavio.common.service.SysOrgService;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping(value = "/system/org")
public class OrgController {
    @Autowired private SysOrgService sysOrgService;
    
    @RequestMapping(value = "/initList")
    public String initList(){
        return "system/orgList";
    }

    @RequestMapping(value = "/initForm")
    public String initForm(SysOrgDTO dto,Model model){
        // Without an id, the form gets an empty DTO for creating a new organisation. With an id,
        // it gets the stored record.
        SysOrgDTO orgdto=new SysOrgDTO();
        if(dto.getId()!=null){
            orgdto=sysOrgService.findOne(dto.getId());
        }
        model.addAttribute("org", orgdto);
        return "system/orgForm";
    }
    
    @RequestMapping(value = "/save")
    @ResponseBody
    public Json save(SysOrgDTO dto){
        Json j=new Json();
        try {
            // The saved node comes back as a Tree in obj. On any exception success is never set to
            // true, and the exception itself is discarded.
            Tree tree = sysOrgService.save(dto);
            j.setSuccess(true);
            j.setMsg("保存成功！");
            j.setObj(tree);
        } catch (Exception e) {
            j.setMsg("保存失败！发生数据库错误！");
        }
        return j;
    }
    
    @RequestMapping(value = "/delete")
    @ResponseBody
    public Json delete(SysOrgDTO dto){
        // The id is required, because a missing one throws before anything is deleted. The id is
        // echoed back in obj.
        sysOrgService.delete(dto.getId().toString());
        Json j=new Json();
        j.setSuccess(true);
        j.setMsg("删除成功！");
        j.setObj(dto.getId());
        return j;
    }

    @RequestMapping(value = "/getOrgList")
    @ResponseBody
    public List getOrgList(){
        return sysOrgService.getOrgList();
    }
    
    @RequestMapping(value = "/getRightOrgList")
    @ResponseBody
    public List getRightOrgList(HttpServletRequest request){
    	// A missing "id" parameter is passed on as null.
    	String id = request.getParameter("id");
    	return sysOrgService.getRightOrgList(id);
    }
}
