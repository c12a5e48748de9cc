/*
 * Read queries over SysFunction for building menus. One query returns all children of a parent;
 * the others reach functions through SysRole's functionList, restricted to the given role ids.
 */
package com.brisavio.common.dao.system;

import com.brisavio.common.entity.SysFunction;

import java.util.List;

import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.PagingAndSortingRepository;

public interface SysFunctionDao extends PagingAndSortingRepository<SysFunction, String>{
	
	/**
	 * Returns every child of the parent, ordered by orderno, with no role check.
	 */
	@Query("select f from SysFunction f where f.function.id = ?1  order by f.orderno")
	public List<SysFunction> findTopFunction(String parentid);
	
	/**
	 * The role list binds to the IN clause. distinct keeps a function granted by several of the
	 * listed roles from appearing more than once.
	 */
	@Query("select distinct  f from SysRole r left join r.functionList f where f.function.id = ?1 and r.id in (?2)  order by f.orderno")
	public List<SysFunction> findByParentid(String parentid, List roleList);
	
	@Query("select distinct  f from SysRole r left join r.functionList f where  r.id in (?1)  order by f.orderno")
	public List<SysFunction> findAllbyRole(List roleList);
	
	/**
	 * Same as findByParentid but also requires onhomepage '1'.
	 */
	@Query("select distinct  f from SysRole r left join r.functionList f where f.onhomepage='1' and f.function.id = ?1 and r.id in (?2)  order by f.orderno")
	public List<SysFunction> findOnhomepageByParentid(String parentid, List roleList);
}
