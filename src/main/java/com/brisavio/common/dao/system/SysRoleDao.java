/*
 * Spring Data repository for SysRole keyed by String, offering CRUD, paging and Specification
 * queries.
 */
package com.brisavio.common.dao.system;

import com.brisavio.common.entity.SysRole;

import org.springframework.data.jpa.repository.JpaSpecificationExecutor;
import org.springframework.data.repository.PagingAndSortingRepository;

public interface SysRoleDao extends PagingAndSortingRepository<SysRole, String>, JpaSpecificationExecutor<SysRole>{

}
