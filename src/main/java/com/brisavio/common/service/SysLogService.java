/*
 * Provides paging, single reads, saves and hard deletes for SysLog rows through SysLogDao, with
 * BeanUtil copying between entity and DTO. Paging filters loginName with LIKE, type by exact match
 * and time with RLIKE, each taken from the DTO. delete accepts comma-separated ids and skips any
 * that have no row.
 */
package com.brisavio.common.service;

import com.brisavio.common.dao.system.SysLogDao;
import com.brisavio.common.dto.SysLogDTO;
import com.brisavio.common.entity.SysLog;
import com.brisavio.common.util.BeanUtil;
import com.brisavio.common.util.DynamicSpecifications;
import com.brisavio.common.util.SearchFilter;
import com.brisavio.common.util.SearchFilter.Operator;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Page;
import org.springframework.data.jpa.domain.Specification;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

@Component
@Transactional(readOnly = true)
public class SysLogService {

    private static Logger logger = LoggerFactory.getLogger(SysLogService.class);

    private SysLogDao sysLogDao;

    /**
     *
     *  findAll
     *  方法描述：分页查询
     *
     * @param sysLogdto 系统日志
     *
     * @returnPage<SysLog> 系统日志分页
     */
    public Page<SysLog> findAll(SysLogDTO sysLogdto) {
        // The three filters are combined by DynamicSpecifications. How an empty DTO field is
        // handled is up to SearchFilter.parse.
        List<SearchFilter> filters = new ArrayList<SearchFilter>();
        filters.add(new SearchFilter("loginName", Operator.LIKE, sysLogdto.getLoginName()));
        filters.add(new SearchFilter("type", Operator.EQ, sysLogdto.getType()));
        filters.add(new SearchFilter("time", Operator.RLIKE, sysLogdto.getTime()));
        Specification<SysLog> spec = DynamicSpecifications.bySearchFilter(SearchFilter.parse(filters), SysLog.class);
        // Page number, size and sort come from the DTO's initPageable.
        Page<SysLog> p = sysLogDao.findAll(spec, sysLogdto.initPageable());
        return p;
    }

    /**
     *
     *  findOne
     *  方法描述：根据id查询对象
     *
     * @param id id
     *
     * @returnSysLogDTO
     */
    public SysLogDTO findOne(String id) {
        SysLogDTO dto = new SysLogDTO();
        SysLog entity = sysLogDao.findOne(id);
        // Returns a DTO copy of the row.
        BeanUtil.copyProperties(entity, dto);
        return dto;
    }

    /**
     *
     *  save
     *  方法描述：保存
     *
     * @param dto SysLogDTO
     *
     * @returnSysLogDTO
     */
    @Transactional(readOnly = false)
    public SysLogDTO save(SysLogDTO dto) {
        // Unlike the code-list and key-table services, no BeanUtil.setOptValue call is made before
        // saving. The saved row is copied back into the same DTO.
        SysLog entity = new SysLog();
        BeanUtil.copyProperties(dto, entity);
        SysLog reEntity = sysLogDao.save(entity);
        BeanUtil.copyProperties(reEntity, dto);
        return dto;
    }

    /**
     * delete.
     *
     * @param ids String
     */
    @Transactional(readOnly = false)
    public void delete(String ids) {
        // For example, "a,b" removes rows "a" and "b" if present. Missing ids are skipped and the
        // rows are deleted outright.
        String[] ss = ids.split(",");
        for (String id : ss) {

            SysLog entity = sysLogDao.findOne(id);
            if (entity != null) {
                sysLogDao.delete(entity);
            }
        }
    }

    @Autowired
    public void setSysLogDao(SysLogDao sysLogDao) {
        this.sysLogDao = sysLogDao;
    }
}
