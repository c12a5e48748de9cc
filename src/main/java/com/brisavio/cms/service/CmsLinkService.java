/*
 * Lists, reads, saves and soft-deletes links. The listing goes through SearchFilter
 * specifications, limited to active rows and the current top organisation. save copies a DTO into
 * a new entity, calls BeanUtil.setOptValue and returns the saved state as a DTO. delete sets
 * datastate "0" on each listed link.
 */
package com.brisavio.cms.service;

import com.brisavio.cms.dao.CmsLinkDao;
import com.brisavio.cms.dto.CmsLinkDTO;
import com.brisavio.cms.entity.CmsLink;
import com.brisavio.common.util.BeanUtil;
import com.brisavio.common.util.CommonUtil;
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
 * Transactions are read-only by default; save and delete override this to write.
 */
@Component
@Transactional(readOnly = true)
public class CmsLinkService {

	private static Logger logger = LoggerFactory.getLogger(CmsLinkService.class);
    private CmsLinkDao cmsLinkDao;
   
	public Page<CmsLink> findAll(CmsLinkDTO dto) {
		List<SearchFilter> filters = new ArrayList<SearchFilter>();
		filters.add(new SearchFilter("datastate", Operator.EQ, "1"));
		filters.add(new SearchFilter("linkName", Operator.LIKE, dto.getLinkName()));
		filters.add(new SearchFilter("type", Operator.EQ, dto.getType()));
		filters.add(new SearchFilter("orgId", Operator.EQ, dto.getOrgId()));
		// The organisation filter takes the current top organisation id, not a value from the DTO.
		filters.add(new SearchFilter("optorg", Operator.RLIKE, CommonUtil.getCurTopOrgId()));
		Specification<CmsLink> spec = DynamicSpecifications.bySearchFilter(SearchFilter.parse(filters), CmsLink.class);
		Page<CmsLink> p = cmsLinkDao.findAll(spec, dto.initPageable());
		return p;
	}
	
	public CmsLinkDTO findOne(String id) {
		CmsLinkDTO dto = new CmsLinkDTO();
        CmsLink entity = cmsLinkDao.findOne(id);
        BeanUtil.copyProperties(entity, dto);
		return dto;
	}
	
	@Transactional(readOnly = false)
	public CmsLinkDTO save(CmsLinkDTO dto) {
		CmsLink entity = new CmsLink();
        BeanUtil.copyProperties(dto, entity);
        BeanUtil.setOptValue(entity);
        
        CmsLink reEntity = cmsLinkDao.save(entity);
        // Copying back from the saved entity means the returned DTO carries whatever the save
        // assigned, not only what the caller sent.
        BeanUtil.copyProperties(reEntity, dto);
        return dto;
	}
	
	@Transactional(readOnly = false)
	public void delete(String ids) {
        // Ids that find no link are skipped. Links that are found keep their row but leave
        // findAll, which only matches datastate "1".
        for (String id : ids.split(",")) {
        	CmsLink entity = cmsLinkDao.findOne(id);
        	if (entity != null) {
        		BeanUtil.setOptValue(entity);
        		entity.setDatastate("0");
        		cmsLinkDao.save(entity);
        	}
        }
	}
	
	@Autowired
	public void setCmsLinkDao(CmsLinkDao cmsLinkDao) {
		this.cmsLinkDao = cmsLinkDao;
	}
}
