/*
 * Serves online records: paged search restricted to datastate "1", lookup by id into a DTO, save,
 * and a delete that sets datastate to "0" instead of removing rows. Both save and delete call
 * setOptValue before writing, and the writing methods override the class-wide read-only
 * transaction.
 */
package com.brisavio.cms.service;

import com.brisavio.cms.dao.CmsOnlineDao;
import com.brisavio.cms.dto.CmsOnlineDTO;
import com.brisavio.cms.entity.CmsOnline;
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
 * Title: CmsOnline 
 * @ClassName: CmsOnlineService 
 */
@Component
@Transactional(readOnly = true)
public class CmsOnlineService {
	private static Logger logger = LoggerFactory.getLogger(CmsOnlineService.class);

	private CmsOnlineDao cmsOnlineDao;

	/**
	 * 
	 * 条件查询
	 * 
	 * @param dto
	 * @return
	 */
	public Page<CmsOnline> findAll(CmsOnlineDTO dto) {
		List<SearchFilter> filters = new ArrayList<SearchFilter>();
		filters.add(new SearchFilter("datastate", SearchFilter.Operator.EQ, "1"));
		// orgId must match exactly, while optorg uses RLIKE.
		filters.add(new SearchFilter("orgId", SearchFilter.Operator.EQ, dto.getOrgId()));
		filters.add(new SearchFilter("optorg", SearchFilter.Operator.RLIKE, dto.getOptorg()));

		Specification<CmsOnline> spec = DynamicSpecifications.bySearchFilter(SearchFilter.parse(filters), CmsOnline.class);
		// Paging and sorting come from the DTO's initPageable.
		Page<CmsOnline> p = cmsOnlineDao.findAll(spec, dto.initPageable());
		return p;
	}

	public CmsOnlineDTO findOne(String id) {
		CmsOnlineDTO dto = new CmsOnlineDTO();
		CmsOnline entity = cmsOnlineDao.findOne(id);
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
	public CmsOnlineDTO save(CmsOnlineDTO dto) {
		CmsOnline entity = new CmsOnline();
		BeanUtil.copyProperties(dto, entity);
		// Save sets no datastate itself, so that value comes only from what was copied from the
		// DTO.
		BeanUtil.setOptValue(entity);
		CmsOnline reEntity = cmsOnlineDao.save(entity);
		BeanUtil.copyProperties(reEntity, dto);
		return dto;
	}

	@Transactional(readOnly = false)
	public void delete(String ids) {
		// Ids are comma-separated; "a,b," yields two ids because Java's split drops trailing empty
		// strings, and ids with no row are skipped.
		for (String id : ids.split(",")) {
			CmsOnline entity = cmsOnlineDao.findOne(id);
			if(entity !=null){
				BeanUtil.setOptValue(entity);
				entity.setDatastate("0");
				cmsOnlineDao.save(entity);
			}
			
		}
	}

	/**
	 * Spring injects the DAO through this setter.
	 */
	@Autowired
	public void setCmsOnlineDao(CmsOnlineDao cmsOnlineDao) {
		this.cmsOnlineDao = cmsOnlineDao;
	}

}
