/*
 * Spring Data repository for SysLicense keyed by String id, offering CRUD, paging, sorting and
 * Specification queries.
 */
package com.brisavio.common.dao.system;

import com.brisavio.common.entity.SysLicense;

import org.springframework.data.jpa.repository.JpaSpecificationExecutor;
import org.springframework.data.repository.PagingAndSortingRepository;

public interface LicenseDao extends PagingAndSortingRepository<SysLicense, String>, JpaSpecificationExecutor<SysLicense>{

}
