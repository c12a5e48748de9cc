/*
 * Manages image records attached to content items, in the same way as the file records. It lists
 * the images of one content item, reads, saves and deletes single records, and finds the next
 * image sequence number. The HQL strings are passed to the inherited query method, with single
 * quotes in the content id doubled.
 */
package com.brisavio.cms.service;

import com.brisavio.cms.dao.CmsContentDao;
import com.brisavio.cms.dao.CmsImageDao;
import com.brisavio.cms.dto.CmsImageDTO;
import com.brisavio.cms.entity.CmsImage;
import com.brisavio.common.service.BaseService;
import com.brisavio.common.util.BeanUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

@Component
@Transactional(readOnly = true)
public class CmsImageService extends BaseService {

	private CmsImageDao cmsImageDao;
    private CmsContentDao cmsContentDao;
   
	public List<CmsImageDTO> findAll(CmsImageDTO imageDto) {
		List<CmsImageDTO> list = new ArrayList<CmsImageDTO>();
		// Without a content id, no query runs and the returned list is empty.
		if (StringUtils.isNotBlank(imageDto.getContentId())) {
			StringBuilder sb = new StringBuilder("select a from CmsImage a where a.contentId='");
			sb.append(StringUtils.replace(imageDto.getContentId(), "'", "''")).append("'");
			List<CmsImage> imageList = query(sb.toString());
			CmsImageDTO dto = new CmsImageDTO();
			for (CmsImage entity : imageList) {
		        // Each image gets its own DTO, so list elements do not share state.
		        dto = new CmsImageDTO();
		        BeanUtil.copyProperties(entity, dto);
		        list.add(dto);
			}
		    return list;
		}
		return list;
	}
	
	public CmsImageDTO findOne(String id) {
		CmsImageDTO dto = new CmsImageDTO();
        CmsImage entity = cmsImageDao.findOne(id);
        BeanUtil.copyProperties(entity, dto);
		return dto;
	}
	
	@Transactional(readOnly = false)
	public void delete(String ids) {
        for (String id : ids.split(",")) {
        	CmsImage entity = cmsImageDao.findOne(id);
        	if (entity != null) {
        		// Deletion removes the row outright, and ids that find nothing are ignored.
        		cmsImageDao.delete(entity);
        	}
        }
	}
	
	@Transactional(readOnly = false)
	public CmsImageDTO saveImage(CmsImageDTO dto) {
		CmsImage entity = new CmsImage();
        BeanUtil.copyProperties(dto, entity);
        CmsImage reEntity = cmsImageDao.save(entity);
        BeanUtil.copyProperties(reEntity, dto);
        return dto;
	}
	
	/**
	 * Next position for a new image of this content. With no images, max(seq) comes back as a
	 * single null, so the answer stays 1. With seq values 1, 2 and 3 the answer is 4. The value is
	 * read through toString, so it does not matter which numeric type max yields.
	 */
	public Integer getMaxSeq(String contentId) {
		Integer maxSeq = 1;
		StringBuilder sb = new StringBuilder("select max(a.seq) from CmsImage a where a.contentId='");
		sb.append(StringUtils.replace(contentId, "'", "''")).append("'");
		List list = query(sb.toString());
		if (list != null && list.size() > 0 && list.get(0) != null) {
			maxSeq = new Integer(list.get(0).toString()) + 1;
		}
		return maxSeq;
	}
	
	@Autowired
	public void setCmsContentDao(CmsContentDao cmsContentDao) {
		this.cmsContentDao = cmsContentDao;
	}
	
	@Autowired
	public void setCmsImageDao(CmsImageDao cmsImageDao) {
		this.cmsImageDao = cmsImageDao;
	}
}
