/*
 * Spring Data repository for SysUserProjectRole keyed by String, offering CRUD, paging and
 * Specification queries.
 */
package com.brisavio.common.dao.system;

import com.brisavio.common.entity.SysUserProjectRole;

import org.springframework.data.jpa.repository.JpaSpecificationExecutor;
import org.springframework.data.repository.PagingAndSortingRepository;

public interface SysUserProjectRoleDao extends PagingAndSortingRepository<SysUserProjectRole, String>, JpaSpecificationExecutor<SysUserProjectRole>{

}
