/*
 * Spring Data repository for SysTask keyed by String, offering CRUD, paging and Specification
 * queries.
 */
package com.brisavio.common.dao.system;

import com.brisavio.common.entity.SysTask;

import org.springframework.data.jpa.repository.JpaSpecificationExecutor;
import org.springframework.data.repository.PagingAndSortingRepository;

public interface SysTaskDao extends PagingAndSortingRepository<SysTask, String>, JpaSpecificationExecutor<SysTask>{

}
