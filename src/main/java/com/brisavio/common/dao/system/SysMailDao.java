/*
 * Spring Data repository for SysMail keyed by String, offering CRUD, paging and Specification
 * queries.
 */
package com.brisavio.common.dao.system;

import com.brisavio.common.entity.SysMail;

import org.springframework.data.jpa.repository.JpaSpecificationExecutor;
import org.springframework.data.repository.PagingAndSortingRepository;

public interface SysMailDao extends PagingAndSortingRepository<SysMail, String>, JpaSpecificationExecutor<SysMail>{

}
