/*
 * Builds lookup data for UI controls: child nodes of the district tree, loaded through
 * SysDistrictDao, and a nationality map read with JPQL through the injected EntityManager. Both
 * run in read-only transactions.
 */
package com.brisavio.common.service;

import com.brisavio.common.dao.system.SysDistrictDao;
import com.brisavio.common.dto.Tree;
import com.brisavio.common.entity.SysDistrict;
import com.brisavio.common.entity.SysNationality;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

@Component
@Transactional(readOnly = true)
public class CommonService {

	private static Logger logger = LoggerFactory.getLogger(CommonService.class);

	private EntityManager em;
	
	private SysDistrictDao sysDistrictDao;

	/**
	 * 通过注解装配EntityManager
	 * 
	 * @param em
	 */
	@PersistenceContext
	public void setEntityManager(EntityManager em) {
		this.em = em;
	}

	/**
	 * 获取行政区划下拉tree
	 */
	public List<Tree> getDistrictTree(String pid) {
		// Returned as is, empty, when the DAO finds nothing.
		List<Tree> l = new ArrayList<Tree>();
		List<SysDistrict> list = null;
		if (pid == null) {
			list = sysDistrictDao.findTopDistrict();
		} else if ("00".equals(pid.subSequence(2, 4))) {
			// When the third and fourth characters of pid are "00", the pattern is the first two
			// characters, "%" and "00"; for example "110000" yields "11%00". Otherwise the first
			// four characters plus "%" are used, so "110100" yields "1101%". pid must have at
			// least four characters.
			list = sysDistrictDao.findSubDistrict(pid.substring(0, 2)+ "%00");
		} else {
			list = sysDistrictDao.findSubDistrict(pid.substring(0, 4) + "%");
		}
		if (list == null || list.size() <= 0) {
			return l;
		}
		for (SysDistrict entity : list) {
			// The parent can match its own pattern, so it is skipped. With a null pid, equals is
			// false and nothing is skipped.
			if (entity.getId().equals(pid)) {
				continue;
			}
			Tree tree = new Tree();
			tree.setId(entity.getId() + "");
			tree.setText(entity.getName());
			// 顶级和二级节点可继续展开
			if (pid == null || (pid != null && "00".equals(pid.subSequence(2, 4)))) {
				// Nodes under the top level or under a "00" parent get state closed so they show
				// as expandable; deeper nodes get no state.
				tree.setState("closed");
			} 
			l.add(tree);
		}
		return l;
	}
	
	
	/**
	 * 国籍显示类型
	 * @return
	 */
	public Map getNationalityMap() {
		// A TreeMap sorts its keys as strings, so the "" placeholder comes first and ids sort by
		// text, with "10" before "9".
		Map map = new TreeMap();
		String sql = "from SysNationality";
		map.put("", "请选择");
		List<SysNationality> list = em.createQuery(sql)
				.getResultList();
		for (SysNationality entity : list) {
			map.put(entity.getId().toString(), entity.getChinese());
		}
		return map;
	}
	
	@Autowired
	public void setSysDistrictDao(SysDistrictDao sysDistrictDao) {
		this.sysDistrictDao = sysDistrictDao;
	}
}
