/*
 * Serves menu records through paged search by name, lookup by id, save and delete. Unlike the
 * other services here it uses no datastate flag: search applies only the name condition, and
 * delete removes rows from the database.
 */
package com.brisavio.cms.service;

import com.brisavio.cms.dao.SysMenuDao;
import com.brisavio.cms.dto.SysMenuDTO;
import com.brisavio.cms.entity.SysMenu;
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

/**
 * 
 * Title: SysMenu 
 * @ClassName: SysMenuService 
 */
@Component
@Transactional(readOnly = true)
public class SysMenuService {
	private static Logger logger = LoggerFactory.getLogger(SysMenuService.class);

	private SysMenuDao sysMenuDao;

	/**
	 * 
	 * 条件查询
	 * 
	 * @param sysMenudto
	 * @return
	 */
	public Page<SysMenu> findAll(SysMenuDTO sysMenudto) {
		List<SearchFilter> filters = new ArrayList<SearchFilter>();
		filters.add(new SearchFilter("name", SearchFilter.Operator.LIKE, sysMenudto.getName()));
		Specification<SysMenu> spec = DynamicSpecifications.bySearchFilter(SearchFilter.parse(filters), SysMenu.class);
		// Paging and sorting come from the DTO's initPageable.
		Page<SysMenu> p = sysMenuDao.findAll(spec, sysMenudto.initPageable());
		return p;
	}

	/**
	 * 查询
	 * @param id
	 * @return
	 */
	public SysMenuDTO findOne(String id) {
		SysMenuDTO dto = new SysMenuDTO();
		SysMenu entity = sysMenuDao.findOne(id);
		BeanUtil.copyProperties(entity, dto);
		return dto;
	}

	/**
	 * 保存
	 * @param dto
	 * @return
	 */
	@Transactional(readOnly = false)
	public SysMenuDTO save(SysMenuDTO dto) {
		SysMenu entity = new SysMenu();
		// Save calls no setOptValue and stamps no dates, so the entity holds only what was copied
		// from the DTO.
		BeanUtil.copyProperties(dto, entity);
		SysMenu reEntity = sysMenuDao.save(entity);
		BeanUtil.copyProperties(reEntity, dto);
		return dto;
	}

	@Transactional(readOnly = false)
	public void delete(String ids) {
		// Each comma-separated id is loaded first and deleted only if a row exists, so unknown ids
		// are ignored rather than raising an error.
		for (String id : ids.split(",")) {
			SysMenu entity = sysMenuDao.findOne(id);
			if(entity !=null){
				sysMenuDao.delete(entity);
			}
		}
	}

	/**
	 * Spring injects the DAO through this setter.
	 */
	@Autowired
	public void setSysMenuDao(SysMenuDao sysMenuDao) {
		this.sysMenuDao = sysMenuDao;
	}

}
