/*
 * Spring Data repository for SysNationality keyed by String, offering CRUD, paging and
 * Specification queries.
 */
package com.brisavio.common.dao.system;

import com.brisavio.common.entity.SysNationality;

import org.springframework.data.jpa.repository.JpaSpecificationExecutor;
import org.springframework.data.repository.PagingAndSortingRepository;

public interface SysNationalityDao extends PagingAndSortingRepository<SysNationality, String>, JpaSpecificationExecutor<SysNationality>{

}
