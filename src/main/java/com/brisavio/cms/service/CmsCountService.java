/*
 * Keeps counters per content item in CmsCount rows keyed by content id and a type code, and lists
 * them joined with their content. getCount handles a single hit: it raises the counter of the
 * given type and of its paired type, calling updateCount for each. Type codes ending in "2" are
 * daily counters that start a fresh row on a new day. Other codes keep one running row whose count
 * only grows.
 */
package com.brisavio.cms.service;

import com.brisavio.cms.dao.CmsCountDao;
import com.brisavio.cms.dto.CmsCountDTO;
import com.brisavio.cms.entity.CmsCount;
import com.brisavio.common.service.BaseService;
import com.brisavio.common.util.BeanUtil;
import com.brisavio.common.util.DateUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Page;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

@Component
@Transactional(readOnly = true)
public class CmsCountService extends BaseService {

	private static Logger logger = LoggerFactory.getLogger(CmsCountService.class);
    private CmsCountDao cmsCountDao;
   
	public Page findAll(CmsCountDTO dto) {
		// Each result row pairs a CmsCount with its CmsContent, joined on contentid, and only
		// content with datastate "1" is included.
		StringBuilder sb = new StringBuilder("select a,b from CmsCount a, CmsContent b where b.datastate='1' and a.contentid=b.id");
		if (StringUtils.isNotBlank(dto.getTitle())) {
			sb.append(" and b.title like '%").append(StringUtils.replace(dto.getTitle(), "'", "''")).append("%'");
		}
		// 只查当前用户机构的内容
		Map<String, Object> params = new HashMap<String, Object>();
		if (StringUtils.isNotBlank(dto.getOptorg())) {
			// optorg is bound as a named parameter through the params map, while the title is
			// written into the query text with its quotes doubled.
			sb.append(" and b.optorg = :optorg");
			params.put("optorg", dto.getOptorg());
		}
		Page p = query(sb.toString(), params, dto.initPageable());
		return p;
	}
	
	public CmsCountDTO findOne(String id) {
		CmsCountDTO dto = new CmsCountDTO();
        CmsCount entity = cmsCountDao.findOne(id);
        BeanUtil.copyProperties(entity, dto);
		return dto;
	}
	
	/**
	 * Returns an empty DTO when no row matches. When several rows match it takes the first one the
	 * query returns, and the query sets no order.
	 */
	public CmsCountDTO findOne(String contentid, String type) {
		CmsCountDTO dto = new CmsCountDTO();
		StringBuilder sb = new StringBuilder("select a from CmsCount a where  a.type='");
		sb.append(StringUtils.replace(type, "'", "''")).append("' and a.contentid='");
		sb.append(StringUtils.replace(contentid, "'", "''")).append("'");
        List<CmsCount> list = query(sb.toString());
        if (list != null && list.size() > 0) {
        	BeanUtil.copyProperties(list.get(0), dto);
        }
		return dto;
	}
	
	
	@Transactional(readOnly = false)
	public CmsCountDTO save(CmsCountDTO dto) {
		CmsCount entity = new CmsCount();
        BeanUtil.copyProperties(dto, entity);
        CmsCount reEntity = cmsCountDao.save(entity);
        BeanUtil.copyProperties(reEntity, dto);
        return dto;
	}
	
	@Transactional(readOnly = false)
	public void delete(String ids) {
        for (String id : ids.split(",")) {
        	CmsCount entity = cmsCountDao.findOne(id);
        	if (entity != null) {
        		// Rows are removed from the table here, not marked with a datastate.
        		cmsCountDao.delete(entity);
        	}
        }
	}
	
	@Transactional(readOnly = false)
	public Integer getCount(String contentid, String type) {
		Integer count = 0;
		if (StringUtils.isNotBlank(type)) {
			count = updateCount(contentid, type);
			//update other countType's  "1" or "2"
			String othertype = type.substring(0, 1) + "1";
			if (type.endsWith("1"))	{
				othertype = type.substring(0, 1) + "2";
			}
			updateCount(contentid, othertype);
		}
		// Only the requested type's new count is returned; the result of the paired update is
		// discarded.
		return count;
	}
	
	@Transactional(readOnly = false)
	public Integer updateCount(String contentid, String type) {
		StringBuilder sb = new StringBuilder("select a from CmsCount a where  a.type='");
		sb.append(StringUtils.replace(type, "'", "''")).append("' and a.contentid='");
		sb.append(StringUtils.replace(contentid, "'", "''")).append("'");
		if (type.endsWith("2")) {
			// Daily types can have one row per day, so ordering by id descending makes list.get(0)
			// the row with the highest id.
			sb.append(" order by id desc");
		}
		
		List<CmsCount> list = query(sb.toString());
		//建立实体
		CmsCount entity = null;
		if (list != null && list.size() > 0) {
			entity = list.get(0);
		}
		Integer count = 0;
		// Example: an "a2" row with count 5 and an earlier period gives a new row with count 1. An
		// "a1" row with count 5 becomes 6, and its period moves to the current date.
		String period = DateUtil.getCurPlainDate();
		if (entity == null) { //不存在 , 新增
			entity = new CmsCount();			
		} else if (!type.endsWith("2") || entity.getPeriod().equals(period)) { // 同一天(日) 或 type为 总浏览量
			count = entity.getCount();
		} else { //不同天(日)  且 type不为 总浏览量
			entity = new CmsCount();
		}
		entity.setPeriod(period);
		count = count + 1;
		entity.setContentid(contentid);
		entity.setType(type);
		entity.setCount(count);
		// A new CmsCount is inserted for a first hit or a new day; otherwise the loaded row is
		// updated in place.
		cmsCountDao.save(entity);
		return count;
	}
	
	@Autowired
	public void setCmsCountDao(CmsCountDao cmsCountDao) {
		this.cmsCountDao = cmsCountDao;
	}
}
