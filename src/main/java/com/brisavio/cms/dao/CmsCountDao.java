/*
 * Spring Data repository for CmsCount entities keyed by String ids, with CRUD, paging, sorting and
 * Specification queries.
 */
package com.brisavio.cms.dao;

import com.brisavio.cms.entity.CmsCount;

import org.springframework.data.jpa.repository.JpaSpecificationExecutor;
import org.springframework.data.repository.PagingAndSortingRepository;

public interface CmsCountDao extends PagingAndSortingRepository<CmsCount, String>,JpaSpecificationExecutor<CmsCount>{
	
}
