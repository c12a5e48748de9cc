/*
 * Spring Data repository for CmsChannel entities keyed by String ids, giving CRUD, paging, sorting
 * and Specification queries.
 */
package com.brisavio.cms.dao;

import com.brisavio.cms.entity.CmsChannel;

import org.springframework.data.jpa.repository.JpaSpecificationExecutor;
import org.springframework.data.repository.PagingAndSortingRepository;

public interface CmsChannelDao extends PagingAndSortingRepository<CmsChannel, String>,JpaSpecificationExecutor<CmsChannel>{
	
}
