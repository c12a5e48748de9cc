/*
 * Serves the business code-list rows of SysBuscodelist, which form a parent-child tree through the
 * buscodelist reference. It provides paged lookups, single-row reads and saves, soft deletes, and
 * HQL queries on the inherited em. Those queries return rows whose optorg is '0' (shared) or
 * equals one given org. Reads and saves turn the parent entity reference into a plain parentid on
 * the DTO and back. findAll, getAllTree and both getAllOrgCodelist variants keep only datastate
 * '1' rows, and delete sets a row to '0' instead of removing it. The org-scoped lists take the org
 * id from the current Shiro principal and cut it to the length given by getSubOrgLength.
 */
package com.brisavio.common.service;

import com.brisavio.common.dao.system.SysBuscodelistDao;
import com.brisavio.common.dto.SysBuscodelistDTO;
import com.brisavio.common.entity.SysBuscodelist;
import com.brisavio.common.security.ShiroDbRealm.ShiroUser;
import com.brisavio.common.util.BeanUtil;
import com.brisavio.common.util.DynamicSpecifications;
import com.brisavio.common.util.SearchFilter;
import com.brisavio.common.util.SearchFilter.Operator;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.persistence.Query;

import org.apache.commons.lang3.StringUtils;
import org.apache.shiro.SecurityUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Page;
import org.springframework.data.jpa.domain.Specification;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

/**
 * Transactions are read-only unless a method overrides this; save and delete switch to writable
 * ones.
 */
@Component
@Transactional(readOnly = true)
public class SysBuscodelistService extends BaseService {

    private static Logger logger = LoggerFactory.getLogger(SysBuscodelistService.class);

    /**
     * Service 直接调用Dao层
     */
    private SysBuscodelistDao sysBuscodelistDao;

    /**
     *
     *  findAll
     *  方法描述：查询所有
     *
     */
    public Page<SysBuscodelist> findAll(SysBuscodelistDTO dto) {
        // Type and optorg must match exactly and only active rows (datastate '1') are paged. How a
        // null type or optorg is treated is up to SearchFilter.parse and DynamicSpecifications.
        List<SearchFilter> filters = new ArrayList<SearchFilter>();
        filters.add(new SearchFilter("type", Operator.EQ, dto.getType()));
        filters.add(new SearchFilter("optorg", Operator.EQ, dto.getOptorg()));
        filters.add(new SearchFilter("datastate", Operator.EQ, "1"));
        Specification<SysBuscodelist> spec = DynamicSpecifications.bySearchFilter(SearchFilter.parse(filters),
                SysBuscodelist.class);
        // Page number, size and sort all come from the DTO through initPageable.
        Page<SysBuscodelist> p = sysBuscodelistDao.findAll(spec, dto.initPageable());
        return p;
    }

    /**
     *
     *  findOne
     *  方法描述：根据id查询单条数据
     *
     * @param id 传入单个id
     *
     * @returnSysBuscodelistDTO
     */
    public SysBuscodelistDTO findOne(String id) {
        SysBuscodelistDTO dto = new SysBuscodelistDTO();
        SysBuscodelist entity = sysBuscodelistDao.findOne(id);
        // The parent is held as an entity reference. Only its id is passed to the DTO, as
        // parentid, and a root row leaves parentid unset.
        if (entity.getBuscodelist() != null) {
            dto.setParentid(entity.getBuscodelist().getId());
        }
        BeanUtil.copyProperties(entity, dto);
        return dto;
    }

