/*
 * Spring Data repository for SysUser. Its lookups by login name or busid are derived by Spring
 * Data from the method names, plus one explicit query for logins.
 */
package com.brisavio.common.dao.system;

import com.brisavio.common.entity.SysUser;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.PagingAndSortingRepository;

public interface SysUserDao extends PagingAndSortingRepository<SysUser, String>, JpaSpecificationExecutor<SysUser>{

	/**
	 * Derived query with no status check, so it also finds users whose status is not '1'.
	 */
	public SysUser findByLoginName(String loginName);
	public SysUser findByBusid(String busid);
	
	/**
	 * Both values must match exactly, and the results are paged by the given Pageable.
	 */
	public Page<SysUser> findByLoginNameAndName(String loginName, String name, Pageable pageable);
	
	/**
	 * Unlike findByLoginName, a user with any status other than '1' yields null here.
	 */
	@Query("select a from SysUser a where a.loginName = ?1 and a.status='1'")
	public SysUser findLoginUserByLoginName(String loginName);//只查询正常用户
}
