/*
 * Builds the Tree node lists used for function menus and maintains SysFunction rows.
 * getFunctionList takes the functions granted to the current Shiro user's roles and adds their
 * ancestors through findPFunction. It then turns each function into a Tree node, with type, status
 * and grade translated by StringUtil.getNamebyCode. getAllFunctionList builds the same nodes for
 * every function without role filtering. The other methods page, read and save functions (save
 * returns a Tree node), hard-delete them, or set status "0" or "1" on comma-separated ids.
 */
package com.brisavio.common.service;

import com.brisavio.common.dao.system.SysFunctionDao;
import com.brisavio.common.dao.system.SysUserDao;
import com.brisavio.common.dto.BaseDTO;
import com.brisavio.common.dto.DataGrid;
import com.brisavio.common.dto.SysFunctionDTO;
import com.brisavio.common.dto.Tree;
import com.brisavio.common.entity.SysFunction;
import com.brisavio.common.entity.SysUser;
import com.brisavio.common.security.ShiroDbRealm.ShiroUser;
import com.brisavio.common.util.BeanUtil;
import com.brisavio.common.util.StringUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.StringUtils;
import org.apache.shiro.SecurityUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Page;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

@Component
@Transactional(readOnly = true)
public class SysFunctionService {

    private static Logger logger = LoggerFactory.getLogger(SysFunctionService.class);
    private SysFunctionDao funcDao;
    private SysUserDao sysUserDao;

    /**
     *
     *  getFunctionList
     *  方法描述：getFunctionList
     *
     * @param request
     *
     * @returnList<Tree>
     */
    public List<Tree> getFunctionList(HttpServletRequest request) {
        // A TreeMap keyed by id keeps each function once and returns nodes in id order, not
        // orderno. seq carries orderno for any later sorting.
        Map<String, SysFunction> map = new TreeMap<String, SysFunction>();
        List<Tree> l = new ArrayList<Tree>();
        ShiroUser shiroUser = (ShiroUser) SecurityUtils.getSubject().getPrincipal();
        String loginName = shiroUser.getLoginName();
        SysUser user = sysUserDao.findByLoginName(loginName);
        List<String> roleIds = user.getRoleIdList();
        // Only functions granted to the user's roles are loaded. Their ancestors are added below
        // so each granted item keeps its path upward. With no roles nothing is granted.
        if (roleIds.isEmpty()) {
            return l;
        }
        List<SysFunction> list = this.funcDao.findAllbyRole(roleIds);
        Tree tree;
        if (list != null && list.size() > 0) {
            for (SysFunction function : list) {
                // The first entry for an id is kept, so a function granted through several roles
                // appears once.
                if (function != null && map.get(function.getId()) == null) {
                    map.put(function.getId(), function);
                }
                // For example, if a granted C has parent B and B has parent A, the map ends up
                // holding C, B and A.
                if (function != null && function.getFunction() != null && StringUtils.isNotBlank(function.getFunction().getId())) {
                    findPFunction(map, function.getFunction());
                }
            }
            for (String id : map.keySet()) {
                SysFunction function = map.get(id);
                tree = new Tree();
                tree.setId(function.getId() + "");
                tree.setText(function.getName());
                tree.setUrl(function.getUrl());
                tree.setIconCls(function.getIcon());
                tree.setSeq(function.getOrderno());
                // pid and pname are set only for parents with a non-blank id.
                if(function.getFunction()!=null && StringUtils.isNotBlank(function.getFunction().getId())) {
                    tree.setPid(function.getFunction().getId());
                    tree.setPname(function.getFunction().getName());
                }
                // type, status and grade are stored as codes. Each is shown through its own code
                // type lookup on the request.
                tree.setType(StringUtil.getNamebyCode(request, "A0015", function.getType()));
                tree.setStatus(StringUtil.getNamebyCode(request, "A0005", function.getStatus()));
                tree.setGrade(StringUtil.getNamebyCode(request, "A0016", function.getGrade()));
                l.add(tree);
            }
            return l;
        }
        return l;
    }

    /**
     *
     *  findPFunction
     *  方法描述：findPFunction
     *
     * @param map
     * @param entity
     */
    public void findPFunction(Map<String, SysFunction> map,SysFunction entity) {
        // Adds the function, then climbs to its parent. Recursion stops at an id already in the
        // map, at a missing or blank parent, or before a parent whose id is "0". The map check
        // also ends the climb early on a branch that is already loaded.
        if (map.get(entity.getId()) == null) {
            map.put(entity.getId(), entity);
            if(entity.getFunction()!=null&&StringUtils.isNotBlank(entity.getFunction().getId())&&!"0".equals(entity.getFunction().getId())) {
                this.findPFunction(map, entity.getFunction());
            }
        }
    }

    /**
     *
     *  getAllFunctionList
     *  方法描述：getAllFunctionList
     *
     * @param request
     *
     * @returnList<Tree>
     */
    public List<Tree> getAllFunctionList(HttpServletRequest request) {
        List<Tree> l = new ArrayList<Tree>();
        // Every function is loaded, whatever the user's roles.
        List<SysFunction> list = (List<SysFunction>) this.funcDao.findAll();
        Tree tree;
        if (list != null && list.size() > 0) {
            for (SysFunction function : list) {
                tree = new Tree();
                tree.setId(function.getId() + "");
                tree.setText(function.getName());
                tree.setUrl(function.getUrl());
                tree.setIconCls(function.getIcon());
                tree.setSeq(function.getOrderno());
                // Unlike getFunctionList, pid is set whenever a parent reference exists, without
                // checking its id.
                if (function.getFunction()!=null) {
                    tree.setPid(function.getFunction().getId() + "");
                    tree.setPname(function.getFunction().getName());
                }
                tree.setType(StringUtil.getNamebyCode(request, "A0015", function.getType()));
                tree.setStatus(StringUtil.getNamebyCode(request, "A0005", function.getStatus()));
                tree.setGrade(StringUtil.getNamebyCode(request, "A0016", function.getGrade()));
                l.add(tree);
            }
            return l;
        }
        return l;
    }

