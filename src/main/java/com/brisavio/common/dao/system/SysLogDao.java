/*
 * Spring Data repository for SysLog keyed by String, offering CRUD, paging and Specification
 * queries.
 */
package com.brisavio.common.dao.system;

import com.brisavio.common.entity.SysLog;

import org.springframework.data.jpa.repository.JpaSpecificationExecutor;
import org.springframework.data.repository.PagingAndSortingRepository;

public interface SysLogDao extends PagingAndSortingRepository<SysLog, String>, JpaSpecificationExecutor<SysLog>{

}
