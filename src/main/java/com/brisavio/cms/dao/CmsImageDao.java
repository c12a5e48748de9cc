/*
 * Spring Data repository for CmsImage entities keyed by String ids, with CRUD, paging, sorting and
 * Specification queries.
 */
package com.brisavio.cms.dao;

import com.brisavio.cms.entity.CmsImage;

import org.springframework.data.jpa.repository.JpaSpecificationExecutor;
import org.springframework.data.repository.PagingAndSortingRepository;

public interface CmsImageDao extends PagingAndSortingRepository<CmsImage, String>,JpaSpecificationExecutor<CmsImage>{
	
}
