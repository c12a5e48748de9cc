/*
 * Spring Data repository for CmsColumn entities keyed by String ids; besides CRUD, paging and
 * Specification queries, it lists the direct children of one column.
 */
package com.brisavio.cms.dao;

import com.brisavio.cms.entity.CmsColumn;

import java.util.List;

import org.springframework.data.jpa.repository.JpaSpecificationExecutor;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.PagingAndSortingRepository;

public interface CmsColumnDao extends PagingAndSortingRepository<CmsColumn, String>,JpaSpecificationExecutor<CmsColumn>{
	
	@Query("select f from CmsColumn f where f.column.id = ?1")
	public List<CmsColumn> findByParentid(String parentid);
	
}
