/*
 * Lists, reads, saves and soft-deletes content items. findAll builds its filter from SearchFilter
 * specifications. findContainSubAll and getReleaseDateYearList write HQL text and run it through
 * the inherited query methods, doubling single quotes in user values so each value stays inside
 * its string literal. findContainSubAll asks CmsColumnService for a column's sub-columns, so one
 * search covers a column and everything below it. save fills in defaults for author and release
 * date and sets fixed flags before it stores the item.
 */
package com.brisavio.cms.service;

import com.brisavio.cms.dao.CmsContentDao;
import com.brisavio.cms.dto.CmsContentDTO;
import com.brisavio.cms.entity.CmsContent;
import com.brisavio.common.security.ShiroDbRealm;
import com.brisavio.common.service.BaseService;
import com.brisavio.common.util.BeanUtil;
import com.brisavio.common.util.CommonUtil;
import com.brisavio.common.util.DateUtil;
import com.brisavio.common.util.DynamicSpecifications;
import com.brisavio.common.util.SearchFilter;
import com.brisavio.common.util.SearchFilter.Operator;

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

@Component
@Transactional(readOnly = true)
public class CmsContentService extends BaseService {

	private static Logger logger = LoggerFactory.getLogger(CmsContentService.class);
    private CmsContentDao cmsContentDao;
    @Autowired
    private CmsColumnService cmsColumnService;
    
	public Page<CmsContent> findAll(CmsContentDTO contentDTO) {
		String orgId = CommonUtil.getCurTopOrgId();
		if (StringUtils.isNotBlank(orgId)) {
			orgId = contentDTO.getOptorg();
		}
		List<SearchFilter> filters = new ArrayList<SearchFilter>();
		filters.add(new SearchFilter("title", Operator.LIKE, contentDTO.getTitle()));
		filters.add(new SearchFilter("author", Operator.EQ, contentDTO.getAuthor()));
		filters.add(new SearchFilter("contentType", Operator.EQ, contentDTO.getContentType()));
		filters.add(new SearchFilter("columnId", Operator.EQ, contentDTO.getColumnId()));
		filters.add(new SearchFilter("datastate", Operator.EQ, "1"));
		filters.add(new SearchFilter("orgId", Operator.EQ, contentDTO.getOrgId()));
		filters.add(new SearchFilter("optorg", Operator.RLIKE, orgId));
		filters.add(new SearchFilter("optuser", Operator.EQ, contentDTO.getOptuser()));
		Specification<CmsContent> spec = DynamicSpecifications.bySearchFilter(SearchFilter.parse(filters), CmsContent.class);
		Page<CmsContent> p = cmsContentDao.findAll(spec, contentDTO.initPageable());
		return p;
	}
	
