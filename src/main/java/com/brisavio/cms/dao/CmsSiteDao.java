/*
 * Spring Data repository for CmsSite entities keyed by String ids, with CRUD, paging, sorting and
 * Specification queries.
 */
package com.brisavio.cms.dao;

import com.brisavio.cms.entity.CmsSite;

import org.springframework.data.jpa.repository.JpaSpecificationExecutor;
import org.springframework.data.repository.PagingAndSortingRepository;

public interface CmsSiteDao extends PagingAndSortingRepository<CmsSite, String>,JpaSpecificationExecutor<CmsSite>{
	
}