    /**
     *
     *  getMaxCodevalue
     *  方法描述：getMaxCodevalue
     *
     * @param dto
     *
     * @returnString
     */
    @SuppressWarnings("rawtypes")
    public String getMaxCodevalue(SysBuscodelistDTO dto) {
        // Stays empty when no row matches, because max over no rows gives one null result instead
        // of an empty list.
        String restr = "";
        StringBuilder sb = new StringBuilder("select max(a.codevalue) from SysBuscodelist a where a.type = :type");
        // Both shared rows (optorg '0') and the caller's org rows count. There is no datastate
        // condition, so soft-deleted rows also count toward the maximum.
        sb.append(" and (a.optorg ='0' or a.optorg = :optorg)");
        // With no parentid the maximum is taken over root rows only, those with no parent.
        // Otherwise it is taken over the children of that parent.
        if (dto.getParentid() != null) {
            sb.append(" and a.buscodelist.id = :parentid");
        }else {
            sb.append(" and a.buscodelist is null");
        }
        Query query = em.createQuery(sb.toString()).setParameter("type", dto.getType())
                .setParameter("optorg", dto.getOptorg());
        // :parentid is bound only when the clause that declares it was appended. JPA rejects a
        // parameter name that the query does not contain.
        if (dto.getParentid() != null) {
            query.setParameter("parentid", dto.getParentid());
        }
        // For example, siblings with codevalue "01" and "02" give "02", and no siblings give "".
        List list = query.getResultList();
        if(list!=null && list.size()>0) {
            if(list.get(0)!=null) {
                restr = list.get(0).toString();
            }
        }
        return restr;
    }

    /**
     *
     *  save
     *  方法描述：保存
     *
     * @param dto
     *
     * @returnSysBuscodelistDTO
     */
    @Transactional(readOnly = false)
    public SysBuscodelistDTO save(SysBuscodelistDTO dto) {
        // A new entity is always built from the DTO. Fields set on the DTO, id included, are
        // copied onto it before the DAO save.
        SysBuscodelist entity = new SysBuscodelist();
        BeanUtil.copyProperties(dto, entity);
        if (dto.getParentid() != null) {
            // parentid is resolved to a loaded entity because the mapping stores a reference, not
            // a raw id.
            entity.setBuscodelist(sysBuscodelistDao.findOne(dto.getParentid()));
        }
        // Runs after the copy so that DTO fields cannot overwrite what it sets.
        BeanUtil.setOptValue(entity);
        SysBuscodelist reEntity = sysBuscodelistDao.save(entity);
        // Copying back gives the caller the values of the saved row. The parent id is set again
        // below because the reference itself is not a DTO field.
        BeanUtil.copyProperties(reEntity, dto);
        if(entity.getBuscodelist()!=null) {
            dto.setParentid(entity.getBuscodelist().getId());
        }
        return dto;
    }

    /**
     *
     *  delete
     *  方法描述：根据id删除数据
     *
     * @param id 传入id
     */
    @Transactional(readOnly = false)
    public void delete(String id) {
        SysBuscodelist entity = sysBuscodelistDao.findOne(id);
        // An unknown id is ignored. A found row is kept and marked datastate '0', so findAll,
        // getAllTree and getAllOrgCodelist no longer return it.
        if (entity != null) {
            BeanUtil.setOptValue(entity);
            entity.setDatastate("0");
            sysBuscodelistDao.save(entity);
        }
    }

    /**
     *
     *  getAllTree
     *  方法描述：查询所有
     *
     * @param codedto
     * @param map
     *
     * @returnList<SysBuscodelistDTO>
     */
    @SuppressWarnings("rawtypes")
    public List<SysBuscodelistDTO> getAllTree(SysBuscodelistDTO codedto, Map map) {
        @SuppressWarnings("unchecked")
        List<SysBuscodelistDTO> l = new ArrayList<SysBuscodelistDTO>();
        ShiroUser suser = (ShiroUser) SecurityUtils.getSubject().getPrincipal();
        // Returns shared rows plus the rows of codedto's optorg, for one type, with no ordering. A
        // row's parent does not have to be in the result.
        StringBuilder sql = new StringBuilder(
                "from SysBuscodelist a where a.datastate = '1' and (a.optorg ='0' or a.optorg = :optorg)");
        sql.append(" and a.type = :type");
        @SuppressWarnings("unchecked")
        List<SysBuscodelist> list = em.createQuery(sql.toString()).setParameter("optorg", codedto.getOptorg())
                .setParameter("type", codedto.getType()).getResultList();
        if (list != null && list.size() > 0) {
            for (SysBuscodelist entity : list) {
                SysBuscodelistDTO dto = new SysBuscodelistDTO();
                BeanUtil.copyProperties(entity, dto);
                // text repeats codename so each DTO can be used directly as a tree node label.
                dto.setText(dto.getCodename());
                // parentid and pid both carry the parent's id and parent carries its codename.
                // They are set only when the parent has a non-blank id.
                if (entity.getBuscodelist()!=null && StringUtils.isNotBlank(entity.getBuscodelist().getId())) {
                    dto.setParentid(entity.getBuscodelist().getId());
                    dto.setParent(entity.getBuscodelist().getCodename());
                    dto.setPid(entity.getBuscodelist().getId());
                }
                // When a map is given, a non-blank codeclass is replaced by the map value under
                // that key.
                if (map!=null && StringUtils.isNotBlank(dto.getCodeclass())) {
                    dto.setCodeclass(map.get(dto.getCodeclass()).toString());
                }
                l.add(dto);
            }
            return l;
        } else {
            // No matching rows gives an empty list, never null.
            return l;
        }
    }

