/*
 * Builds organisation trees and saves and deletes organisations whose string ids are derived from
 * their parent's id (see save). getOrgList turns every org into a Tree node. getRightOrgList loads
 * only the current Shiro user's org and the orgs whose ids start with that org's id. save creates
 * the next child id from orgDao.findMaxId, links the parent and returns the stored org as a Tree
 * node. Unlike the mail and project services, delete removes rows outright.
 */
package com.brisavio.common.service;

import com.brisavio.common.dao.system.SysOrgDao;
import com.brisavio.common.dto.SysOrgDTO;
import com.brisavio.common.dto.Tree;
import com.brisavio.common.entity.SysOrg;
import com.brisavio.common.security.ShiroDbRealm;
import com.brisavio.common.util.BeanUtil;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.apache.commons.lang3.StringUtils;
import org.apache.shiro.SecurityUtils;
import org.apache.shiro.subject.Subject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

/**
 * @ClassName: SysOrgService
 */
@Component
@Transactional(readOnly = true)
public class SysOrgService {

	private static Logger logger = LoggerFactory.getLogger(SysOrgService.class);

	private SysOrgDao orgDao;

	/**
	 * Injected through setEntityManager and used only by getRightOrgList for its JPQL prefix
	 * query.
	 */
	private EntityManager em;

	@PersistenceContext
	public void setEntityManager(EntityManager em) {
		this.em = em;
	}

	public List<Tree> getOrgList() {
		List<Tree> l = new ArrayList<Tree>();

		List<SysOrg> list = (List<SysOrg>) orgDao.findAll();

		if (list != null && list.size() > 0) {
			for (SysOrg org : list) {
				Tree tree = new Tree();
				// Each org becomes a node. Parent id and name are filled in only when a parent
				// with a non blank id exists, so root orgs come out without a pid.
				tree.setId(org.getId() + "");
				tree.setText(org.getName());
				if (org.getOrg() != null
						&& StringUtils.isNotBlank(org.getOrg().getId())) {
					tree.setPid(org.getOrg().getId());
					tree.setPname(org.getOrg().getName());
				}

				l.add(tree);
			}

		} else
			return l;

		return l;

	}

	public List<Tree> getRightOrgList(String pid) {
		List<Tree> l = new ArrayList<Tree>();
		// Only a call with a null or empty pid loads data; any other pid gets an empty list.
		if (pid != null && !"".equals(pid))
			return l;

		Subject currentUser = SecurityUtils.getSubject();
		ShiroDbRealm.ShiroUser suser = (ShiroDbRealm.ShiroUser) currentUser.getPrincipal();

		// The id is matched by prefix. For a user orgid of "11" the pattern is "11%", which
		// matches "11", "1101", "110102" and so on: the user's org and, given how save forms ids,
		// its descendants.
		String orgsql = "from SysOrg a where a.id like :orgid";

		List<SysOrg> list = em.createQuery(orgsql)
				.setParameter("orgid", suser.getOrgid() + "%")
				.getResultList();

		if (list != null && list.size() > 0) {
			for (SysOrg entity : list) {
				Tree tree = new Tree();
				tree.setId(entity.getId() + "");
				tree.setText(entity.getName());
				tree.setState("closed");
				if (entity.getOrg() != null) {
					tree.setPid(entity.getOrg().getId() + "");
					tree.setPname(entity.getOrg().getName());
				}

				l.add(tree);
			}

		} else
			return l;

		return l;

	}

	/**
	 * 获取组织机构列表
	 * 
	 * @return
	 */
	public List<SysOrg> getAllOrg() {
		return (List<SysOrg>) orgDao.findAll();
	}

	public SysOrgDTO findOne(String id) {
		SysOrgDTO dto = new SysOrgDTO();
		SysOrg entity = orgDao.findOne(id);

		BeanUtil.copyProperties(entity, dto);
		// The org must exist. The root org has no parent org.
		if (entity.getOrg() != null)
			dto.setParentid(entity.getOrg().getId());

		return dto;
	}

	/**
	 * Returns an empty string rather than null when no org has the id.
	 */
	public String getNameById(String id) {
		String name = "";
		SysOrg entity = orgDao.findOne(id);
		if (entity != null)
			name = entity.getName();

		return name;
	}

	@Transactional(readOnly = false)
	public Tree save(SysOrgDTO dto) {
		SysOrg entity = new SysOrg();
		BeanUtil.copyProperties(dto, entity);

		// 生成新id
		if (StringUtils.isBlank(entity.getId())) {
			// Example: for parent "11", a null result from findMaxId gives "1101". If it returns
			// "1103", that text is read as a Long and incremented to "1104". A non-numeric value
			// makes new Long throw NumberFormatException.
			String maxid = orgDao.findMaxId(dto.getParentid());
			String id = "0";
			if (maxid == null)
				id = dto.getParentid() + "01";
			else
				id = (new Long(maxid)) + 1 + "";

			entity.setId(id);
		}
		// The parent is looked up again from parentid; the root org has none.
		entity.setOrg(orgDao.findOne(dto.getParentid()));
		SysOrg reEntity = orgDao.save(entity);

		// The returned Tree carries the saved id, the name and the parent, so the caller can place
		// the new or changed node.
		Tree t = new Tree();
		t.setId(reEntity.getId() + "");
		t.setText(reEntity.getName());
		if (reEntity.getOrg() != null) {
			t.setPid(reEntity.getOrg().getId() + "");
			t.setPname(reEntity.getOrg().getName());
		}
		return t;
	}

	/**
	 * 
	 * @param ids
	 *            可能是多个，用,号分隔
	 */
	@Transactional(readOnly = false)
	public void delete(String ids) {
		// Each id in the comma list is looked up and removed with a hard delete; ids with no row
		// are skipped.
		for (String id : ids.split(",")) {
			SysOrg entity = orgDao.findOne(id);
			if (entity != null)
				orgDao.delete(entity);
		}
	}

	@Autowired
	public void setOrgDao(SysOrgDao orgDao) {
		this.orgDao = orgDao;

	}

}
