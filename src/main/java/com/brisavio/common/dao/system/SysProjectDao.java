/*
 * Spring Data repository for SysProject keyed by String, offering CRUD, paging and Specification
 * queries.
 */
package com.brisavio.common.dao.system;

import com.brisavio.common.entity.SysProject;

import org.springframework.data.jpa.repository.JpaSpecificationExecutor;
import org.springframework.data.repository.PagingAndSortingRepository;

public interface SysProjectDao extends PagingAndSortingRepository<SysProject, String>, JpaSpecificationExecutor<SysProject>{

}
