/*
 * Spring MVC controller for system log records under /system/sysLog. The initList and initForm
 * handlers return view names for page templates, while list, save and delete return JSON bodies.
 * The list handler converts a page of SysLog entities from SysLogService into SysLogDTO rows for a
 * DataGrid. Save and delete pass their DTO to the same service and wrap the outcome in a Json
 * reply.
 */
package com.brisavio.common.web.system;

import com.brisavio.common.dto.DataGrid;
import com.brisavio.common.dto.Json;
import com.brisavio.common.dto.SysLogDTO;
import com.brisavio.common.entity.SysLog;
import com.brisavio.common.service.SysLogService;
import com.brisavio.common.util.BeanUtil;
import com.brisavio.common.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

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
@RequestMapping("/system/sysLog")
public class SysLogController { 

    private static Logger logger = LoggerFactory.getLogger(SysLogController.class);

    
    @Autowired
    private SysLogService sysLogService;

    @RequestMapping("/initList")
    public String initList() {
        return "system/sysLogList";
    }


    @RequestMapping("/list")
    @ResponseBody
    public DataGrid list(SysLogDTO dto,HttpServletRequest request){
    DataGrid dg = new DataGrid();
    List<SysLogDTO> list = new ArrayList<SysLogDTO>();
    Page<SysLog> p = sysLogService.findAll(dto);
        for(SysLog entity : p.getContent()){
            SysLogDTO sysLogdto = new SysLogDTO();
            BeanUtil.copyProperties(entity,sysLogdto);
            // The stored type, together with the key A0010 and the request, goes to
            // StringUtil.getNamebyCode, and the returned text overwrites the field, so the rows
            // carry that text instead of the raw value.
            sysLogdto.setType(StringUtil.getNamebyCode(request, "A0010", sysLogdto.getType()));
            

            list.add(sysLogdto);
        }
        // The total comes from the Page and counts every match, while rows hold only the current
        // page; the grid needs both to page.
        dg.setTotal(p.getTotalElements());
        dg.setRows(list);
        return dg;
    }
    @RequestMapping("/save")
    @ResponseBody
    public Json save(SysLogDTO dto,HttpServletRequest request){
        Json j = new Json();
        try{
            SysLogDTO reDto= null;
            reDto= sysLogService.save(dto);
            j.setSuccess(true);
            j.setMsg("保存成功！");
            j.setObj(reDto);
        }catch(Exception e){
            j.setMsg("保存失败！发生数据库错误！");
            logger.error(e.getMessage());
        }
        return j;
    }

    @RequestMapping("/initForm")
    public String initForm(SysLogDTO dto,Model model){
        SysLogDTO sysLogdto = new SysLogDTO();
        // With no id a blank DTO is put in the model, so the same form serves for creating a new
        // record.
        if(dto.getId()!=null){
            sysLogdto = sysLogService.findOne(dto.getId());
        }
        model.addAttribute("sysLog", sysLogdto);
        return "system/sysLogForm";
    }

    @RequestMapping("/delete")
    @ResponseBody
    public Json delete(SysLogDTO dto){
        // There is no try block here, so an exception from the service leaves the handler before
        // the success reply is built.
        sysLogService.delete(dto.getIds());
        Json j = new Json();
        j.setSuccess(true);
        j.setMsg("删除成功！");
        return j;
    }
}
