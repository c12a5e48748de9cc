/*
 * Manages CMS columns, a tree in which each CmsColumn points to its parent, mostly scoped to the
 * current user's top organization: paged search, loading into DTOs, next-code lookup, saving,
 * batch delete, flat Tree lists for display and recursive descendant lookup. Many reads are JPQL
 * strings run through the query methods inherited from BaseService, with single quotes doubled in
 * caller-given values. The tree builders collect columns and their ancestors in an id-keyed
 * TreeMap, then emit one Tree node per column. The DAO arrives through the autowired setter; reads
 * share a read-only transaction while save and delete open a writable one.
 */
package com.brisavio.cms.service;

import com.brisavio.cms.dao.CmsColumnDao;
import com.brisavio.cms.dto.CmsColumnDTO;
import com.brisavio.cms.entity.CmsColumn;
import com.brisavio.common.dto.Tree;
import com.brisavio.common.security.ShiroDbRealm;
import com.brisavio.common.service.BaseService;
import com.brisavio.common.util.BeanUtil;
import com.brisavio.common.util.CommonUtil;
import com.brisavio.common.util.DynamicSpecifications;
import com.brisavio.common.util.SearchFilter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.apache.commons.lang3.StringUtils;
import org.apache.shiro.SecurityUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Page;
import org.springframework.data.jpa.domain.Specification;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

@Component
@Transactional(readOnly = true)
public class CmsColumnService extends BaseService{

	private  static Logger logger = LoggerFactory.getLogger(CmsColumnService.class);

	/**
	 * Null until the autowired setter runs.
	 */
	private CmsColumnDao cmsColumnDao;

	public  Page<CmsColumn> findAll(CmsColumnDTO cmsColumndto){
		List<SearchFilter> filters = new ArrayList<SearchFilter>();
		filters.add(new SearchFilter("name", SearchFilter.Operator.LIKE,cmsColumndto.getName()));
		// Only the name filter is applied; paging and sort order come from the DTO's own page
		// request.
		Specification<CmsColumn> spec = DynamicSpecifications.bySearchFilter(SearchFilter.parse(filters), CmsColumn.class);
		Page<CmsColumn> p = cmsColumnDao.findAll(spec, cmsColumndto.initPageable());
		return p;
	}

	/**
	 * The id must name an existing column, because the loaded entity is read without a null check.
	 * The parent is held as an object on the entity, so its id is copied into the DTO by hand.
	 */
	public CmsColumnDTO findOne(String id){
		CmsColumnDTO dto = new CmsColumnDTO();
		CmsColumn entity = cmsColumnDao.findOne(id);
		BeanUtil.copyProperties(entity,dto);
		if(entity.getColumn() != null) dto.setParentId(entity.getColumn().getId());
		return dto;
	}

	public CmsColumn findOneByCode(String code,String orgId){
		CmsColumn entity = null;
		StringBuilder sb = new StringBuilder("select a from CmsColumn a where a.code='");
		// Doubling single quotes keeps each value inside its JPQL string literal, so a code a'b is
		// written as 'a''b'. Returns the first match, or null when none.
		sb.append(StringUtils.replace(code, "'", "''")).append("' and a.orgId='").append(StringUtils.replace(orgId, "'", "''")).append("'");
		List<CmsColumn> list = query(sb.toString());
		if(list != null && list.size()>0){
			entity = list.get(0);
		}
		return entity;
	}

	/**
	 * The next code is the highest code in the current top org plus one, for example 157 gives
	 * 158 and 999 gives 1000, the codes compared as numbers. It is 100 when the org has no columns.
	 */
	public Integer getMaxCode(){
		Integer maxCode = 100;
		StringBuilder sb = new StringBuilder("select max(cast(a.code as integer)) from CmsColumn a where a.orgId='");
		sb.append(CommonUtil.getCurTopOrgId()).append("'");
		List list = query(sb.toString());
		// A max over no rows still returns one row whose value is null, so the third check is what
		// keeps the default.
		if(list != null && list.size()>0 && list.get(0)!=null){
			maxCode = new Integer(list.get(0).toString())+1;
		}
		return maxCode;
	}

