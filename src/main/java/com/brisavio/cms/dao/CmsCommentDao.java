/*
 * Spring Data repository for CmsComment entities keyed by String ids, giving CRUD, paging, sorting
 * and Specification queries.
 */
package com.brisavio.cms.dao;

import com.brisavio.cms.entity.CmsComment;

import org.springframework.data.jpa.repository.JpaSpecificationExecutor;
import org.springframework.data.repository.PagingAndSortingRepository;

public interface CmsCommentDao extends PagingAndSortingRepository<CmsComment, String>,JpaSpecificationExecutor<CmsComment>{
	
}
