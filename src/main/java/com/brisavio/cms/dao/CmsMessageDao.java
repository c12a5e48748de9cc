/*
 * Spring Data repository for CmsMessage entities keyed by String ids, giving CRUD, paging, sorting
 * and Specification queries.
 */
package com.brisavio.cms.dao;

import com.brisavio.cms.entity.CmsMessage;

import org.springframework.data.jpa.repository.JpaSpecificationExecutor;
import org.springframework.data.repository.PagingAndSortingRepository;

public interface CmsMessageDao extends PagingAndSortingRepository<CmsMessage, String>,JpaSpecificationExecutor<CmsMessage>{
	
}
