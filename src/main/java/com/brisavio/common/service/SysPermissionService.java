/*
 * Reads and writes permission records through SysPermissionDao: paging, loading one record,
 * saving, deleting by a comma list, and building a map from id to title. Unlike the other services
 * here, there is no datastate filter and no soft delete; delete passes each id straight to the
 * DAO.
 */
package com.brisavio.common.service;

import com.brisavio.common.dao.system.SysPermissionDao;
import com.brisavio.common.dto.SysPermissionDTO;
import com.brisavio.common.entity.SysPermission;
import com.brisavio.common.util.BeanUtil;
import com.brisavio.common.util.DynamicSpecifications;
import com.brisavio.common.util.SearchFilter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Page;
import org.springframework.data.jpa.domain.Specification;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

/**
 * @ClassName: SysPermissionService
 */
@Component
@Transactional(readOnly = true)
public class SysPermissionService {

	private static Logger logger = LoggerFactory
			.getLogger(SysPermissionService.class);

	private SysPermissionDao sysPermissionDao;

	/**
	 * 分页条件查询
	 * 
	 * @param dto
	 * @return
	 */
	public Page<SysPermission> findAll(SysPermissionDTO dto) {
		// The filter list stays empty, so the specification puts no condition on the query.
		// findAll pages over every permission using only the DTO's paging settings.
		List<SearchFilter> filters = new ArrayList<SearchFilter>();

		Specification<SysPermission> spec = DynamicSpecifications
				.bySearchFilter(SearchFilter.parse(filters),
						SysPermission.class);
		Page<SysPermission> p = sysPermissionDao.findAll(spec, dto.initPageable());
		return p;
	}

	public SysPermissionDTO findOne(String id) {
		SysPermissionDTO dto = new SysPermissionDTO();
		SysPermission entity = sysPermissionDao.findOne(id);

		BeanUtil.copyProperties(entity, dto);

		return dto;
	}

	/**
	 * 保存或修改
	 * 
	 * @param dto
	 * @return
	 */
	@Transactional(readOnly = false)
	public SysPermissionDTO save(SysPermissionDTO dto) {
		SysPermission entity = new SysPermission();
		BeanUtil.copyProperties(dto, entity);

		SysPermission reEntity = sysPermissionDao.save(entity);

		BeanUtil.copyProperties(reEntity, dto);

		return dto;
	}

	/**
	 * 
	 * @param ids
	 *            可能是多个，用,号分隔
	 */
	@Transactional(readOnly = false)
	public void delete(String ids) {
		for (String id : ids.split(",")) {
			// Ids are not looked up first. Each piece of the comma split goes directly to
			// delete(id), including an empty piece such as the one "a,,b" produces.
			sysPermissionDao.delete(id);
		}
	}

	public Map getPermissionMap() {
		// A TreeMap keeps the entries sorted by permission id. Each id maps to its title, and a
		// later row with the same id would replace the earlier one.
		Map map = new TreeMap();
		Iterator<SysPermission> it = sysPermissionDao.findAll().iterator();
		while (it.hasNext()) {
			SysPermission p = it.next();
			map.put(p.getId(), p.getTitle());
		}
		return map;
	}

	@Autowired
	public void setSysPermissionDao(SysPermissionDao sysPermissionDao) {
		this.sysPermissionDao = sysPermissionDao;

	}

}
