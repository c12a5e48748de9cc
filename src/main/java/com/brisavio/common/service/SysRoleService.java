/*
 * Manages roles and their links to functions, permissions, content columns, users and per-project
 * assignments, using JPA repositories and the HQL helpers inherited from BaseService. Reads either
 * turn search filters into a Specification or, for user and project lookups, build an HQL string
 * whose values first pass through quote. Each write method opens its own read-write transaction,
 * overriding the class-wide read-only default. Most writes also stamp the role with the
 * organisation id of the current Shiro principal, so a user must be logged in before they are
 * called. SysUserProjectRole rows are kept alongside the user and role collections, and saveRole
 * and saveProjectUser update both.
 */
package com.brisavio.common.service;

import com.google.common.collect.Lists;
import com.brisavio.cms.dao.CmsColumnDao;
import com.brisavio.cms.entity.CmsColumn;
import com.brisavio.common.dao.system.SysFunctionDao;
import com.brisavio.common.dao.system.SysPermissionDao;
import com.brisavio.common.dao.system.SysRoleDao;
import com.brisavio.common.dao.system.SysUserDao;
import com.brisavio.common.dao.system.SysUserProjectRoleDao;
import com.brisavio.common.dto.DataGrid;
import com.brisavio.common.dto.SysRoleDTO;
import com.brisavio.common.dto.SysUserDTO;
import com.brisavio.common.dto.Tree;
import com.brisavio.common.entity.SysFunction;
import com.brisavio.common.entity.SysPermission;
import com.brisavio.common.entity.SysRole;
import com.brisavio.common.entity.SysUser;
import com.brisavio.common.entity.SysUserProjectRole;
import com.brisavio.common.security.ShiroDbRealm.ShiroUser;
import com.brisavio.common.util.BeanUtil;
import com.brisavio.common.util.DynamicSpecifications;
import com.brisavio.common.util.SearchFilter;
import com.brisavio.common.util.SearchFilter.Operator;
import com.brisavio.common.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.StringUtils;
import org.apache.shiro.SecurityUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Page;
import org.springframework.data.jpa.domain.Specification;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

/**
 * 组项目角色服务功能
 */
@Component
@Transactional(readOnly = true)
public class SysRoleService extends BaseService {
	private static Logger log = LoggerFactory.getLogger(SysRoleService.class);

	private SysUserProjectRoleDao sysUserProjectRoleDao;
	private SysRoleDao sysRoleDao;
	private SysFunctionDao funcDao;
	private SysPermissionDao sysPermissionDao;
	private SysUserDao sysUserDao;
	private CmsColumnDao cmsColumnDao;

	/**
	 * 转义HQL字符串常量中的单引号
	 */
	private static String quote(Object value) {
		// Doubles each single quote so a value cannot end the HQL literal early; for example
		// O'Brien becomes O''Brien. A null value becomes the text null, which matches nothing.
		return String.valueOf(value).replace("'", "''");
	}

	/**
	 * 获取角色树列表
	 * @param roledto
	 * @return
	 */
	public List<Tree> getRoleList(SysRoleDTO roledto) {
		List<Tree> l = new ArrayList<Tree>();
		List<SearchFilter> filters = new ArrayList<SearchFilter>();
		// Both filters are always added, and SearchFilter.parse and DynamicSpecifications decide
		// how a null organisation or grade is handled.
		filters.add(new SearchFilter("orgid", Operator.EQ, roledto.getOrgid()));
		filters.add(new SearchFilter("grade", Operator.EQ, roledto.getGrade()));
		Specification<SysRole> spec = DynamicSpecifications.bySearchFilter(
				SearchFilter.parse(filters), SysRole.class);
		List<SysRole> list = sysRoleDao.findAll(spec);
		// A null or empty result falls through to the second return, so callers always get a list,
		// possibly empty, and never null.
		if (list != null && list.size() > 0) {
			for (SysRole role : list) {
				Tree tree = new Tree();
				// Role ids become tree node ids and names become node labels, in the order the
				// repository returns them.
				tree.setId(role.getId() + "");
				tree.setText(role.getName());
				l.add(tree);
			}
			return l;
		}
		return l;
	}


