/*
 * Provides paging, single reads, saves and deletes for SysBuskeytable rows through
 * SysBuskeytableDao, with BeanUtil copying between entity and DTO. Paging keeps datastate '1' rows
 * and applies an RLIKE filter on optorg using the DTO's org. delete takes a comma-separated id
 * list and removes each found row outright instead of marking it inactive. Transactions are
 * read-only by default, and save and delete open writable ones.
 */
package com.brisavio.common.service;

import com.brisavio.common.dao.system.SysBuskeytableDao;
import com.brisavio.common.dto.SysBuskeytableDTO;
import com.brisavio.common.entity.SysBuskeytable;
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
public class SysBuskeytableService {

    private static Logger logger = LoggerFactory.getLogger(SysBuskeytableService.class);

    private SysBuskeytableDao sysBuskeytableDao;

    /**
     *
     *  findAll
     *  方法描述：查询所有
     *
     * @param dto
     *
     * @returnPage<SysBuskeytable>
     */
    public Page<SysBuskeytable> findAll(SysBuskeytableDTO dto) {
        List<SearchFilter> filters = new ArrayList<SearchFilter>();
        filters.add(new SearchFilter("datastate", Operator.EQ, "1"));
        // RLIKE on optorg is turned into a predicate by DynamicSpecifications, alongside the exact
        // datastate match.
        filters.add(new SearchFilter("optorg", Operator.RLIKE, dto.getOptorg()));
        Specification<SysBuskeytable> spec = DynamicSpecifications.bySearchFilter(SearchFilter.parse(filters),
                SysBuskeytable.class);
        // Page number, size and sort come from the DTO's initPageable.
        Page<SysBuskeytable> p = sysBuskeytableDao.findAll(spec, dto.initPageable());
        return p;
    }

    /**
     *
     *  findOne
     *  方法描述：根据id查询对象
     *
     * @param id ID
     *
     * @returnSysBuskeytableDTO
     */
    public SysBuskeytableDTO findOne(String id) {
        SysBuskeytableDTO dto = new SysBuskeytableDTO();
        SysBuskeytable entity = sysBuskeytableDao.findOne(id);
        // The entity's fields are copied onto a fresh DTO, so the caller never holds the managed
        // entity.
        BeanUtil.copyProperties(entity, dto);
        return dto;
    }

    /**
     *
     * save
     *  方法描述：保存
     *
     * @param dto
     *
     * @returnSysBuskeytableDTO
     */
    @Transactional(readOnly = false)
    public SysBuskeytableDTO save(SysBuskeytableDTO dto) {
        SysBuskeytable entity = new SysBuskeytable();
        BeanUtil.copyProperties(dto, entity);
        // Called after the DTO copy so that the DTO cannot overwrite the values it sets.
        BeanUtil.setOptValue(entity);
        SysBuskeytable reEntity = sysBuskeytableDao.save(entity);
        // The saved entity is copied back so the returned DTO has the saved row's values.
        BeanUtil.copyProperties(reEntity, dto);
        return dto;
    }

    /**
     *
     *  delete
     *  方法描述：根据id删除
     *
     * @param ids ID
     */
    @Transactional(readOnly = false)
    public void delete(String ids) {
        // For example, "a,b" looks up "a" and then "b". An id with no row is skipped without an
        // error.
        String[] ss = ids.split(",");
        for (String id : ss) {
            SysBuskeytable entity = sysBuskeytableDao.findOne(id);
            if (entity != null) {
                // This is a hard delete, unlike the datastate flag used for business code lists.
                sysBuskeytableDao.delete(entity);
            }
        }
    }

    @Autowired
    public void setSysBuskeytableDao(SysBuskeytableDao sysBuskeytableDao) {
        this.sysBuskeytableDao = sysBuskeytableDao;
    }
}
