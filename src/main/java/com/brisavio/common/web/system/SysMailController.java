/*
 * Spring MVC controller for mail records under /system/sysMail, delegating every data operation to
 * SysMailService. Three handlers return template names, for the list page, the edit form and a
 * read-only view; list, save and delete return JSON. Before querying, the list handler reads the
 * logged-in Shiro subject and writes that user's organisation id into the query DTO, so the
 * service always receives the caller's organisation. Entity rows are copied into DTOs for a
 * DataGrid, and save and delete report their outcome through a Json object.
 */
package com.brisavio.common.web.system;

import com.brisavio.common.dto.DataGrid;
import com.brisavio.common.dto.Json;
import com.brisavio.common.dto.SysMailDTO;
import com.brisavio.common.entity.SysMail;
import com.brisavio.common.security.ShiroDbRealm;
import com.brisavio.common.service.SysMailService;
import com.brisavio.common.util.BeanUtil;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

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
@RequestMapping("/system/sysMail")
public class SysMailController { 

    private static Logger logger = LoggerFactory.getLogger(SysMailController.class);

    
    @Autowired
    private SysMailService sysMailService;

    @RequestMapping("/initList")
    public String initList() {
        return "system/sysMailList";
    }


    @RequestMapping("/list")
    @ResponseBody
    public DataGrid list(SysMailDTO dto,HttpServletRequest request){
        DataGrid dg = new DataGrid();
        Subject currentUser = SecurityUtils.getSubject();
        // The principal is cast to ShiroDbRealm.ShiroUser, so this handler relies on the realm
        // having stored that type as the principal at login.
        ShiroDbRealm.ShiroUser suser = (ShiroDbRealm.ShiroUser)currentUser.getPrincipal();
        // This overwrites any optorg the client sent. String concatenation turns the id into text,
        // and a null id becomes the word null.
        dto.setOptorg(suser.getOrgid()+"");
        List<SysMailDTO> list = new ArrayList<SysMailDTO>();
        Page<SysMail> p = sysMailService.findAll(dto);
        for(SysMail entity : p.getContent()){
            SysMailDTO sysMaildto = new SysMailDTO();
            // Fields are copied from the entity into a fresh DTO; unlike the log list, no code
            // values are translated here.
            BeanUtil.copyProperties(entity,sysMaildto);
            

            list.add(sysMaildto);
        }
        // Total counts all matches across pages, while rows holds only this page's converted DTOs.
        dg.setTotal(p.getTotalElements());
        dg.setRows(list);
        return dg;
    }
    @RequestMapping("/save")
    @ResponseBody
    public Json save(SysMailDTO dto,HttpServletRequest request){
        Json j = new Json();
        try{
            SysMailDTO reDto= null;
            reDto= sysMailService.save(dto);
            j.setSuccess(true);
            j.setMsg("保存成功！");
            j.setObj(reDto);
        }catch(Exception e){
            // On failure the message is logged with a prefix, and the reply gets a generic failure
            // text without the success flag being set.
            logger.error("保存失败:"+e.getMessage());
            j.setMsg("保存失败！发生数据库错误！");
        }
        return j;
    }

    @RequestMapping("/initForm")
    public String initForm(SysMailDTO dto,Model model){
        SysMailDTO sysMaildto = new SysMailDTO();
        // Without an id a blank DTO is bound, so the form opens empty for a new mail record.
        if(dto.getId()!=null){
            sysMaildto = sysMailService.findOne(dto.getId());
        }
        model.addAttribute("sysMail", sysMaildto);
        return "system/sysMailForm";
    }

    @RequestMapping("/view")
    public String view(SysMailDTO dto,Model model){
        SysMailDTO sysMaildto = new SysMailDTO();
        if(dto.getId()!=null){
            sysMaildto = sysMailService.findOne(dto.getId());
        }
        model.addAttribute("sysMail", sysMaildto);
        return "system/sysMailView";
    }

    @RequestMapping("/delete")
    @ResponseBody
    public Json delete(SysMailDTO dto){
        // The ids are bound from the request by Spring. A service exception is not caught, so the
        // success reply is only returned when delete completes normally.
        sysMailService.delete(dto.getIds());
        Json j = new Json();
        j.setSuccess(true);
        j.setMsg("删除成功！");
        return j;
    }
}