	/**
	 * 获取角色ID与名称的对应表
	 * @param roledto
	 * @return
	 */
	public Map<String,String> getRoles(SysRoleDTO roledto) {
		Map<String,String>  m = new HashMap<String,String>();
		List<SearchFilter> filters = new ArrayList<SearchFilter>();
		filters.add(new SearchFilter("orgid", Operator.EQ, roledto.getOrgid()));
		Specification<SysRole> spec = DynamicSpecifications.bySearchFilter(
				SearchFilter.parse(filters), SysRole.class);
		List<SysRole> list = sysRoleDao.findAll(spec);
		if (list != null && list.size() > 0) {
			for (SysRole role : list) {
				// The map is a HashMap keyed by role id, so a later role with the same id would
				// replace an earlier one, and iteration order is not kept.
				m.put(role.getId() , role.getName());
			}
			return m;
		}
		return m;
	}

	/**
	 * 分页获取角色列表信息
	 */
	public DataGrid findAll(SysRoleDTO roledto,HttpServletRequest request) {
		DataGrid dg = new DataGrid();
		List<SearchFilter> filters = new ArrayList<SearchFilter>();
		filters.add(new SearchFilter("name", Operator.LIKE, roledto.getName()));
		filters.add(new SearchFilter("grade", Operator.EQ, roledto.getGrade()));
		filters.add(new SearchFilter("orgid", Operator.EQ, roledto.getOrgid()));
		Specification<SysRole> spec = DynamicSpecifications.bySearchFilter(
				SearchFilter.parse(filters), SysRole.class);
		// The page number and size come from the DTO's initPageable, and the total below is the
		// full match count, not just this page.
		Page<SysRole> p = sysRoleDao.findAll(spec, roledto.initPageable());
		List<SysRoleDTO> list=new ArrayList<SysRoleDTO>();
		for(SysRole entity:p.getContent()){
			SysRoleDTO dto=new SysRoleDTO();
			BeanUtil.copyProperties(entity, dto);
			dto.setFunctionNames(entity.getFunctionNames());
			dto.setPermissionTitles(entity.getPermissionTitles());
			// The grade code is resolved to a display name through the request and the code group
			// A0017.
			dto.setGradeName(StringUtil.getNamebyCode(request, "A0017", dto.getGrade()));
			list.add(dto);
		}
		dg.setTotal(p.getTotalElements());
		dg.setRows(list);
		return dg;
	}

	/**
	 * 初始化用户角色信息
	 */
	public Page findAllByUser(SysRoleDTO roledto) {
		StringBuilder sb = new StringBuilder(
				"select a from SysRole a,SysUserProjectRole b where a.grade='2' and a.id=b.roleId");
		sb.append(" and b.userId='").append(quote(roledto.getUserid())).append("'");
		sb.append(" and b.projectId='").append(quote(roledto.getProjectid()))
				.append("'");
		Page p = query(sb.toString(), roledto.initPageable());
		return p;
	}

	/**
	 * 根据ID查找角色信息
	 * @param id
	 * @return
	 */
	public SysRoleDTO findOne(String id) {
		SysRoleDTO dto = new SysRoleDTO();
		// The repository returns null for an unknown id, and the getFunctionIds call below then
		// throws NullPointerException, so the id must exist.
		SysRole entity =  sysRoleDao.findOne(id);
		BeanUtil.copyProperties(entity, dto);
		dto.setFunctionIds(entity.getFunctionIds());
		dto.setPermissionIds(entity.getPermissionIds());
		return dto;
	}

	/**
	 * 根据ID查找栏目信息
	 * @param id
	 * @return
	 */
	public SysRoleDTO findColumnOne(String id) {
		SysRoleDTO dto = new SysRoleDTO();
		SysRole entity =  sysRoleDao.findOne(id);
		BeanUtil.copyProperties(entity, dto);
		// Only the column ids are added here, while findOne adds function and permission ids
		// instead.
		dto.setColumnIds(entity.getColumnIds());
		return dto;
	}

