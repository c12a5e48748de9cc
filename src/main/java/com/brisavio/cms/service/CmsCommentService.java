/*
 * Pages comments and changes their state for review and removal. Lookups copy an entity into a new
 * DTO, and save copies a DTO into a new entity and copies the saved result back. The check and
 * delete methods walk a comma-separated id list, loading, changing and saving each comment in
 * turn. A comment with datastate "0" counts as removed, because the listing asks only for
 * datastate "1".
 */
package com.brisavio.cms.service;

import com.brisavio.cms.dao.CmsCommentDao;
import com.brisavio.cms.dto.CmsCommentDTO;
import com.brisavio.cms.entity.CmsComment;
import com.brisavio.common.util.BeanUtil;
import com.brisavio.common.util.DateUtil;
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

/**
 * Transactions are read-only by default here, and each writing method overrides that with readOnly
 * = false. A new method that writes needs the same override.
 */
@Component
@Transactional(readOnly = true)
public class CmsCommentService {

	private static Logger logger = LoggerFactory.getLogger(CmsCommentService.class);
    private CmsCommentDao cmsCommentDao;
   
	/**
	 * The datastate filter is fixed, so soft-deleted comments never appear. The other four filters
	 * take their values from the DTO, and paging and sorting come from dto.initPageable().
	 */
	public Page<CmsComment> findAll(CmsCommentDTO dto) {
		List<SearchFilter> filters = new ArrayList<SearchFilter>();
		filters.add(new SearchFilter("datastate", Operator.EQ, "1"));
		filters.add(new SearchFilter("bodyType", Operator.EQ, dto.getBodyType()));
		filters.add(new SearchFilter("bodyTitle", Operator.LIKE, dto.getBodyTitle()));
		filters.add(new SearchFilter("checkflag", Operator.EQ, dto.getCheckflag()));
		filters.add(new SearchFilter("optorg", Operator.EQ, dto.getOptorg()));
		Specification<CmsComment> spec = DynamicSpecifications.bySearchFilter(SearchFilter.parse(filters), CmsComment.class);
		Page<CmsComment> p = cmsCommentDao.findAll(spec, dto.initPageable());
		return p;
	}
	
	public CmsCommentDTO findOne(String id) {
		CmsCommentDTO dto = new CmsCommentDTO();
        CmsComment entity = cmsCommentDao.findOne(id);
        BeanUtil.copyProperties(entity, dto);
		return dto;
	}
	
	@Transactional(readOnly = false)
	public CmsCommentDTO save(CmsCommentDTO dto) {
		CmsComment entity = new CmsComment();
        BeanUtil.copyProperties(dto, entity);
        BeanUtil.setOptValue(entity);
        // createDate is set to the current date-time on every save, whatever value the DTO
        // carried.
        entity.setCreateDate(DateUtil.getCurDateTime());
        CmsComment reEntity = cmsCommentDao.save(entity);
        BeanUtil.copyProperties(reEntity, dto);
        return dto;
	}
	
	@Transactional(readOnly = false)
	public void check(String ids) {
        // Ids that match no comment are skipped without error, so for "a,b" where only "a" exists,
        // only that comment is marked checked.
        for (String id : ids.split(",")) {
        	CmsComment entity = cmsCommentDao.findOne(id);
        	if (entity != null) {
        		BeanUtil.setOptValue(entity);
        		entity.setCheckflag("1");
        		cmsCommentDao.save(entity);
        	}
        }
	}
	
	@Transactional(readOnly = false)
	public void delete(String ids) {
        for (String id : ids.split(",")) {
        	CmsComment entity = cmsCommentDao.findOne(id);
        	if (entity != null) {
        		BeanUtil.setOptValue(entity);
        		// Soft delete: the row stays in the table but drops out of findAll, which only
        		// matches datastate "1".
        		entity.setDatastate("0");
        		cmsCommentDao.save(entity);
        	}
        }
	}
	
	@Autowired
	public void setCmsCommentDao(CmsCommentDao cmsCommentDao) {
		this.cmsCommentDao = cmsCommentDao;
	}
}
