/*
 * Spring Data repository for SysSqlcode keyed by String, offering CRUD, paging and Specification
 * queries.
 */
package com.brisavio.common.dao.system;

import com.brisavio.common.entity.SysSqlcode;

import org.springframework.data.jpa.repository.JpaSpecificationExecutor;
import org.springframework.data.repository.PagingAndSortingRepository;

public interface SysSqlcodeDao extends PagingAndSortingRepository<SysSqlcode, String>, JpaSpecificationExecutor<SysSqlcode>{

}