	@Transactional(readOnly = false)
	public CmsColumnDTO save(CmsColumnDTO dto){
		CmsColumn entity = new CmsColumn();
		BeanUtil.copyProperties(dto,entity);
		// An unknown parent id gives a null parent, making the column top level.
		entity.setColumn(cmsColumnDao.findOne(dto.getParentId()));//父栏目
		entity.setOrgId(CommonUtil.getCurTopOrgId());
		CmsColumn reEntity = cmsColumnDao.save(entity);
		// Copies back the saved state, including any id assigned on insert, then restores parentId
		// from the parent object.
		BeanUtil.copyProperties(reEntity,dto);
		if(reEntity.getColumn() != null) dto.setParentId(reEntity.getColumn().getId());
		return dto;
	}
	@Transactional(readOnly = false)
	public void delete(String ids) {
		for (String id : ids.split(",")) {
			CmsColumn entity = cmsColumnDao.findOne(id);
			if(entity !=null){
				cmsColumnDao.delete(entity);
			}
		}
	}

	public List<Tree> getColumnList(){
		Map<String,CmsColumn> map = new TreeMap<String, CmsColumn>();
		List<Tree> l = new ArrayList<Tree>();
		ShiroDbRealm.ShiroUser suser = (ShiroDbRealm.ShiroUser)SecurityUtils.getSubject().getPrincipal();
		// Lists columns of org 0 as well as the current top org.
		StringBuilder sb = new StringBuilder("select a from CmsColumn a where  a.orgId=0 or a.orgId = '");
		sb.append(CommonUtil.getCurTopOrgId()).append("'");//只处理主机构具有的栏目
		List<CmsColumn> list = query(sb.toString());
		if(list != null && list.size()>0){
			for(CmsColumn column:list){
				// Adds only when absent, so an entry already placed as some column's ancestor is
				// kept.
				if(column != null && map.get(column.getId())==null)map.put(column.getId(), column);
				if(column != null && column.getColumn()!=null && StringUtils.isNotBlank(column.getColumn().getId())){
					// Pulls in the parent chain so that ancestors missing from the query result
					// still get nodes.
					findPColumn(map,column.getColumn());//得到父栏目
				}
			}

			// TreeMap iteration orders nodes by id as strings, so "10" comes before "9".
			for(String id:map.keySet()){
				CmsColumn column = map.get(id);
				Tree tree = new Tree();
				tree.setId(column.getId()+"");
				tree.setText(column.getName());//栏目名称
				if(column.getColumn()!=null && StringUtils.isNotBlank(column.getColumn().getId())){
					tree.setPid(column.getColumn().getId());
					tree.setPname(column.getColumn().getName());//父栏目名称
				}
				l.add(tree);
			}
		}
		return l;
	}

	/**
	 * Same tree building as getColumnList, but limited to columns linked to any role of the
	 * current user, plus their ancestors.
	 */
	public List<Tree> getRoleColumnList(){

		Map<String,CmsColumn> map = new TreeMap<String, CmsColumn>();
		List<Tree> l = new ArrayList<Tree>();
		// Needs an authenticated Shiro subject whose principal is a ShiroDbRealm.ShiroUser.
		ShiroDbRealm.ShiroUser suser = (ShiroDbRealm.ShiroUser)SecurityUtils.getSubject().getPrincipal();
		List<String> roleIdList = suser.getRoleIdList();
		// 没有角色则没有栏目
		if (roleIdList.isEmpty()) {
			return l;
		}
		String roleIds = "";
		// Quotes each role id for the IN list, so roles r1 and r2 give 'r1','r2'.
		for(int i=0;i<roleIdList.size();i++){
			if(i > 0)roleIds +=",";
			roleIds += "'";
			roleIds += roleIdList.get(i);
			roleIds += "'";
		}
		// distinct keeps a column shared by several roles to one row.
		StringBuilder sb = new StringBuilder("select distinct a from SysRole  r left join r.columnList a ");
		sb.append(" where  r.id in (");
		sb.append(roleIds).append(") and (a.orgId='0' or a.orgId = '");
		sb.append(CommonUtil.getCurTopOrgId()).append("')");
		List<CmsColumn> list = query(sb.toString());
		if(list != null && list.size()>0){
			for(CmsColumn column:list){
				if(column != null && map.get(column.getId())==null)map.put(column.getId(), column);
				if(column != null && column.getColumn()!=null && StringUtils.isNotBlank(column.getColumn().getId())){
					findPColumn(map,column.getColumn());//得到父栏目
				}
			}
			for(String id:map.keySet()){
				CmsColumn column = map.get(id);
				Tree tree = new Tree();
				tree.setId(column.getId()+"");
				tree.setText(column.getName());//栏目名称
				if(column.getColumn()!=null && StringUtils.isNotBlank(column.getColumn().getId())){
					tree.setPid(column.getColumn().getId());
					tree.setPname(column.getColumn().getName());//父栏目名称
				}
				l.add(tree);
			}
		}
		return l;
	}

