/*
 * Spring Data repository for SysMenu entities keyed by String ids, with CRUD, paging, sorting and
 * Specification queries.
 */
package com.brisavio.cms.dao;

import com.brisavio.cms.entity.SysMenu;

import org.springframework.data.jpa.repository.JpaSpecificationExecutor;
import org.springframework.data.repository.PagingAndSortingRepository;

public interface SysMenuDao extends PagingAndSortingRepository<SysMenu, String>,JpaSpecificationExecutor<SysMenu>{
	
}
