/*
 * Handles SysCode rows through SysCodeDao. It offers LIKE-filtered paging on type and typename,
 * single reads, saves that copy DTO to entity and back, and hard deletes of comma-separated ids.
 * getAllCode and findAllType return lists straight from DAO queries. Unlike the code-list and
 * key-table services, save does not call BeanUtil.setOptValue and paging has no datastate
 * condition.
 */
package com.brisavio.common.service;

import com.brisavio.common.dao.system.SysCodeDao;
import com.brisavio.common.dto.SysCodeDTO;
import com.brisavio.common.entity.SysCode;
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
public class SysCodeService {

    private static Logger logger = LoggerFactory.getLogger(SysCodeService.class);

    private SysCodeDao sysCodeDao;

    /**
     *
     *  findAll
     *  方法描述：分页查询
     *
     * @param sysCodedto
     *
     * @returnPage<SysCode>
     */
    public Page<SysCode> findAll(SysCodeDTO sysCodedto) {
        // Both filters use LIKE, so a partial type or typename can match several rows. How empty
        // values are treated is up to SearchFilter.parse.
        List<SearchFilter> filters = new ArrayList<SearchFilter>();
        filters.add(new SearchFilter("type", Operator.LIKE, sysCodedto.getType()));
        filters.add(new SearchFilter("typename", Operator.LIKE, sysCodedto.getTypename()));
        Specification<SysCode> spec = DynamicSpecifications.bySearchFilter(SearchFilter.parse(filters), SysCode.class);
        // Page number, size and sort come from the DTO's initPageable.
        Page<SysCode> p = sysCodeDao.findAll(spec, sysCodedto.initPageable());
        return p;
    }

    /**
     *
     *  findOne
     *  方法描述：findOne
     *
     * @param id
     *
     * @returnSysCodeDTO
     */
    public SysCodeDTO findOne(String id) {
        SysCodeDTO dto = new SysCodeDTO();
        SysCode entity = sysCodeDao.findOne(id);
        // Returns a DTO copy instead of the entity itself.
        BeanUtil.copyProperties(entity, dto);
        return dto;
    }

    /**
     *
     *  save
     *  方法描述：save
     *
     * @param dto
     *
     * @returnSysCodeDTO
     */
    @Transactional(readOnly = false)
    public SysCodeDTO save(SysCodeDTO dto) {
        // A new entity takes every DTO field, id included, and is passed to the DAO save. The
        // saved row is then copied back into the same DTO.
        SysCode entity = new SysCode();
        BeanUtil.copyProperties(dto, entity);
        SysCode reEntity = sysCodeDao.save(entity);
        BeanUtil.copyProperties(reEntity, dto);
        return dto;
    }

    /**
     *
     *  delete
     *  方法描述：delete
     *
     * @param ids
     */
    @Transactional(readOnly = false)
    public void delete(String ids) {
        // For example, "a,b" deletes rows "a" and "b" if they exist. Ids with no row are skipped.
        String[] ss = ids.split(",");
        for (String id : ss) {

            SysCode entity = sysCodeDao.findOne(id);
            if (entity != null) {
                sysCodeDao.delete(entity);
            }
        }
    }

    /**
     *
     *  getAllCode
     *  方法描述： 查询所有
     *
     * @return
     *
     * @returnList<SysCode>
     */
    public List<SysCode> getAllCode() {
        // The order is set by the DAO's findAllBySort query, not here.
        return sysCodeDao.findAllBySort();
    }

    /**
     *
     *  findAllType
     *  方法描述：findAllType
     *
     * @return
     *
     * @returnList<String>
     */
    public List<String> findAllType() {
        // Returns strings from the DAO query, not SysCode rows.
        return sysCodeDao.findAllType();
    }

    @Autowired
    public void setSysCodeDao(SysCodeDao sysCodeDao) {
        this.sysCodeDao = sysCodeDao;
    }
}
