/*
 * Serves site records: paged search over rows with datastate "1" filtered by organisation, lookup
 * by id into a DTO, save with setOptValue applied, and a soft delete that marks rows "0" so search
 * no longer returns them. The writing methods override the class-wide read-only transaction.
 */
package com.brisavio.cms.service;

import com.brisavio.cms.dao.CmsSiteDao;
import com.brisavio.cms.dto.CmsSiteDTO;
import com.brisavio.cms.entity.CmsSite;
import com.brisavio.common.util.BeanUtil;
import com.brisavio.common.util.DynamicSpecifications;
import com.brisavio.common.util.SearchFilter;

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
 * 
 * Title: CmsSite 
 * @ClassName: CmsSiteService 
 */
@Component
@Transactional(readOnly = true)
public class CmsSiteService {
	private static Logger logger = LoggerFactory.getLogger(CmsSiteService.class);

	private CmsSiteDao cmsSiteDao;

	/**
	 * 
	 * 条件查询
	 * 
	 * @param dto
	 * @return
	 */
	public Page<CmsSite> findAll(CmsSiteDTO dto) {
		List<SearchFilter> filters = new ArrayList<SearchFilter>();
		filters.add(new SearchFilter("datastate", SearchFilter.Operator.EQ, "1"));
		// orgId uses RLIKE here, unlike the exact match the online service applies to a field of
		// the same name.
		filters.add(new SearchFilter("orgId", SearchFilter.Operator.RLIKE, dto.getOrgId()));
		
		Specification<CmsSite> spec = DynamicSpecifications.bySearchFilter(SearchFilter.parse(filters), CmsSite.class);
		// Paging and sorting come from the DTO's initPageable.
		Page<CmsSite> p = cmsSiteDao.findAll(spec, dto.initPageable());
		return p;
	}

	/**
	 * 
	 * 查询
	 * 
	 * @param id
	 * @return
	 */
	public CmsSiteDTO findOne(String id) {
		CmsSiteDTO dto = new CmsSiteDTO();
		CmsSite entity = cmsSiteDao.findOne(id);
		BeanUtil.copyProperties(entity, dto);
		return dto;
	}

	/**
	 * 
	 * 保存
	 * 
	 * @param dto
	 * @return
	 */
	@Transactional(readOnly = false)
	public CmsSiteDTO save(CmsSiteDTO dto) {
		CmsSite entity = new CmsSite();
		BeanUtil.copyProperties(dto, entity);
		// setOptValue runs on every save, with no check for a logged-in user as in the message
		// service.
		BeanUtil.setOptValue(entity);
		CmsSite reEntity = cmsSiteDao.save(entity);
		BeanUtil.copyProperties(reEntity, dto);
		return dto;
	}

	@Transactional(readOnly = false)
	public void delete(String ids) {
		// Ids arrive as one comma-separated string; each id found is stamped by setOptValue and
		// marked "0", then saved again.
		for (String id : ids.split(",")) {
			CmsSite entity = cmsSiteDao.findOne(id);
			if(entity !=null){
				BeanUtil.setOptValue(entity);
				entity.setDatastate("0");
				cmsSiteDao.save(entity);
			}
		}
	}

	@Autowired
	public void setCmsSiteDao(CmsSiteDao cmsSiteDao) {
		this.cmsSiteDao = cmsSiteDao;
	}

}
