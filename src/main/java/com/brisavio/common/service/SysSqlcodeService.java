/*
 * Stores code-list definitions and expands them into ready-made choice maps. Each SysSqlcode row
 * carries a type and an HQL query, and the no-argument findAll runs every stored query through the
 * injected EntityManager. It returns one sorted map per type that maps codes to names, headed by a
 * placeholder entry. The remaining methods are plain paging, lookup, save and delete operations on
 * the repository, with writes in read-write transactions.
 */
package com.brisavio.common.service;

import com.brisavio.common.dao.system.SysSqlcodeDao;
import com.brisavio.common.dto.SysSqlcodeDTO;
import com.brisavio.common.entity.SysSqlcode;
import com.brisavio.common.util.BeanUtil;
import com.brisavio.common.util.DynamicSpecifications;
import com.brisavio.common.util.SearchFilter;
import com.brisavio.common.util.SearchFilter.Operator;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Page;
import org.springframework.data.jpa.domain.Specification;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

/**
 * 代码配置服务功能
 */
@Component
@Transactional(readOnly = true)
public class SysSqlcodeService {
	private static Logger logger = LoggerFactory.getLogger(SysSqlcodeService.class);
	
	private SysSqlcodeDao sysSqlcodeDao;
	private EntityManager em;
	@PersistenceContext
	public void setEntityManager(EntityManager em) {
		this.em = em;
	}
	
	/**
	 * 分页列表数据
	 */
	public Page<SysSqlcode> findAll(SysSqlcodeDTO sysSqlcodedto) {
		List<SearchFilter> filters = new ArrayList<SearchFilter>();
		// Both the type and the type name are matched with LIKE, and the filter utilities decide
		// how empty criteria are handled.
		filters.add(new SearchFilter("type", Operator.LIKE, sysSqlcodedto.getType()));
		filters.add(new SearchFilter("typename", Operator.LIKE, sysSqlcodedto.getTypename()));
		Specification<SysSqlcode> spec = DynamicSpecifications.bySearchFilter(SearchFilter.parse(filters), SysSqlcode.class);
		
		Page<SysSqlcode> p = sysSqlcodeDao.findAll(spec, sysSqlcodedto.initPageable());
		return p;
	}
	
	/**
	 * 获取代码列表数据
	 * @return
	 */
	public Map findAll() {
		Map remap = new TreeMap();
		// Loads every definition without paging, then runs one further query per definition, so
		// the cost grows with the number of stored types.
		List<SysSqlcode> list = em.createQuery("from SysSqlcode").getResultList();
		for (int i=0;i<list.size();i++) {
			SysSqlcode sqlcode = list.get(i);
			String hql = sqlcode.getHql();
			// The stored HQL must select at least two columns. Each row is cast to Object[], so a
			// single-column query throws ClassCastException.
			List codeList = em.createQuery(hql).getResultList();
			Map map = new TreeMap();
            // The empty key sorts first in the TreeMap, so this placeholder leads each list. A
            // code whose first column is empty would replace it.
            map.put("", "\u8bf7\u9009\u62e9");
            for (int j =0;j<codeList.size();j++) {
            	Object obj[]= (Object[])codeList.get(j);
            	// Columns 0 and 1 become the code and its label through String.valueOf, so null
            	// values become the text null. Duplicate codes keep the last label.
            	map.put(String.valueOf(obj[0]), String.valueOf(obj[1]));
            }
            // Maps are keyed by type in sorted order, and a repeated type keeps the map from the
            // later definition.
            remap.put(sqlcode.getType(), map);
		}
		return remap;
	}
	
	/**
	 * 根据id获取代码配置信息
	 * @param id
	 * @return
	 */
	public SysSqlcodeDTO findOne(String id) {
		SysSqlcodeDTO dto = new SysSqlcodeDTO();
		SysSqlcode entity = sysSqlcodeDao.findOne(id);
		BeanUtil.copyProperties(entity, dto);
		return dto;
	}
	
	@Transactional(readOnly = false)
	public SysSqlcodeDTO save(SysSqlcodeDTO dto) {
		SysSqlcode entity = new SysSqlcode();
		// A new entity is filled from the DTO, including any id it carries, and the saved state is
		// copied back.
		BeanUtil.copyProperties(dto, entity);
		SysSqlcode reEntity = sysSqlcodeDao.save(entity);
		BeanUtil.copyProperties(reEntity, dto);
		return dto;
	}
	
	@Transactional(readOnly = false)
	public void delete(String ids) {
		// Splits the comma-separated ids and silently skips any id that no longer exists.
		for (String id : ids.split(",")) {
			SysSqlcode entity = sysSqlcodeDao.findOne(id);
			if (entity != null) {
				sysSqlcodeDao.delete(entity);
			}
		}
	}
	
	@Autowired
	public void setSysSqlcodeDao(SysSqlcodeDao sysSqlcodeDao) {
		this.sysSqlcodeDao = sysSqlcodeDao;
	}
}
