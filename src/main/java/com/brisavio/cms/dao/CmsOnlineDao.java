/*
 * Spring Data repository for CmsOnline entities keyed by String ids, giving CRUD, paging, sorting
 * and Specification queries.
 */
package com.brisavio.cms.dao;

import com.brisavio.cms.entity.CmsOnline;

import org.springframework.data.jpa.repository.JpaSpecificationExecutor;
import org.springframework.data.repository.PagingAndSortingRepository;

public interface CmsOnlineDao extends PagingAndSortingRepository<CmsOnline, String>,JpaSpecificationExecutor<CmsOnline>{
	
}
