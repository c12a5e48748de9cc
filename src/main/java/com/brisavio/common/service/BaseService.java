/*
 * Shared JPA helpers: paged and unpaged JPQL queries through one injected EntityManager, and
 * per-organization sequence numbers kept in SysBuskeytable rows. The class is read-only
 * transactional by default, and getId and setId open writable transactions. The one-argument forms
 * take the organization from the first four characters of the logged-in Shiro user's orgid before
 * delegating. A paged query builds its count query from the same JPQL text and binds the same
 * named parameters to both queries.
 */
package com.brisavio.common.service;

import com.brisavio.common.entity.SysBuskeytable;
import com.brisavio.common.security.ShiroDbRealm;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.persistence.EntityManager;
import javax.persistence.LockModeType;
import javax.persistence.PersistenceContext;
import javax.persistence.Query;

import org.apache.commons.lang3.StringUtils;
import org.apache.shiro.SecurityUtils;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.PageImpl;
import org.springframework.data.domain.Pageable;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

@Component
@Transactional(readOnly = true)
public class BaseService {

	public EntityManager em;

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
	 * 查询并分页显示
	 * 
	 * @param pageable
	 * @return
	 */
	public Page query(String sql, Pageable pageable) {
		// Delegates with an empty parameter map, so the JPQL must contain no named parameters.
		return query(sql, new HashMap<String, Object>(), pageable);
	}

	/**
	 * 以命名参数查询并分页显示
	 * 
	 * @param params 参数名到值
	 * @param pageable
	 * @return
	 */
	public Page query(String sql, Map<String, Object> params, Pageable pageable) {

		Query query = em.createQuery(sql);
		for (Map.Entry<String, Object> param : params.entrySet()) {
			query.setParameter(param.getKey(), param.getValue());
		}

		Long total = 0L;

		// count查询
		String lowersql = sql.toLowerCase();
		// A query containing " group " returns one row per group, so the total is the size of the
		// full unpaged result list rather than a count query.
		if (lowersql.contains(" group ")) {
			total = new Long(query.getResultList().size());
		} else {
			// Otherwise the count query reuses everything from the first "from" onward. The index
			// is found in lowersql but cuts the original sql, so entity names keep their case.
			// Example: "select a from Org a where a.id=:id" becomes "select count (*) from Org a
			// where a.id=:id".
			StringBuilder sbcount = new StringBuilder(
					"select count (*) ");
			// 获取总数
			sbcount.append(sql.substring(lowersql.indexOf("from")));
			Query count = em.createQuery(sbcount.toString());
			for (Map.Entry<String, Object> param : params.entrySet()) {
				count.setParameter(param.getKey(), param.getValue());
			}
			total = (Long) count.getSingleResult();
		} 
		// 分页实现
		query.setFirstResult(pageable.getOffset());
		// Paging is set only after counting, so the grouped branch above counted the whole result,
		// not one page.
		query.setMaxResults(pageable.getPageSize());

		List content = query.getResultList();
		// PageImpl takes the page content, the request and the separate total for its page-count
		// arithmetic.
		return new PageImpl(content, pageable, total);
	}

	/**
	 * 查询(无分页)
	 * 
	 * @return
	 */
	public List query(String sql) {
		return em.createQuery(sql).getResultList();
	}

	/**
	 * 获取关键字，4位机构+关键字名
	 * 
	 * @param keyname
	 * @return
	 */
	@Transactional(readOnly = false)
	public String getId(String keyname) {
		// The cast requires a logged-in subject with a ShiroUser principal, and orgid must have at
		// least four characters.
		ShiroDbRealm.ShiroUser user = (ShiroDbRealm.ShiroUser) SecurityUtils.getSubject().getPrincipal();
		String orgid = user.getOrgid().toString().substring(0, 4);
		return getId(keyname, orgid);
	}

	/**
	 * 获取关键字，4位机构+关键字名（锁定该行，并发取号不重复）
	 * 
	 * @param keyname
	 * @return
	 */
	@Transactional(readOnly = false)
	public String getId(String keyname, String orgid) {
		// PESSIMISTIC_WRITE locks the matching row until the transaction ends, so concurrent
		// callers for the same keyname and orgid take numbers one after another. getSingleResult
		// throws when no row or more than one row matches.
		SysBuskeytable keytable = (SysBuskeytable) em.createQuery(
				"from SysBuskeytable a where a.keyname=:keyname and a.orgid=:orgid")
				.setParameter("keyname", keyname)
				.setParameter("orgid", orgid)
				.setLockMode(LockModeType.PESSIMISTIC_WRITE).getSingleResult();
		Long keyvalue = keytable.getKeyvalue();
		// A null stored value counts as 0, so the first number issued is 1.
		if(keyvalue == null) {
			keyvalue =0l;
		}
		keyvalue++;
		keytable.setKeyvalue(keyvalue);
		// The flush writes the new value while the row lock is still held.
		em.flush();
		String prefix = "";
		if(StringUtils.isNotBlank(keytable.getPrefix())){
			prefix = keytable.getPrefix();
		}
		Integer length = keytable.getLength();
		if(length == null) {
			length = 0;
		}
		String id = keyvalue+"";
		// Zeros fill the gap between prefix plus number and the configured length. Example: prefix
		// "A", length 6 and stored 41 give 42, zeronum 6 - 1 - 2 = 3, and "A00042". When length is
		// null or too short, zeronum is zero or negative and no zeros are added.
		int zeronum = length - prefix.length() - id.length();
		String appendzero = "";
		for(int i=0;i<zeronum;i++) {
			appendzero += "0";
		}
		id = prefix + appendzero + id;
		return id;
	}

	/**
	 * 设置关键字，4位机构+关键字名
	 * 
	 * @param keyname
	 */
	@Transactional(readOnly = false)
	public void setId(String keyname, String keyvalue) {
		// Uses the same organization lookup as getId(keyname).
		ShiroDbRealm.ShiroUser user = (ShiroDbRealm.ShiroUser) SecurityUtils.getSubject().getPrincipal();
		String orgid = user.getOrgid().toString().substring(0, 4);
		setId(keyname, orgid, keyvalue);
	}

	/**
	 * 设置关键字，4位机构+关键字名
	 * 
	 * @param keyname
	 */
	@Transactional(readOnly = false)
	public void setId(String keyname, String orgid, String keyvalue) {
		// Unlike getId, this read takes no row lock. keyvalue must parse as a Long, or the Long
		// constructor throws NumberFormatException.
		SysBuskeytable keytable = (SysBuskeytable) em.createQuery(
				"from SysBuskeytable a where a.keyname=:keyname and a.orgid=:orgid")
				.setParameter("keyname", keyname)
				.setParameter("orgid", orgid).getSingleResult();
		keytable.setKeyvalue(new Long(keyvalue));
		em.flush();
	}

}
