/*
 * Spring Data repository for CmsLink entities keyed by String ids, with CRUD, paging, sorting and
 * Specification queries.
 */
package com.brisavio.cms.dao;

import com.brisavio.cms.entity.CmsLink;

import org.springframework.data.jpa.repository.JpaSpecificationExecutor;
import org.springframework.data.repository.PagingAndSortingRepository;

public interface CmsLinkDao extends PagingAndSortingRepository<CmsLink, String>,JpaSpecificationExecutor<CmsLink>{
	
}