    /**
     * Pages function rows as DTOs. Rows with a parent reference get parentName and parentid; the
     * root function "0" has none.
     */
    public DataGrid findAll(BaseDTO gp){
        DataGrid dg = new DataGrid();
        Page<SysFunction> p = funcDao.findAll(gp.initPageable());
        List<SysFunctionDTO> list = new ArrayList<SysFunctionDTO>();
        SysFunctionDTO dto;
        for(SysFunction entity: p.getContent()){
            dto = new SysFunctionDTO();
            BeanUtil.copyProperties(entity, dto);
            if (entity.getFunction() != null) {
                dto.setParentName(entity.getFunction().getName());
                dto.setParentid(entity.getFunction().getId());
            }
            list.add(dto);
        }
        // total is the count over all pages, while rows holds only the current page.
        dg.setTotal(p.getTotalElements());
        dg.setRows(list);
        return dg;
    }

    /**
     * getTopFunctions.
     *
     * @return List<SysFunction>
     */
    public List<SysFunction> getTopFunctions() {
        // Passes "0", the parent id where findPFunction stops climbing.
        return this.funcDao.findTopFunction("0");
    }

    /**
     * getFunction.
     *
     * @param pid
     *            the pid
     * @return List<SysFunction>
     */
    public List<SysFunction> getFunction(String pid) {
        List<SysFunction> list = new ArrayList<SysFunction>();
        ShiroUser shiroUser = (ShiroUser) SecurityUtils.getSubject().getPrincipal();
        String loginName = shiroUser.getLoginName();
        SysUser user = sysUserDao.findByLoginName(loginName);
        List<String> roleIds = user.getRoleIdList();
        // With no roles the DAO is not queried and an empty list is returned.
        if (roleIds != null && roleIds.size() > 0) {
            list = this.funcDao.findByParentid(pid, roleIds);
        }
        return list;
    }

    public SysFunctionDTO findOne(String id) {
        SysFunctionDTO dto = new SysFunctionDTO();
        // The parent reference is exposed only as parentid.
        SysFunction entity = funcDao.findOne(id);
        BeanUtil.copyProperties(entity, dto);
        if (entity.getFunction() != null) {
            dto.setParentid(entity.getFunction().getId());
        }
        return dto;
    }

    @Transactional(readOnly = false)
    public Tree save(SysFunctionDTO dto) {
        SysFunction entity = new SysFunction();
        BeanUtil.copyProperties(dto, entity);
        // The parent is always loaded from dto.getParentid(), so a DTO without a parentid is saved
        // with whatever the DAO returns for that lookup.
        entity.setFunction(funcDao.findOne(dto.getParentid()));
        SysFunction reEntity = funcDao.save(entity);
        // Returns a Tree node built from the saved row instead of a DTO.
        Tree t = new Tree();
        t.setId(reEntity.getId() + "");
        t.setText(reEntity.getName());
        t.setIconCls(reEntity.getIcon());
        if (reEntity.getFunction() != null) {
            t.setPid(reEntity.getFunction().getId() + "");
            t.setPname(reEntity.getFunction().getName());
        }
        t.setSeq(reEntity.getOrderno());
        t.setUrl(reEntity.getUrl());
        return t;
    }

    /**
     * delete.
     *
     * @param ids
     *            the ids
     */
    @Transactional(readOnly = false)
    public void delete(String ids) {
        // For example, "3,7" deletes rows 3 and 7 if they exist. The rows are removed, not
        // flagged.
        String[] ss = ids.split(",");
        for (String id : ss) {

            SysFunction entity = funcDao.findOne(id);
            if (entity != null) {
                funcDao.delete(entity);
            }
        }
    }

    /**
     * disable.
     *
     * @param ids
     *            the ids
     */
    @Transactional(readOnly = false)
    public void disable(String ids) {
        // Status "0" is written to each found row, and unknown ids are skipped. enable below
        // writes "1".
        String[] ss = ids.split(",");
        for (String id : ss) {

            SysFunction entity = funcDao.findOne(id);
            if (entity != null) {
                entity.setStatus("0");
                funcDao.save(entity);
            }
        }
    }

    /**
     * enable.
     *
     * @param ids
     *            the ids
     */
    @Transactional(readOnly = false)
    public void enable(String ids) {
        String[] ss = ids.split(",");
        for (String id : ss) {
            SysFunction entity = funcDao.findOne(id);
            if (entity != null) {
                entity.setStatus("1");
                funcDao.save(entity);
            }
        }
    }

    /**
     * Both DAOs are injected through setters. getFunctionList and getFunction need sysUserDao to
     * look up the role ids.
     */
    @Autowired
    public void setFuncDao(SysFunctionDao funcDao) {
        this.funcDao = funcDao;
    }

    @Autowired
    public void setSysUserDao(SysUserDao sysUserDao) {
        this.sysUserDao = sysUserDao;
    }
}
