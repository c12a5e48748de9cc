/*
 * Spring Data repository for CmsArticle entities keyed by String ids, giving CRUD, paging, sorting
 * and Specification queries.
 */
package com.brisavio.cms.dao;

import com.brisavio.cms.entity.CmsArticle;

import org.springframework.data.jpa.repository.JpaSpecificationExecutor;
import org.springframework.data.repository.PagingAndSortingRepository;

public interface CmsArticleDao extends PagingAndSortingRepository<CmsArticle, String>,JpaSpecificationExecutor<CmsArticle>{
	
}
