/*
 * Manages file records attached to content items. It lists the files of one content item, reads,
 * saves and deletes single records, and finds the next sequence number. Queries are HQL strings
 * run through the inherited query method, with single quotes in the content id doubled so the id
 * stays inside its literal.
 */
package com.brisavio.cms.service;

import com.brisavio.cms.dao.CmsContentDao;
import com.brisavio.cms.dao.CmsFileDao;
import com.brisavio.cms.dto.CmsFileDTO;
import com.brisavio.cms.entity.CmsFile;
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
public class CmsFileService extends BaseService {

	private CmsFileDao cmsFileDao;
    private CmsContentDao cmsContentDao;
   
	public List<CmsFileDTO> findAll(CmsFileDTO fileDto) {
		List<CmsFileDTO> list = new ArrayList<CmsFileDTO>();
		// A blank content id returns an empty list without querying.
		if (StringUtils.isNotBlank(fileDto.getContentId())) {
			StringBuilder sb = new StringBuilder("select a from CmsFile a where a.contentId='");
			sb.append(StringUtils.replace(fileDto.getContentId(), "'", "''")).append("'");
			List<CmsFile> fileList = query(sb.toString());
			CmsFileDTO dto = new CmsFileDTO();
			for (CmsFile entity : fileList) {
		        // Each entity gets a fresh DTO. Reusing one object would leave every list element
		        // holding the last row's values.
		        dto = new CmsFileDTO();
		        BeanUtil.copyProperties(entity, dto);
		        list.add(dto);
			}
		    return list;
		}
		return list;
	}
	
	public CmsFileDTO findOne(String id) {
		CmsFileDTO dto = new CmsFileDTO();
        CmsFile entity = cmsFileDao.findOne(id);
        BeanUtil.copyProperties(entity, dto);
		return dto;
	}
	
	@Transactional(readOnly = false)
	public void delete(String ids) {
        for (String id : ids.split(",")) {
        	CmsFile entity = cmsFileDao.findOne(id);
        	if (entity != null) {
        		// Records are deleted from the table, and ids with no record are skipped.
        		cmsFileDao.delete(entity);
        	}
        }
	}
	
	@Transactional(readOnly = false)
	public CmsFileDTO saveFile(CmsFileDTO dto) {
		CmsFile entity = new CmsFile();
        BeanUtil.copyProperties(dto, entity);
        CmsFile reEntity = cmsFileDao.save(entity);
        BeanUtil.copyProperties(reEntity, dto);
        return dto;
	}
	
	/**
	 * max(seq) returns one row holding null when the item has no files, which leaves the result at
	 * 1. A maximum of 4 gives 5. The value is parsed from its text form, so this works with any
	 * numeric type max returns.
	 */
	public Integer getMaxSeq(String contentId) {
		Integer maxSeq = 1;
		StringBuilder sb = new StringBuilder("select max(a.seq) from CmsFile a where a.contentId='");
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
	public void setCmsFileDao(CmsFileDao cmsFileDao) {
		this.cmsFileDao = cmsFileDao;
	}
}