	/**
	 * 保存角色信息
	 */
	@Transactional(readOnly = false)
	public SysRoleDTO save(SysRoleDTO dto) {
		SysRole entity = new SysRole();
		// A blank id creates a new role. Otherwise the stored role is loaded and edited in place,
		// and the repository returns null if that id is missing.
		if (StringUtils.isNotBlank(dto.getId())) {
			entity =  sysRoleDao
					.findOne(dto.getId());
		}
		ShiroUser suser = (ShiroUser) SecurityUtils.getSubject()
				.getPrincipal();
		// The organisation is always taken from the logged-in user, never from the DTO, so saving
		// moves the role into the caller's organisation.
		entity.setOrgid(suser.getOrgid());
		entity.setName(dto.getName());
		entity.setGrade(dto.getGrade());
		entity.setRemark(dto.getRemark());
		// A null id list leaves the role's functions unchanged, while any non-null list replaces
		// them entirely. For example, "3, 7" splits into "3" and " 7", and after trimming both are
		// looked up.
		if (dto.getFunctionIds() != null) {
			List<SysFunction> functions = Lists.newArrayList();
			for (String functionId : dto.getFunctionIds().split(",")) {
				String id = functionId.trim();
				functions.add( funcDao.findOne(id));
			}
			entity.setFunctionList(functions);
		}
		if (dto.getPermissionIds() != null) {
			List<SysPermission> permissions = Lists.newArrayList();
			for (String permissionId : dto.getPermissionIds().split(",")) {
				String id = permissionId.trim();
				permissions.add( sysPermissionDao.findOne(id));
			}
			entity.setPermissionList(permissions);
		}
		SysRole reEntity = sysRoleDao.save(entity);
		// Copies the saved entity back so a newly created role's generated id reaches the caller.
		BeanUtil.copyProperties(reEntity, dto);
		return dto;
	}

	/**
	 * 保存角色用户信息
	 */
	@Transactional(readOnly = false)
	public SysRoleDTO saveUser(SysRoleDTO dto) {
		// Requires an existing role id, because the entity is used without a null check.
		SysRole entity =  sysRoleDao.findOne(dto.getId());
		ShiroUser suser = (ShiroUser) SecurityUtils.getSubject()
				.getPrincipal();
		entity.setOrgid(suser.getOrgid());
		// A blank user id list saves only the organisation change and leaves the members
		// untouched.
		if (StringUtils.isNotBlank(dto.getUserIds())) {
			List<SysUser> userList = Lists.newArrayList();
			List<SysUser> list = entity.getUserList();
			for (SysUser user : list) {
				//保留用户类型为0或1的已有用户
				if ("0".equals(user.getUsertype()) || "1".equals(user.getUsertype())) {
					userList.add(user);
				}
			}
			// Requested users are appended after the kept type 0 and type 1 users. An id that is
			// already among the kept users therefore appears twice in the new list.
			for (String userId : dto.getUserIds().split(",")) {
				String id = userId.trim();
				userList.add( sysUserDao.findOne(id));
			}
			entity.setUserList(userList);
		}
		SysRole reEntity =  sysRoleDao.save(entity);
		BeanUtil.copyProperties(reEntity, dto);
		return dto;
	}

	/**
	 * 根据用户、项目、角色ID保存项目用户与角色信息
	 */
	@Transactional(readOnly = false)
	public void saveRole(SysRoleDTO dto) {
		//根据用户ID、项目ID删除一对多用户与项目的角色信息
		StringBuilder sb = new StringBuilder(
				"select a from SysUserProjectRole a where a.userId = '");
		sb.append(quote(dto.getUserid())).append("'");
		sb.append(" and a.projectId='").append(quote(dto.getProjectid())).append("'");
		// Every existing assignment of this user in this project is removed first, so the
		// request's ids become the complete set.
		List<SysUserProjectRole> list = query(sb.toString());
		for (SysUserProjectRole prole : list) {
			sysUserProjectRoleDao.delete(prole);
		}

		//新增用户与项目的角色信息
		if (StringUtils.isNotBlank(dto.getIds())) {
			// Each trimmed role id creates one link row for this user and project. A blank id list
			// only clears the user's assignments.
			for (String id : dto.getIds().split(",")) {
				SysUserProjectRole entity = new SysUserProjectRole();
				entity.setRoleId(id.trim());
				entity.setUserId(dto.getUserid());
				entity.setProjectId(dto.getProjectid());
				sysUserProjectRoleDao.save(entity);
			}
		}

		//保存用户的角色信息
		SysUser user =sysUserDao.findOne(dto.getUserid());
		List<SysRole> roleList = Lists.newArrayList();
		if (StringUtils.isNotBlank(dto.getIds())) {
			for (String roleId : dto.getIds().split(",")) {
				roleList.add( sysRoleDao.findOne(roleId.trim()));
			}
		}
		user.setRoleList(roleList);
		sysUserDao.save(user);
	}

