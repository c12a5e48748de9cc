/*
 * Serves message records: paged search over active rows, lookup by id into a DTO that carries the
 * parent message id, save that stamps dates, state and an optional parent, and a delete that only
 * flips the state flag. Save writes datastate "1", the value findAll filters on. Delete writes
 * "0", so deleted rows drop out of search but stay stored. The class defaults to read-only
 * transactions, and the writing methods override that.
 */
package com.brisavio.cms.service;

import com.brisavio.cms.dao.CmsMessageDao;
import com.brisavio.cms.dto.CmsMessageDTO;
import com.brisavio.cms.entity.CmsMessage;
import com.brisavio.common.security.ShiroDbRealm;
import com.brisavio.common.util.BeanUtil;
import com.brisavio.common.util.DateUtil;
import com.brisavio.common.util.DynamicSpecifications;
import com.brisavio.common.util.SearchFilter;

import java.util.ArrayList;
import java.util.List;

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
 * 
 * Title: CmsMessage 
 * @ClassName: CmsMessageService 
 */
@Component
@Transactional(readOnly = true)
public class CmsMessageService {
	private static Logger logger = LoggerFactory.getLogger(CmsMessageService.class);

	private CmsMessageDao cmsMessageDao;

	/**
	 * 
	 * 条件查询
	 * 
	 * @param cmsMessagedto
	 * @return
	 */
	public Page<CmsMessage> findAll(CmsMessageDTO cmsMessagedto) {
		List<SearchFilter> filters = new ArrayList<SearchFilter>();
		// Title, organisation and user come from the DTO, and the fixed datastate condition keeps
		// only rows whose value is "1".
		filters.add(new SearchFilter("title", SearchFilter.Operator.LIKE, cmsMessagedto.getTitle()));
		filters.add(new SearchFilter("datastate", SearchFilter.Operator.EQ, "1"));
		filters.add(new SearchFilter("optorg", SearchFilter.Operator.RLIKE, cmsMessagedto.getOptorg()));
		filters.add(new SearchFilter("optuser", SearchFilter.Operator.EQ, cmsMessagedto.getOptuser()));
		Specification<CmsMessage> spec = DynamicSpecifications.bySearchFilter(SearchFilter.parse(filters), CmsMessage.class);
		// Paging and sorting come from the DTO's own initPageable.
		Page<CmsMessage> p = cmsMessageDao.findAll(spec, cmsMessagedto.initPageable());
		return p;
	}

	/**
	 * 查询
	 * @param id
	 * @return
	 */
	public CmsMessageDTO findOne(String id) {
		CmsMessageDTO dto = new CmsMessageDTO();
		CmsMessage entity = cmsMessageDao.findOne(id);
		BeanUtil.copyProperties(entity, dto);
		// The parent relation is exposed only as its id, which a caller can send back through
		// save's parentid.
		if(entity.getCmsMessage()!=null){
			dto.setParentid(entity.getCmsMessage().getId());
		}
		return dto;
	}

	/**
	 * 保存
	 * @param dto
	 * @return
	 */
	@Transactional(readOnly = false)
	public CmsMessageDTO save(CmsMessageDTO dto) {
		CmsMessage entity = new CmsMessage();
		BeanUtil.copyProperties(dto, entity);
		// The current Shiro principal decides whether setOptValue runs; with no logged-in user the
		// entity is saved without it.
		ShiroDbRealm.ShiroUser user = (ShiroDbRealm.ShiroUser) SecurityUtils.getSubject().getPrincipal();
		if(user!=null){
			BeanUtil.setOptValue(entity);
		}
		 
		entity.setOptdate(DateUtil.getCurDate());
		entity.setReleaseSysDate(DateUtil.getCurDateTime());
		entity.setDatastate("1");
		// A blank or absent parentid leaves the entity without a parent; otherwise the parent is
		// loaded by that id.
		if(StringUtils.isNotBlank(dto.getParentid())){
			entity.setCmsMessage(cmsMessageDao.findOne(dto.getParentid()));
		}
		CmsMessage reEntity = cmsMessageDao.save(entity);
		// Fills the caller's DTO from what the DAO's save returned.
		BeanUtil.copyProperties(reEntity, dto);
		return dto;
	}

	@Transactional(readOnly = false)
	public void delete(String ids) {
		// Takes comma-separated ids, so "a,b" processes two records; ids with no matching row are
		// skipped.
		for (String id : ids.split(",")) {
			CmsMessage entity = cmsMessageDao.findOne(id);
			if(entity !=null){
				entity.setDatastate("0");
				cmsMessageDao.save(entity);
			}
		}
	}

	@Autowired
	public void setCmsMessageDao(CmsMessageDao cmsMessageDao) {
		this.cmsMessageDao = cmsMessageDao;
	}

}
