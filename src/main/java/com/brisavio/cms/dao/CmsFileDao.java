/*
 * Spring Data repository for CmsFile entities keyed by String ids, with CRUD, paging, sorting and
 * Specification queries.
 */
package com.brisavio.cms.dao;

import com.brisavio.cms.entity.CmsFile;

import org.springframework.data.jpa.repository.JpaSpecificationExecutor;
import org.springframework.data.repository.PagingAndSortingRepository;

public interface CmsFileDao extends PagingAndSortingRepository<CmsFile, String>,JpaSpecificationExecutor<CmsFile>{
	
}