	/**
	 * 根据角色、项目ID保存项目用户信息
	 */
	@Transactional(readOnly = false)
	public void saveProjectUser(SysUserDTO dto) {
		//根据角色ID、项目ID删除多对多用户与项目的角色信息
		StringBuilder sb = new StringBuilder(
				"select a from SysUserProjectRole a where a.roleId = '");
		sb.append(quote(dto.getRoleid()));
		sb.append("' and a.projectId='").append(quote(dto.getProjectid())).append("'");
		// Clears every user linked to this role in this project before the request's users are
		// linked again.
		List<SysUserProjectRole> list = query(sb.toString());
		for (SysUserProjectRole prole : list) {
			sysUserProjectRoleDao.delete(prole);
		}

		//新增用户与项目的角色信息
		if (StringUtils.isNotBlank(dto.getIds())) {
			for (String id : dto.getIds().split(",")) {
				SysUserProjectRole entity = new SysUserProjectRole();
				entity.setUserId(id.trim());
				entity.setRoleId(dto.getRoleid());
				entity.setProjectId(dto.getProjectid());
				sysUserProjectRoleDao.save(entity);
			}
		}

		//保存角色的用户信息
		SysRole role =  sysRoleDao.findOne(dto.getRoleid());
		ShiroUser suser = (ShiroUser) SecurityUtils.getSubject()
				.getPrincipal();
		role.setOrgid(suser.getOrgid());
		// With a blank id list the link rows are already deleted, but the role's user list is left
		// unchanged.
		if (StringUtils.isNotBlank(dto.getIds())) {
			List<SysUser> userList = Lists.newArrayList();
			List<SysUser> sysUserList = role.getUserList();
			for (SysUser user : sysUserList) {
				if ("0".equals(user.getUsertype()) || "1".equals(user.getUsertype())) {
					userList.add(user);
				}
			}
			for (String userId : dto.getIds().split(",")) {
				String id = userId.trim();
				userList.add( sysUserDao.findOne(id));
			}
			role.setUserList(userList);
		}
		sysRoleDao.save(role);
	}

	/**
	 * 根据ID删除角色信息，角色下仍有用户时不删除并返回true
	 * @param ids
	 * @return
	 */
	@Transactional(readOnly = false)
	public boolean delete(String ids) {
		boolean flag = false;
		// Each id is handled on its own. Roles that still have users are kept, empty roles are
		// deleted, and unknown ids are skipped. For example, with "a,b" where role a has users,
		// only b is deleted and the method returns true.
		for (String id : ids.split(",")) {
			SysRole entity =  sysRoleDao.findOne(id);
			List<SysUser> userList = entity == null ? null : entity.getUserList();
			if (userList != null && userList.size() >= 1) {
				flag = true;
			} else {
				if (entity != null) {
					sysRoleDao.delete(entity);
				}
			}
		}
		return flag;
	}

	/**
	 * 保存角色的栏目信息
	 */
	@Transactional(readOnly = false)
	public SysRoleDTO saveColumn(SysRoleDTO dto) {
		SysRole entity = new SysRole();
		if (StringUtils.isNotBlank(dto.getId())) {
			entity =  sysRoleDao
					.findOne(dto.getId());
		}
		ShiroUser suser = (ShiroUser) SecurityUtils.getSubject()
				.getPrincipal();
		entity.setOrgid(suser.getOrgid());
		// A null column list keeps the existing columns, and a blank role id creates a new role
		// that holds only the organisation and columns.
		if (dto.getColumnIds() != null) {
			List<CmsColumn> columns = Lists.newArrayList();
			for (String columnId : dto.getColumnIds().split(",")) {
				String id = columnId.trim();
				columns.add( cmsColumnDao.findOne(id));
			}
			entity.setColumnList(columns);
		}
		sysRoleDao.save(entity);
		// Returns the incoming DTO as received, so a newly created role's id is not copied back
		// into it.
		return dto;
	}

	@Autowired
	public void setSysRoleDao(SysRoleDao sysRoleDao) {
		this.sysRoleDao = sysRoleDao;
	}

	@Autowired
	public void setFuncDao(SysFunctionDao funcDao) {
		this.funcDao = funcDao;
	}

	@Autowired
	public void setSysPermissionDao(SysPermissionDao sysPermissionDao) {
		this.sysPermissionDao = sysPermissionDao;
	}

	@Autowired
	public void setSysUserDao(SysUserDao sysUserDao) {
		this.sysUserDao = sysUserDao;
	}

	@Autowired
	public void setSysUserProjectRoleDao(
			SysUserProjectRoleDao sysUserProjectRoleDao) {
		this.sysUserProjectRoleDao = sysUserProjectRoleDao;
	}

	@Autowired
	public void setCmsColumnDao(CmsColumnDao cmsColumnDao) {
		this.cmsColumnDao = cmsColumnDao;
	}

}
