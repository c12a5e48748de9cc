/*
 * Spring Data repository for SysBuscode with String ids. It adds one query that loads every row.
 */
package com.brisavio.common.dao.system;

import com.brisavio.common.entity.SysBuscode;

import java.util.List;

import org.springframework.data.jpa.repository.JpaSpecificationExecutor;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.PagingAndSortingRepository;

public interface SysBuscodeDao extends PagingAndSortingRepository<SysBuscode, String>, JpaSpecificationExecutor<SysBuscode>{

	/**
	 * Unfiltered and unordered, so it returns the whole table in whatever order the database
	 * chooses.
	 */
	@Query("select a from SysBuscode a")
	public List<SysBuscode> findAllCode();
}
