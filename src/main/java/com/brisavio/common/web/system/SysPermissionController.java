/*
 * Spring MVC controller for permission records under /system/sysPermission, built on
 * SysPermissionService. The initList, initForm and view handlers return template names, and
 * initForm and view first place a DTO in the model under the name sysPermission. The list, save
 * and delete handlers answer with JSON. Listing first scopes the query to the logged-in Shiro
 * user's organisation, then copies each entity on the returned page into a DTO row. Save catches
 * any exception and turns it into a failure message, whereas delete does not catch exceptions.
 */
package com.brisavio.common.web.system;

import com.brisavio.common.dto.DataGrid;
import com.brisavio.common.dto.Json;
import com.brisavio.common.dto.SysPermissionDTO;
import com.brisavio.common.entity.SysPermission;
import com.brisavio.common.security.ShiroDbRealm;
import com.brisavio.common.service.SysPermissionService;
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
@RequestMapping("/system/sysPermission")
public class SysPermissionController { 

    private static Logger logger = LoggerFactory.getLogger(SysPermissionController.class);

    
    @Autowired
    private SysPermissionService sysPermissionService;

    @RequestMapping("/initList")
    public String initList() {
        return "system/sysPermissionList";
    }


    @RequestMapping("/list")
    @ResponseBody
    public DataGrid list(SysPermissionDTO dto,HttpServletRequest request){
        DataGrid dg = new DataGrid();
        Subject currentUser = SecurityUtils.getSubject();
        // This needs an authenticated subject whose principal is a ShiroDbRealm.ShiroUser, since
        // the cast and the getOrgid call depend on it.
        ShiroDbRealm.ShiroUser suser = (ShiroDbRealm.ShiroUser)currentUser.getPrincipal();
        // The caller's organisation id replaces whatever optorg came from the client, so clients
        // cannot widen the listing by sending their own value.
        dto.setOptorg(suser.getOrgid()+"");
        List<SysPermissionDTO> list = new ArrayList<SysPermissionDTO>();
        Page<SysPermission> p = sysPermissionService.findAll(dto);
        for(SysPermission entity : p.getContent()){
            SysPermissionDTO sysPermissiondto = new SysPermissionDTO();
            // Only a plain property copy is done, with no code translation or parent lookup.
            BeanUtil.copyProperties(entity,sysPermissiondto);
            list.add(sysPermissiondto);
        }
        // The DataGrid gets the full match count for paging and only the current page as rows.
        dg.setTotal(p.getTotalElements());
        dg.setRows(list);
        return dg;
    }
    @RequestMapping("/save")
    @ResponseBody
    public Json save(SysPermissionDTO dto,HttpServletRequest request){
        Json j = new Json();
        try{
            SysPermissionDTO reDto= null;
            // The reply's obj is whatever DTO the service returns from save, so the client can
            // read back the stored values.
            reDto= sysPermissionService.save(dto);
            j.setSuccess(true);
            j.setMsg("保存成功！");
            j.setObj(reDto);
        }catch(Exception e){
            // The exception message is logged and a generic failure text is returned; success
            // stays unset on this path.
            logger.error("保存失败:"+e.getMessage());
            j.setMsg("保存失败！发生数据库错误！");
        }
        return j;
    }

    @RequestMapping("/initForm")
    public String initForm(SysPermissionDTO dto,Model model){
        SysPermissionDTO sysPermissiondto = new SysPermissionDTO();
        // A request without an id yields an empty DTO, which lets the same form create a new
        // permission.
        if(dto.getId()!=null){
            sysPermissiondto = sysPermissionService.findOne(dto.getId());
        }
        model.addAttribute("sysPermission", sysPermissiondto);
        return "system/sysPermissionForm";
    }

    @RequestMapping("/view")
    public String view(SysPermissionDTO dto,Model model){
        // Same lookup as initForm, but rendered through the read-only view template.
        SysPermissionDTO sysPermissiondto = new SysPermissionDTO();
        if(dto.getId()!=null){
            sysPermissiondto = sysPermissionService.findOne(dto.getId());
        }
        model.addAttribute("sysPermission", sysPermissiondto);
        return "system/sysPermissionView";
    }

    @RequestMapping("/delete")
    @ResponseBody
    public Json delete(SysPermissionDTO dto){
        // Deletion by the bound id list; success is reported only when the service call returns
        // without throwing.
        sysPermissionService.delete(dto.getIds());
        Json j = new Json();
        j.setSuccess(true);
        j.setMsg("删除成功！");
        return j;
    }
}