	public Page<CmsContent> findContainSubAll(CmsContentDTO cmscontentdto) {
		// Each optional clause starts with " and ", and the fixed datastate condition keeps the
		// where clause valid even when no optional field is set.
		StringBuilder sb = new StringBuilder("select a from CmsContent a where a.datastate = '1'");
		if (StringUtils.isNotBlank(cmscontentdto.getTitle())) {
			// Doubling quotes keeps the value inside the literal: the title O'Neil becomes like
			// '%O''Neil%'. The % on both sides matches the text anywhere in the title.
			sb.append(" and a.title like '%").append(StringUtils.replace(cmscontentdto.getTitle(), "'", "''")).append("%'");
		}
		if (StringUtils.isNotBlank(cmscontentdto.getAuthor())) {
			sb.append(" and a.author = '").append(StringUtils.replace(cmscontentdto.getAuthor(), "'", "''")).append("'");
		}
		if (StringUtils.isNotBlank(cmscontentdto.getOrgId())) {
			sb.append(" and a.orgId = '").append(StringUtils.replace(cmscontentdto.getOrgId(), "'", "''")).append("'");
		}
		// This is a prefix match on the current top organisation id, so it includes any optorg
		// that starts with that id.
		sb.append(" and a.optorg like '").append(CommonUtil.getCurTopOrgId()).append("%'");
		if (StringUtils.isNotBlank(cmscontentdto.getOptuser())) {
			sb.append(" and a.optuser = '").append(StringUtils.replace(cmscontentdto.getOptuser(), "'", "''")).append("'");
		}
		if (StringUtils.isNotBlank(cmscontentdto.getReleaseDate())) {
			sb.append(" and a.releaseDate = '").append(StringUtils.replace(cmscontentdto.getReleaseDate(), "'", "''")).append("'");
		}
		if (cmscontentdto.getColumnId() != null) {
			// The returned text goes into the in list unchanged, so it must already be in a form
			// that is valid there.
			String subcols = cmsColumnService.getSubColumns(cmscontentdto.getColumnId());
			if (StringUtils.isNotBlank(subcols)) {
				// The leading comma separates the sub-column text from the quoted parent id, so
				// parent 7 with sub-column text S gives in('7',S). When the text is blank the list
				// holds only the parent, in('7').
				subcols = "," + subcols;
			}
			sb.append(" and a.columnId in('").append(StringUtils.replace(cmscontentdto.getColumnId(), "'", "''"))
			  .append("'").append(subcols).append(")");
		}
		Page<CmsContent> p = query(sb.toString(), cmscontentdto.initPageable());
		return p;
	}
	public List getReleaseDateYearList(CmsContentDTO cmscontentdto) {
		// HQL substring is 1-based, so this takes the first four characters of releaseDate.
		// distinct then leaves one row for each such prefix, which is the year part of the release
		// date.
		StringBuilder sb = new StringBuilder("select distinct substring(a.releaseDate,1,4) from CmsContent a where a.datastate = '1'");
		// String.valueOf turns a null column id into the text "null", and the query then looks for
		// that literal value.
		sb.append(" and a.columnId = '").append(StringUtils.replace(String.valueOf(cmscontentdto.getColumnId()), "'", "''")).append("'");
		// Unlike findContainSubAll, this method takes the organisation prefix from the DTO's
		// optorg, not from the current top organisation.
		sb.append(" and a.optorg like '").append(StringUtils.replace(cmscontentdto.getOptorg(), "'", "''")).append("%'");
		List list = query(sb.toString());
		return list;
	}
	
	public CmsContentDTO findOne(String id) {
		CmsContentDTO dto = new CmsContentDTO();
        CmsContent entity = cmsContentDao.findOne(id);
        BeanUtil.copyProperties(entity, dto);
		return dto;
	}
	
	@Transactional(readOnly = false)
	public void delete(String ids) {
        for (String id : ids.split(",")) {
        	CmsContent entity = cmsContentDao.findOne(id);
        	if (entity != null) {
        		// The row is kept but leaves every query here, since each one requires datastate
        		// "1". Ids with no entity are skipped.
        		entity.setDatastate("0");
        		cmsContentDao.save(entity);
        	}
        }
	}
	
	@Transactional(readOnly = false)
	public CmsContentDTO save(CmsContentDTO dto) {
		CmsContent entity = new CmsContent();
        BeanUtil.copyProperties(dto, entity);
        // flag and contentType are always overwritten with these fixed values, whatever the DTO
        // held.
        entity.setFlag("3");
        entity.setContentType("2");
        if (StringUtils.isBlank(dto.getAuthor())) {
            // The author defaults to the name of the logged-in Shiro user. The cast requires the
            // subject's principal to be a ShiroDbRealm.ShiroUser.
            ShiroDbRealm.ShiroUser suser = (ShiroDbRealm.ShiroUser)SecurityUtils.getSubject().getPrincipal();
        	entity.setAuthor(suser.getName());
        }
        // A release date given in the DTO is kept, and only a blank one becomes the current date.
        // releaseSysDate below always records the time of the save.
        if (StringUtils.isBlank(dto.getReleaseDate())) {
        	entity.setReleaseDate(DateUtil.getCurDate());
        }
		entity.setReleaseSysDate(DateUtil.getCurDateTime());
        
        BeanUtil.setOptValue(entity);
        CmsContent reEntity = cmsContentDao.save(entity);
        BeanUtil.copyProperties(reEntity, dto);
        return dto;
	}
	
	@Autowired
	public void setCmsContentDao(CmsContentDao cmsContentDao) {
		this.cmsContentDao = cmsContentDao;
	}
}
