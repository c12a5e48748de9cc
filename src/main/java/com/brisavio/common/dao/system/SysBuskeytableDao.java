/*
 * Spring Data repository for SysBuskeytable keyed by String, offering CRUD, paging and
 * Specification queries.
 */
package com.brisavio.common.dao.system;

import com.brisavio.common.entity.SysBuskeytable;

import org.springframework.data.jpa.repository.JpaSpecificationExecutor;
import org.springframework.data.repository.PagingAndSortingRepository;

public interface SysBuskeytableDao extends PagingAndSortingRepository<SysBuskeytable, String>, JpaSpecificationExecutor<SysBuskeytable>{

}
