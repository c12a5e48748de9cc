/*
 * Spring Data repository for SysBuscodelist rows, with two list queries both sorted by seq.
 */
package com.brisavio.common.dao.system;

import com.brisavio.common.entity.SysBuscodelist;

import java.util.List;

import org.springframework.data.jpa.repository.JpaSpecificationExecutor;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.PagingAndSortingRepository;

public interface SysBuscodelistDao extends PagingAndSortingRepository<SysBuscodelist, String>, JpaSpecificationExecutor<SysBuscodelist>{

	@Query("select a from SysBuscodelist a order by a.seq")
	public List<SysBuscodelist> findAllBusCodelist();
	
	/**
	 * Returns only rows whose optorg is '0', whereas findAllBusCodelist above returns every org's
	 * rows in the same seq order.
	 */
	@Query("select a from SysBuscodelist a where optorg='0' order by a.seq")
	public List<SysBuscodelist> findAllCommBusCodelist();
}