    /**
     *
     *  getAllCodelist
     *  方法描述：查询所有
     *
     * @return
     *
     * @returnList<SysBuscodelist>
     */
    public List<SysBuscodelist> getAllCodelist() {
        return sysBuscodelistDao.findAllBusCodelist();
    }

    /**
     *
     *  getAllOrgCodelist
     *  方法描述：getAllOrgCodelist
     *
     *
     *
     * @param type
     * @return
     *
     * @returnList<SysBuscodelist>
     */
    public List<SysBuscodelist> getAllOrgCodelist(String type) {
        // Uses at most the first four characters of the user's org id, and the results are not
        // ordered. Without an org id only shared rows are returned.
        ShiroUser suser = (ShiroUser) SecurityUtils.getSubject().getPrincipal();
        String optorg = suser.getOrgid();
        StringBuilder sql = new StringBuilder(
                "from SysBuscodelist a where a.datastate = '1' and (a.optorg ='0' or a.optorg = :optorg)");
        sql.append(" and a.type = :type");
        // For example, org id "330102" is cut to "3301" and "33" stays "33". A null org id is
        // bound as null.
        List<SysBuscodelist> list = em.createQuery(sql.toString())
                .setParameter("optorg", optorg == null ? null : optorg.substring(0,this.getSubOrgLength(optorg)))
                .setParameter("type", type).getResultList();
        return list;
    }

    /**
     *
     *  getAllOrgCodelist
     *  方法描述：getAllOrgCodelist
     *
     * @return
     *
     * @returnList<SysBuscodelist>
     */
    public List<SysBuscodelist> getAllOrgCodelist() {
        ShiroUser suser = (ShiroUser) SecurityUtils.getSubject().getPrincipal();
        String optorg = suser.getOrgid();
        List<SysBuscodelist> list = null;
        // With an org id, this returns every type's shared rows and org-prefix rows, sorted by
        // seq. Without one it returns only shared rows, also sorted by seq.
        if(optorg!=null) {
            StringBuilder sql = new StringBuilder(
                    "from SysBuscodelist a where a.datastate = '1' and (a.optorg ='0' or a.optorg = :optorg)");
            sql.append(" order by a.seq");
            list = em.createQuery(sql.toString())
                    .setParameter("optorg", optorg.substring(0,this.getSubOrgLength(optorg))).getResultList();
        }else {
            StringBuilder sql = new StringBuilder(
                    "from SysBuscodelist a where a.datastate = '1' and a.optorg ='0' order by a.seq");
            list = em.createQuery(sql.toString()).getResultList();
        }
        return list;
    }

    /**
     *
     *  getSubOrgLength
     *  方法描述：getSubOrgLength
     *
     * @param org
     *
     * @returnint
     */
    private int getSubOrgLength(String org) {
        // Returns min(length, 4), so substring(0, n) stays in bounds. For example, "12345678"
        // gives 4 and "12" gives 2.
        int i = 0;
        if(org.length()>4) {
            i =4;
        } else {
            i = org.length();
        }
        return i;
    }

    /**
     * The DAO is injected by Spring through this setter.
     */
    @Autowired
    public void setSysBuscodelistDao(SysBuscodelistDao sysBuscodelistDao) {
        this.sysBuscodelistDao = sysBuscodelistDao;
    }
}
