/*
 * Spring Data repository for SysOrg with one aggregate query over a parent's child ids.
 */
package com.brisavio.common.dao.system;

import com.brisavio.common.entity.SysOrg;

import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.PagingAndSortingRepository;

public interface SysOrgDao extends PagingAndSortingRepository<SysOrg, String>{

	/**
	 * The maximum is taken over String ids, so it compares them as text. The query returns null
	 * when the parent has no children.
	 */
	@Query("select max(a.id) from SysOrg a where a.org.id = ?1")
	public String findMaxId(String parentId);
}
