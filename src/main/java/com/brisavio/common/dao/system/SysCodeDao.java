/*
 * Spring Data repository for SysCode, adding a seq-ordered full list and a list of distinct type
 * values.
 */
package com.brisavio.common.dao.system;

import com.brisavio.common.entity.SysCode;

import java.util.List;

import org.springframework.data.jpa.repository.JpaSpecificationExecutor;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.PagingAndSortingRepository;

public interface SysCodeDao extends PagingAndSortingRepository<SysCode, String>, JpaSpecificationExecutor<SysCode>{

	@Query("select a from SysCode a order by a.seq")
	public List<SysCode> findAllBySort();
	
	/**
	 * Returns each type value once, in no guaranteed order, without loading the code entities
	 * themselves.
	 */
	@Query("select distinct a.type from SysCode a ")
	public List<String> findAllType();
	
}
