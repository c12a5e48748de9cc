/*
 * Spring Data repository for SysPermission keyed by String, offering CRUD, paging and
 * Specification queries.
 */
package com.brisavio.common.dao.system;

import com.brisavio.common.entity.SysPermission;

import org.springframework.data.jpa.repository.JpaSpecificationExecutor;
import org.springframework.data.repository.PagingAndSortingRepository;

public interface SysPermissionDao extends PagingAndSortingRepository<SysPermission, String>, JpaSpecificationExecutor<SysPermission>{

}
