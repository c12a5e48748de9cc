/*
 * Maintains business code types: filtered paged search, lookup, save and deletion through
 * SysBuscodeDao. It converts between SysBuscode entities and SysBuscodeDTO with BeanUtil.
 */
package com.brisavio.common.service;

import com.brisavio.common.dao.system.SysBuscodeDao;
import com.brisavio.common.dto.SysBuscodeDTO;
import com.brisavio.common.entity.SysBuscode;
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
 * 业务编码Service类.
 * 
 * 
 */
@Component
// Spring Bean的标识.
// 类中所有public函数都纳入事务管理的标识.
@Transactional(readOnly = true)
public class SysBuscodeService {

	private static Logger logger = LoggerFactory
			.getLogger(SysBuscodeService.class);

	/**
	 * Injected through setSysBuscodeDao.
	 */
	private SysBuscodeDao sysBuscodeDao;
	
	/**
	 * 分页查询
	 * 
	 * @param dto
	 * @return
	 */
	public Page<SysBuscode> findAll(SysBuscodeDTO dto) {
		String optorg = dto.getOptorg();
		// The organization filter keeps only the first four characters, so "12345678" becomes
		// "1234", the same four-character prefix BaseService.getId takes. Null or shorter values
		// pass unchanged.
		if(optorg!=null&&optorg.length()>4){
			optorg = optorg.substring(0, 4);
		}
		List<SearchFilter> filters = new ArrayList<SearchFilter>();
		// type and typename are matched with LIKE, while optorg must match exactly.
		filters.add(new SearchFilter("type", SearchFilter.Operator.LIKE, dto
				.getType()));
		filters.add(new SearchFilter("optorg", SearchFilter.Operator.EQ,
				optorg));
		filters.add(new SearchFilter("typename", SearchFilter.Operator.LIKE, 
				dto.getTypename()));
		Specification<SysBuscode> spec = DynamicSpecifications.bySearchFilter(
				SearchFilter.parse(filters), SysBuscode.class);
		// The page request comes from the DTO's initPageable.
		Page<SysBuscode> p = sysBuscodeDao.findAll(spec, dto.initPageable());
		return p;
	}
	
	
	/**
	 * 获取所有业务编码类型
	 * @return
	 */
	public List<SysBuscode> getAllBusCode() {
		// Makes the same DAO call as getAllCode.
		return sysBuscodeDao.findAllCode();
	}

	/**
	 * 获取实体
	 * @param id
	 * @return
	 */
	public SysBuscodeDTO findOne(String id) {
		// The entity from findOne is copied into a new DTO.
		SysBuscodeDTO dto = new SysBuscodeDTO();
		SysBuscode entity = sysBuscodeDao.findOne(id);
		BeanUtil.copyProperties(entity, dto);
		return dto;
	}

	/**
	 * 保存实体
	 * 
	 * @param dto
	 */
	@Transactional(readOnly = false)
	public SysBuscodeDTO save(SysBuscodeDTO dto) {
		SysBuscode entity = new SysBuscode();
		BeanUtil.copyProperties(dto, entity);
		// The DTO is copied onto a fresh entity, and BeanUtil.setOptValue runs on that entity
		// before saving.
		BeanUtil.setOptValue(entity);
		SysBuscode reEntity = sysBuscodeDao.save(entity);
		// The DTO is refreshed from the saved entity, so callers see any values assigned during
		// the save.
		BeanUtil.copyProperties(reEntity, dto);
		return dto;
	}

	/**
	 * 删除实体
	 * 
	 * @param ids
	 *            多个以逗号分隔
	 */
	@Transactional(readOnly = false)
	public void delete(String ids) {
		// Takes comma-separated ids; any id with no record is skipped.
		for (String id : ids.split(",")) {
			SysBuscode entity = sysBuscodeDao
					.findOne(id);
			if (entity != null) {
				sysBuscodeDao.delete(entity);
			}
		}
	}

	/**
	 * 获取所有业务编码类型
	 * 
	 * @return
	 */
	public List<SysBuscode> getAllCode() {
		return sysBuscodeDao.findAllCode();
	}

	/**
	 * The DAO is injected here and used by every query method above.
	 */
	@Autowired
	public void setSysBuscodeDao(SysBuscodeDao sysBuscodeDao) {
		this.sysBuscodeDao = sysBuscodeDao;
	}
}
