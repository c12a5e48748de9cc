/*
 * Spring Data repository for SysDistrict, with queries that select districts by the pattern of
 * their String ids.
 */
package com.brisavio.common.dao.system;

import com.brisavio.common.entity.SysDistrict;

import java.util.List;

import org.springframework.data.jpa.repository.JpaSpecificationExecutor;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.PagingAndSortingRepository;

public interface SysDistrictDao extends PagingAndSortingRepository<SysDistrict, String>, JpaSpecificationExecutor<SysDistrict>{

	/**
	 * Matches only ids ending in "0000", ordered by id.
	 */
	@Query("select a from SysDistrict a where a.id like '%0000'  order by a.id")
	public List<SysDistrict> findTopDistrict();
	
	/**
	 * The argument is used directly as the LIKE pattern, so the caller must include the wildcard
	 * itself; for example, "3201%" matches every id starting with 3201.
	 */
	@Query("select a from SysDistrict a where a.id like ?1 order by a.id")
	public List<SysDistrict> findSubDistrict(String id);
}
