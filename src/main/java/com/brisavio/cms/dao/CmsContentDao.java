/*
 * Spring Data repository for CmsContent keyed by String ids; besides CRUD, paging and
 * Specification queries, it pages contents filed under the direct child columns of a given column,
 * not under that column itself.
 */
package com.brisavio.cms.dao;

import com.brisavio.cms.entity.CmsContent;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.PagingAndSortingRepository;

public interface CmsContentDao extends PagingAndSortingRepository<CmsContent, String>,JpaSpecificationExecutor<CmsContent>{

	@Query("select a from CmsContent a,CmsColumn b where a.columnId = b.id and b.column.id = ?1")
	public Page<CmsContent> findAllByParentid(String columnId, Pageable pageable);
}
