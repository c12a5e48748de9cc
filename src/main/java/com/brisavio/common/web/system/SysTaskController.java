/*
 * Spring MVC controller for task assignment records under /system/sysTask, backed by
 * SysTaskService. Besides templates for the list, form and view pages, it answers list, save and
 * delete requests with JSON. Listing is scoped to the logged-in Shiro user's organisation before
 * the service query runs. Save differs from the other controllers: it first asks the service
 * whether a matching assignment already exists, and only stores a new one when none is found,
 * answering with an assignment message either way.
 */
package com.brisavio.common.web.system;

import com.brisavio.common.dto.DataGrid;
import com.brisavio.common.dto.Json;
import com.brisavio.common.dto.SysTaskDTO;
import com.brisavio.common.entity.SysTask;
import com.brisavio.common.security.ShiroDbRealm;
import com.brisavio.common.service.SysTaskService;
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
@RequestMapping("/system/sysTask")
public class SysTaskController { 

    private static Logger logger = LoggerFactory.getLogger(SysTaskController.class);

    
    @Autowired
    private SysTaskService sysTaskService;

    @RequestMapping("/initList")
    public String initList() {
        return "system/sysTaskList";
    }


    @RequestMapping("/list")
    @ResponseBody
    public DataGrid list(SysTaskDTO dto,HttpServletRequest request){
        DataGrid dg = new DataGrid();
        Subject currentUser = SecurityUtils.getSubject();
        // The principal must be a ShiroDbRealm.ShiroUser, which the cast requires.
        ShiroDbRealm.ShiroUser suser =(ShiroDbRealm.ShiroUser)currentUser.getPrincipal();
        // The caller's organisation id overrides any optorg sent by the client.
        dto.setOptorg(suser.getOrgid()+"");
        List<SysTaskDTO> list = new ArrayList<SysTaskDTO>();
        Page<SysTask> p = sysTaskService.findAll(dto);
        for(SysTask entity : p.getContent()){
            SysTaskDTO sysTaskdto = new SysTaskDTO();
            // Each entity on the page is copied into a new DTO with no further translation.
            BeanUtil.copyProperties(entity,sysTaskdto);
            

            list.add(sysTaskdto);
        }
        // The total counts every match, and the rows hold only the current page.
        dg.setTotal(p.getTotalElements());
        dg.setRows(list);
        return dg;
    }
    @RequestMapping("/save")
    @ResponseBody
    public Json save(SysTaskDTO dto,HttpServletRequest request){
        Json j = new Json();
        try{
        	// The findOne overload that takes the DTO checks for an existing assignment. Only a
        	// null result leads to a save, so repeating a request does not create a second record.
        	SysTaskDTO taskdto = sysTaskService.findOne(dto);
        	if(taskdto==null){
	            SysTaskDTO reDto= sysTaskService.save(dto);
	            j.setSuccess(true);
	            j.setMsg("执行人指定成功！");
	            j.setObj(reDto);
        	}else{
        		// For a duplicate, nothing is saved, the success flag is left unset, and only the
        		// message tells the client why.
        		j.setMsg("该执行人已经被指定！");
        	}
        }catch(Exception e){
            // Exceptions from either the lookup or the save end up here, are logged by message and
            // are reported as a generic failure.
            logger.error("保存失败:"+e.getMessage());
            j.setMsg("保存失败！发生数据库错误！");
        }
        return j;
    }

    @RequestMapping("/initForm")
    public String initForm(SysTaskDTO dto,Model model){
        SysTaskDTO sysTaskdto = new SysTaskDTO();
        // This uses the id-based findOne, not the DTO overload used in save; without an id the
        // form opens blank.
        if(dto.getId()!=null){
            sysTaskdto = sysTaskService.findOne(dto.getId());
        }
        model.addAttribute("sysTask", sysTaskdto);
        return "system/sysTaskForm";
    }

    @RequestMapping("/view")
    public String view(SysTaskDTO dto,Model model){
        SysTaskDTO sysTaskdto = new SysTaskDTO();
        if(dto.getId()!=null){
            sysTaskdto = sysTaskService.findOne(dto.getId());
        }
        model.addAttribute("sysTask", sysTaskdto);
        return "system/sysTaskView";
    }

    @RequestMapping("/delete")
    @ResponseBody
    public Json delete(SysTaskDTO dto){
        // The ids are bound by Spring, and a service exception is not caught, so success is
        // returned only when delete completes.
        sysTaskService.delete(dto.getIds());
        Json j = new Json();
        j.setSuccess(true);
        j.setMsg("删除成功！");
        return j;
    }
}