	/**
	 * Walks up from entity, adding each ancestor until it meets one already in the map or one
	 * whose parent is missing, blank or has id "0". For C under B under A, with A's parent "0",
	 * calling it with B adds B and A and stops.
	 */
	public void findPColumn(Map<String,CmsColumn> map,CmsColumn entity){
		if(map.get(entity.getId())==null){
			map.put(entity.getId(), entity);
			if(entity.getColumn()!=null && StringUtils.isNotBlank(entity.getColumn().getId()) && !"0".equals(entity.getColumn().getId())){
				findPColumn(map,entity.getColumn());//得到父栏目
			}
		}
	}
	/**
	 * All columns, or only the direct children of parentId when one is given; no org filter is
	 * applied. The 1=1 lets the optional condition start with "and".
	 */
	public List<CmsColumn> findAllList(CmsColumnDTO dto){
		StringBuilder sb = new StringBuilder("select a from CmsColumn a where 1=1 ");
		if(StringUtils.isNotBlank(dto.getParentId()))sb.append(" and a.column.id ='").append(StringUtils.replace(dto.getParentId(), "'", "''")).append("'");
		List<CmsColumn> list = query(sb.toString());
		return list;
	}
	/**
	 * Same query as findAllList, paged by the DTO's page request.
	 */
	public Page<CmsColumn> findAllPage(CmsColumnDTO dto){
		StringBuilder sb = new StringBuilder("select a from CmsColumn a where 1=1 ");
		if(StringUtils.isNotBlank(dto.getParentId()))sb.append(" and a.column.id ='").append(StringUtils.replace(dto.getParentId(), "'", "''")).append("'");
		Page<CmsColumn> page = query(sb.toString(), dto.initPageable());
		return page;
	}

	/**
	 * Joins the ids of every descendant of pid as quoted, comma-separated values for an IN list,
	 * such as 'x','y'; pid itself is not included, and no descendants gives an empty string.
	 */
	public String getSubColumns(String pid){
		StringBuilder cols = new StringBuilder("");
		List<CmsColumn> list = getSubColumnList(pid);
		for(CmsColumn column:list){
			// A comma goes before every id but the first.
			if(StringUtils.isNotBlank(cols))cols.append(",");
			cols.append("'").append(column.getId()).append("'");
		}
		return cols.toString();

	}

	/**
	 * Depth-first order: each child is followed by all of its own descendants before its next
	 * sibling.
	 */
	public List<CmsColumn> getSubColumnList(String pid){
		List<CmsColumn> list = new ArrayList<CmsColumn>();
		getSubColumns(list,pid);
		return list;
	}

	/**
	 * Stops at an id with no stored column. Each level costs a findOne plus one query, and
	 * children are limited to org 0 and the current top org.
	 */
	private void getSubColumns(List<CmsColumn> list,String pid){
		CmsColumn entity = cmsColumnDao.findOne(pid);
		if(entity!=null){
			StringBuilder sb = new StringBuilder("select a from CmsColumn a where  a.column.id='");
			sb.append(StringUtils.replace(pid, "'", "''")).append("' and (a.orgId='0' or a.orgId = '");
			sb.append(CommonUtil.getCurTopOrgId()).append("')");
			List<CmsColumn> columns = query(sb.toString());
			for(CmsColumn column:columns){
				list.add(column);
				getSubColumns(list,column.getId());
			}
		}
	}




	@Autowired
	public void setCmsColumnDao(CmsColumnDao cmsColumnDao) {
		this.cmsColumnDao = cmsColumnDao;
	}
}
