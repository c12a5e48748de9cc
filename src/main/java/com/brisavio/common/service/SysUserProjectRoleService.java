/*
 * Wraps the DAO for user–project–role links in Spring-managed transactions that are read-only
 * unless a method overrides it, converting between the entity and its DTO with BeanUtil. Reads
 * return a page of entities or a freshly copied DTO, while save and delete run in write
 * transactions.
 */
package com.brisavio.common.service;

import com.brisavio.common.dao.system.SysUserProjectRoleDao;
import com.brisavio.common.dto.SysUserProjectRoleDTO;
import com.brisavio.common.entity.SysUserProjectRole;
import com.brisavio.common.util.BeanUtil;
import com.brisavio.common.util.DynamicSpecifications;
import com.brisavio.common.util.SearchFilter;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Page;
import org.springframework.data.jpa.domain.Specification;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

@Component
@Transactional(readOnly = true)
public class SysUserProjectRoleService {
	
	private static Logger logger = LoggerFactory.getLogger(SysUserProjectRoleService.class);
	/**
	 * Injected through the setter at the bottom, so every method assumes the container has set it
	 * before use.
	 */
	private SysUserProjectRoleDao sysUserProjectRoleDao;
	
	public Page<SysUserProjectRole> findAll(SysUserProjectRoleDTO dto){
		List<SearchFilter> filters = new ArrayList<SearchFilter>();
		// The filter list stays empty, so the only input taken from the DTO is its paging and
		// sorting via initPageable.
		Specification<SysUserProjectRole> spec = DynamicSpecifications.bySearchFilter(SearchFilter.parse(filters), SysUserProjectRole.class);
		Page<SysUserProjectRole> p =  sysUserProjectRoleDao.findAll(spec,dto.initPageable());
		return p;
	}
	
	public SysUserProjectRoleDTO findOne(String id){
		SysUserProjectRoleDTO dto = new SysUserProjectRoleDTO();
		SysUserProjectRole entity = sysUserProjectRoleDao.findOne(id);
		BeanUtil.copyProperties(entity, dto);
		return dto;
	}
	
	@Transactional(readOnly = false)
	public SysUserProjectRoleDTO save(SysUserProjectRoleDTO dto){
		SysUserProjectRole entity = new SysUserProjectRole();
		// The DTO is copied into a new entity, and the entity returned by the DAO is then copied
		// back over the same DTO, so the caller sees the values as stored.
		BeanUtil.copyProperties(dto, entity);
		SysUserProjectRole reEntity = sysUserProjectRoleDao.save(entity);
		BeanUtil.copyProperties(reEntity, dto);
		return dto;
	}
	
	@Transactional(readOnly = false)
	public void delete(String ids){
		// ids is a comma-separated list; for example "a,b" deletes a and then b, all inside this
		// one write transaction.
		for (String id :ids.split(",")) {
			sysUserProjectRoleDao.delete(id);
		}
	}
	

	@Autowired
	public void setSysUserProjectRoleDao(SysUserProjectRoleDao sysUserProjectRoleDao) {
		this.sysUserProjectRoleDao = sysUserProjectRoleDao;
	}

}
