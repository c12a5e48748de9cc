/*
 * Spring MVC controller for project records under /system/sysProject, backed by SysProjectService.
 * Alongside the usual list, form, view, save and delete handlers, it serves a project tree as
 * JSON. The list handler scopes the query to the Shiro user's organisation and then reshapes each
 * row for display. It swaps in the parent project's name and translates the classification and
 * grade codes through StringUtil.getNamebyCode, which reads from the current request. Save turns
 * any exception into a failure message, while delete lets service exceptions propagate.
 */
package com.brisavio.common.web.system;

import com.brisavio.common.dto.DataGrid;
import com.brisavio.common.dto.Json;
import com.brisavio.common.dto.SysProjectDTO;
import com.brisavio.common.entity.SysProject;
import com.brisavio.common.security.ShiroDbRealm;
import com.brisavio.common.service.SysProjectService;
import com.brisavio.common.util.BeanUtil;
import com.brisavio.common.util.StringUtil;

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
@RequestMapping("/system/sysProject")
public class SysProjectController { 

    private static Logger logger = LoggerFactory.getLogger(SysProjectController.class);

    
    @Autowired
    private SysProjectService sysProjectService;

    @RequestMapping("/initList")
    public String initList() {
        return "system/sysProjectList";
    }


    @RequestMapping("/list")
    @ResponseBody
    public DataGrid list(SysProjectDTO dto,HttpServletRequest request){
    DataGrid dg = new DataGrid();
    Subject currentUser = SecurityUtils.getSubject();
    ShiroDbRealm.ShiroUser suser = (ShiroDbRealm.ShiroUser)currentUser.getPrincipal();
    // The organisation comes from the logged-in user and replaces any client-supplied optorg
    // before the query runs.
    dto.setOptorg(suser.getOrgid()+"");
    List<SysProjectDTO> list = new ArrayList<SysProjectDTO>();
    Page<SysProject> p = sysProjectService.findAll(dto);
        for(SysProject entity : p.getContent()){
            SysProjectDTO sysProjectdto = new SysProjectDTO();
            BeanUtil.copyProperties(entity,sysProjectdto);
            // Entities with a parent project get the parent's projectName in parentid, so the grid
            // shows a name. Root projects keep whatever value the property copy put there.
            if(entity.getSysProject()!=null){
                sysProjectdto.setParentid(entity.getSysProject().getProjectName());
            }
            // Classification and grade are each looked up with their own key, A3101 and A0018
            // respectively, and the lookup result overwrites the copied value.
            sysProjectdto.setClassification(StringUtil.getNamebyCode(request, "A3101", sysProjectdto.getClassification()));
            sysProjectdto.setGrade(StringUtil.getNamebyCode(request, "A0018", sysProjectdto.getGrade()));

            list.add(sysProjectdto);
        }
        // The total is the overall match count and the rows are this page only, matching what a
        // paged grid expects.
        dg.setTotal(p.getTotalElements());
        dg.setRows(list);
        return dg;
    }
    @RequestMapping("/save")
    @ResponseBody
    public Json save(SysProjectDTO dto,HttpServletRequest request){
        Json j = new Json();
        try{
            SysProjectDTO reDto= null;
            // Any exception from the service during save is caught below and never reaches the
            // client as an error status.
            reDto= sysProjectService.save(dto);
            j.setSuccess(true);
            j.setMsg("保存成功！");
            j.setObj(reDto);
        }catch(Exception e){
            // Only the message of the exception is logged. The reply keeps a generic failure text
            // and no success flag.
            logger.error("保存失败:"+e.getMessage());
            j.setMsg("保存失败！发生数据库错误！");
        }
        return j;
    }

    @RequestMapping("/initForm")
    public String initForm(SysProjectDTO dto,Model model){
        SysProjectDTO sysProjectdto = new SysProjectDTO();
        // Without an id the form is bound to a blank DTO, which is how a new project is created.
        if(dto.getId()!=null){
            sysProjectdto = sysProjectService.findOne(dto.getId());
        }
        model.addAttribute("sysProject", sysProjectdto);
        return "system/sysProjectForm";
    }

    @RequestMapping("/view")
    public String view(SysProjectDTO dto,Model model){
        // This duplicates initForm's lookup but returns the read-only template, under the same
        // model name.
        SysProjectDTO sysProjectdto = new SysProjectDTO();
        if(dto.getId()!=null){
            sysProjectdto = sysProjectService.findOne(dto.getId());
        }
        model.addAttribute("sysProject", sysProjectdto);
        return "system/sysProjectView";
    }

    @RequestMapping("/delete")
    @ResponseBody
    public Json delete(SysProjectDTO dto){
        // Not guarded by try, so a failing delete propagates out of the handler instead of
        // producing a Json failure reply.
        sysProjectService.delete(dto.getIds());
        Json j = new Json();
        j.setSuccess(true);
        j.setMsg("删除成功！");
        return j;
    }

    @RequestMapping("/getProjectTree")
    @ResponseBody
    public List getProjectTree(){
        // The list from the service is returned unchanged, and @ResponseBody serialises it as the
        // JSON body, so its structure is decided entirely by getProjectTree.
        return sysProjectService.getProjectTree();
    }
    
}
