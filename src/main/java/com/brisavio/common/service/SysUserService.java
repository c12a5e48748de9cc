/*
 * Manages platform users: paged listings, lookups by login name, saving, enabling, disabling,
 * deleting and password handling. The three paged searches build JPQL text joining SysUser with
 * K01 on busid and run it through the inherited query helper, quoting user input with escapeQuote,
 * while the admin and stand-alone listings use SearchFilter specifications and map status codes to
 * display text. Passwords are stored as hex salted hashes: the entity overload of entryptPassword
 * picks a new salt and hashes in place, and the string overload re-hashes a candidate against a
 * stored salt for comparison. The batch operations refuse id "1" and log the current Shiro user
 * when they do.
 */
package com.brisavio.common.service;

import com.brisavio.common.dao.system.SysRoleDao;
import com.brisavio.common.dao.system.SysUserDao;
import com.brisavio.common.dto.DataGrid;
import com.brisavio.common.dto.SysUserDTO;
import com.brisavio.common.dto.UserLoginDTO;
import com.brisavio.common.entity.SysRole;
import com.brisavio.common.entity.SysUser;
import com.brisavio.common.exception.ApplicationException;
import com.brisavio.common.security.ShiroDbRealm;
import com.brisavio.common.util.BeanUtil;
import com.brisavio.common.util.DateUtil;
import com.brisavio.common.util.DynamicSpecifications;
import com.brisavio.common.util.Encrypt;
import com.brisavio.common.util.ResourceUtil;
import com.brisavio.common.util.SearchFilter;

import java.util.ArrayList;
import java.util.List;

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
public class SysUserService extends BaseService{
	public static final String HASH_ALGORITHM = "SHA-1";
	public static final int HASH_INTERATIONS = 1024;
	private static final int SALT_SIZE = 8;
	private static Logger log = LoggerFactory.getLogger(SysUserService.class);

	private SysUserDao sysUserDao;
	private SysRoleDao sysRoleDao;

	/* 用户列表
	 */
	public Page findAll(SysUserDTO userdto) {
		// Each result row holds a SysUser and its K01 record, and only active rows of both are
		// kept; usertype >'1' is a string comparison, so the '1' users listed by findAdminAll are
		// excluded.
		StringBuilder sb = new StringBuilder("select a,b from  SysUser a, K01 b where a.status='1' and b.datastate='1' and a.busid=b.id");
		sb.append(" and usertype >'1'");
		
		if (StringUtils.isNotBlank(userdto.getName())) {
			// Blank filters are skipped entirely; a non-blank name becomes a contains match, e.g.
			// O'Neil becomes like '%O''Neil%'.
			sb.append(" and a.name like '%").append(escapeQuote(userdto.getName())).append("%'");
		}
		if (StringUtils.isNotBlank(userdto.getLoginName())) {
			sb.append(" and a.loginName like '%").append(escapeQuote(userdto.getLoginName())).append("%'");
		}
		
		if (StringUtils.isNotBlank(userdto.getK0103())) {
			sb.append(" and b.k0103='").append(escapeQuote(userdto.getK0103())).append("'");
		}
		Page p = query(sb.toString(), userdto.initPageable());
		return p;
	}
	
	/* 用户列表根据角色
	 */
	public Page findAllByRole(SysUserDTO userdto) {
		StringBuilder sb = new StringBuilder("select a,b from  SysUser a left join a.roleList c, K01 b where a.status='1' and b.datastate='1' and a.busid=b.id");
		sb.append(" and a.usertype >'1' ");
		// The role clause is always added; a null role makes escapeQuote return null, which
		// StringBuilder appends as the text null, so c.id is compared with that literal.
		sb.append(" and c.id = '").append(escapeQuote(userdto.getRole())).append("'");
		
		if (StringUtils.isNotBlank(userdto.getName())) {
			sb.append(" and a.name like '%").append(escapeQuote(userdto.getName())).append("%'");
		}
		if (StringUtils.isNotBlank(userdto.getLoginName())) {
			sb.append(" and a.loginName  like '%").append(escapeQuote(userdto.getLoginName())).append("%'");
		}
		
		if (StringUtils.isNotBlank(userdto.getK0103())) {
			sb.append(" and b.k0103='").append(escapeQuote(userdto.getK0103())).append("'");
		}
		Page p = query(sb.toString(), userdto.initPageable());
		return p;
	}
	
	
	/* 用户列表根据项目和角色
	 */
	public Page findAllByProjectAndRole(SysUserDTO userdto) {
		// The third column is the SysUserProjectRole link id, returned next to each user and K01
		// pair.
		StringBuilder sb = new StringBuilder("select a,b,c.id from  SysUser a , K01 b,SysUserProjectRole c where a.status='1' and b.datastate='1' and a.busid=b.id");
		sb.append(" and a.id = c.userId and a.usertype >'1' ");
		sb.append(" and c.projectId = '").append(escapeQuote(userdto.getProjectid())).append("'");
		sb.append(" and c.roleId = '").append(escapeQuote(userdto.getRoleid())).append("'");		
		
		if (StringUtils.isNotBlank(userdto.getName())) {
			sb.append(" and a.name like '%").append(escapeQuote(userdto.getName())).append("%'");
		}
		if (StringUtils.isNotBlank(userdto.getLoginName())) {
			sb.append(" and a.loginName like '%").append(escapeQuote(userdto.getLoginName())).append("%'");
		}
				
		if (StringUtils.isNotBlank(userdto.getK0103())) {
			sb.append(" and b.k0103='").append(escapeQuote(userdto.getK0103())).append("'");
		}
		Page p = query(sb.toString(), userdto.initPageable());
		return p;
	}
	
	public SysUser findOneByLoginName(String loginName){
		SysUser user = null;
		StringBuilder sb = new StringBuilder("select a from  SysUser a where a.loginName='");
		sb.append(escapeQuote(loginName)).append("'");
		List list = query(sb.toString());
		// Login names are matched exactly; if several rows match, only the first is returned, and
		// null means no match.
		if(list != null && list.size()>0){
			user = (SysUser)list.get(0);
		}
		return user;
	}
	
	/* 平台内部管理员用户列表
	 */
	public DataGrid findAdminAll(SysUserDTO userdto) {
		DataGrid dg = new DataGrid();
		List<SearchFilter> filters = new ArrayList<SearchFilter>();
		filters.add(new SearchFilter("loginName", SearchFilter.Operator.LIKE,userdto.getLoginName()));
		filters.add(new SearchFilter("name", SearchFilter.Operator.LIKE,userdto.getName()));
		// Only usertype "1" is listed here; findAloneAll below uses "3" with otherwise the same
		// steps.
		filters.add(new SearchFilter("usertype", SearchFilter.Operator.EQ,"1"));
		Specification<SysUser> spec = DynamicSpecifications.bySearchFilter(SearchFilter.parse(filters), SysUser.class);
		Page<SysUser> p = sysUserDao.findAll(spec, userdto.initPageable());
        dg.setTotal(p.getTotalElements());
        List<SysUserDTO> list = new ArrayList<SysUserDTO>() ;
        for (int i = 0; i < p.getContent().size(); i++) {
        	SysUserDTO dto =new SysUserDTO();
        	SysUser entity = p.getContent().get(i);
        	BeanUtil.copyProperties(entity, dto);
        	// In listings the role field carries role names, whereas findOne puts role ids there.
        	dto.setRole(entity.getRoleNames());
        	// Status "1" becomes enabled, "0" becomes disabled, and any other non-blank value is
        	// passed through unchanged.
        	if(StringUtils.isNotBlank(dto.getStatus())){
        		if ("1".equals(dto.getStatus())){
        			dto.setStatus("启用");
        		}else if("0".equals(dto.getStatus())){
        			dto.setStatus("禁用");
        		}
        	}
        	list.add(dto);
        }
        dg.setRows(list);
		return dg;
	}
	
	
	public DataGrid findAloneAll(SysUserDTO userdto) {
		DataGrid dg = new DataGrid();
		List<SearchFilter> filters = new ArrayList<SearchFilter>();
		filters.add(new SearchFilter("loginName", SearchFilter.Operator.LIKE,userdto.getLoginName()));
		filters.add(new SearchFilter("name", SearchFilter.Operator.LIKE,userdto.getName()));
		filters.add(new SearchFilter("usertype", SearchFilter.Operator.EQ,"3"));
		Specification<SysUser> spec = DynamicSpecifications.bySearchFilter(SearchFilter.parse(filters), SysUser.class);
		Page<SysUser> p = sysUserDao.findAll(spec, userdto.initPageable());
        dg.setTotal(p.getTotalElements());
        List<SysUserDTO> list = new ArrayList<SysUserDTO>() ;
        for (int i = 0; i < p.getContent().size(); i++) {
        	SysUserDTO dto =new SysUserDTO();
        	SysUser entity = p.getContent().get(i);
        	BeanUtil.copyProperties(entity, dto);
        	dto.setRole(entity.getRoleNames());
        	if(StringUtils.isNotBlank(dto.getStatus())){
        		if ("1".equals(dto.getStatus())){
        			dto.setStatus("启用");
        		}else if("0".equals(dto.getStatus())){
        			dto.setStatus("禁用");
        		}
        	}
        	list.add(dto);
        }
        dg.setRows(list);
		return dg;
	}
	
		

	public SysUserDTO findOne(String id) {
		SysUserDTO dto = new SysUserDTO();
		SysUser entity = sysUserDao.findOne(id);
		// An unknown id yields an empty DTO rather than null.
		if(entity != null){
			BeanUtil.copyProperties(entity, dto);
			dto.setRole(entity.getRoleIds());
			if(StringUtils.isNotBlank(dto.getStatus())){
	    		if ("1".equals(dto.getStatus())){
	    			dto.setStatus("启用");
	    		}else if("0".equals(dto.getStatus())){
	    			dto.setStatus("禁用");
	    		}
	    	}
		}
		return dto;
	}
	
	public Long findCount() {
		// Counts users of every type, not only those shown by the listings.
		Long count = sysUserDao.count();
		return count;
	}

	@Transactional(readOnly = false)
	public SysUserDTO save(SysUserDTO dto) {
		SysUser entity = new SysUser();
		dto.setRegisterDate(DateUtil.getCurDateTime());
		BeanUtil.copyProperties(dto, entity);
		// A blank id means a new user: the configured initial password is hashed with a fresh salt
		// and the account starts enabled.
		if(StringUtils.isBlank(dto.getId())){
			entity.setPassword(ResourceUtil.getProperty("initPassword"));
			entryptPassword(entity);
			entity.setStatus("1");
		}else{
			// For an existing user the id must name a stored record; login name, password hash,
			// salt, status and register date are taken from it, overriding the DTO, including the
			// register date set on the DTO just above.
			SysUser user = sysUserDao.findOne(dto.getId());
			entity.setLoginName(user.getLoginName());
			entity.setPassword(user.getPassword());
			entity.setSalt(user.getSalt());
			entity.setStatus(user.getStatus());
			entity.setRegisterDate(user.getRegisterDate());
		}
		// When role is null the role list is not set here; otherwise each comma-separated id is
		// trimmed and ids with no matching role are dropped, e.g. "r1, x" keeps r1 only if x is
		// unknown.
		if(dto.getRole() != null ){
			List<SysRole> roles= new ArrayList<SysRole>();
			for (String roleId : dto.getRole().split(",")) {
				String id = roleId.trim();
				SysRole role = sysRoleDao.findOne(id);
				if (role != null) {
					roles.add(role);
				}
			}
			entity.setRoleList(roles); 
		}
		SysUser reEntity = sysUserDao.save(entity);
		BeanUtil.copyProperties(reEntity, dto);
		// The returned DTO's role field holds role names, not the ids that were passed in.
		dto.setRole(entity.getRoleNames());
		return dto;
	}

	@Transactional(readOnly = false)
	public void delete(String ids) {
		for (String id : ids.split(",")) {
			// Ids are handled in list order, so in "5,1" user 5 is deleted before id 1 raises the
			// exception; ids with no stored user are skipped.
			if("1".equals(id)){
				log.warn("操作员{}尝试删除超级管理员用户", getCurrentUserName());
				throw new ApplicationException("不能删除超级管理员用户");
			}
			SysUser entity = sysUserDao.findOne(id);
			if(entity != null){
				sysUserDao.delete(entity);
			}
		}
	}

	@Transactional(readOnly = false)
	public void disable(String ids) {
		for (String id : ids.split(",")) {
			// Disabling sets status "0" and enable sets "1", the codes the listings map to display
			// text.
			if("1".equals(id)){
				log.warn("操作员{}尝试禁用超级管理员", getCurrentUserName());
				throw new ApplicationException("不能禁用超级管理员");
			}
			SysUser entity = sysUserDao.findOne(id);
			if(entity != null){
				entity.setStatus("0");
				sysUserDao.save(entity);
			}
		}
	}

	@Transactional(readOnly = false)
	public void enable(String ids) {
		for (String id : ids.split(",")) {
			if("1".equals(id)){
				log.warn("操作员{}尝试启用超级管理员", getCurrentUserName());
				throw new ApplicationException("不能启用超级管理员");
			}
			SysUser entity = sysUserDao.findOne(id);
			if(entity != null){
				entity.setStatus("1");
				sysUserDao.save(entity);
			}
		}
	}
	
	//重置密码
	@Transactional(readOnly = false)
	public void reset(String ids) {
		for (String id : ids.split(",")) {
			if("1".equals(id)){
				log.warn("操作员{}尝试重置超级管理员的用户密码", getCurrentUserName());
				throw new ApplicationException("不能重置超级管理员用户密码");
			}
			SysUser entity = sysUserDao.findOne(id);
			if(entity != null){
				// The stored password is replaced with the configured initial one and re-hashed
				// with a new salt.
				entity.setPassword(ResourceUtil.getProperty("initPassword"));
				entryptPassword(entity);
				sysUserDao.save(entity);
			}
		}
	}	
	
	private String getCurrentUserName() {
		// Requires a logged-in Shiro subject whose principal is a ShiroUser, or the cast and field
		// access fail.
		ShiroDbRealm.ShiroUser user = (ShiroDbRealm.ShiroUser) SecurityUtils.getSubject().getPrincipal();
		return user.loginName;
	}
	
	/**
	 * 转义JPQL字符串字面量中的单引号
	 */
	private static String escapeQuote(String value) {
		return value == null ? null : value.replace("'", "''");
	}
	
	/**
	 * 使用给定的salt并经过1024次 sha-1 hash计算密码
	 */
	private String entryptPassword(String password,String salt) {
		// The hex salt is decoded back to bytes and the password hashed HASH_INTERATIONS times, so
		// the hex result can be compared with a stored hash.
		byte[] hashPassword = Encrypt.sha1Digest(password.getBytes(), Encrypt.decodeHex(salt), HASH_INTERATIONS);
		return Encrypt.encodeHex(hashPassword);
	}
	
	/**
	 * 生成随机salt并经过1024次 sha-1 hash设定密码
	 */
	private void entryptPassword(SysUser entity){
		// The entity's password field must hold plaintext on entry; it is replaced by the hex hash
		// and a new SALT_SIZE-byte salt is stored alongside.
		byte[] salt =Encrypt.generateSalt(SALT_SIZE);
		entity.setSalt(Encrypt.encodeHex(salt));
		byte[] hashPassword = Encrypt.sha1Digest(entity.getPassword().getBytes(), salt, HASH_INTERATIONS);
		entity.setPassword(Encrypt.encodeHex(hashPassword));
	}
	
	/* 平台查找用户 by loginName
	 * */
	public SysUser findUserByLoginName(String loginName){
		return sysUserDao.findByLoginName(loginName);
	}
	
	/* 平台查找登录用户 by loginName
	 * */
	public SysUser findLoginUserByLoginName(String loginName){
		return sysUserDao.findLoginUserByLoginName(loginName);
	}
	
	@Transactional(readOnly = false)
	public void resetPassword(UserLoginDTO dto){
		// The login name must belong to a stored user; the new plaintext password from the DTO is
		// hashed with a fresh salt before saving.
		SysUser entity = sysUserDao.findByLoginName(dto.getUsername());
		entity.setPassword(dto.getPassword());
		entryptPassword(entity);
		sysUserDao.save(entity);
	}
	
	
	@Transactional(readOnly = false)	
	public SysUserDTO savePwd(SysUserDTO dto) {
		SysUser entity = sysUserDao.findOne(dto.getId());
		// The old password is hashed with the stored salt and compared with the stored hash; only
		// on a match is the new password hashed with a new salt and saved.
		String opwd = entryptPassword(dto.getOldpassword(), entity.getSalt());
		if(entity.getPassword().equals(opwd)){
			entity.setPassword(dto.getPassword());
			entryptPassword(entity);
			sysUserDao.save(entity);
			BeanUtil.copyProperties(entity, dto);
			dto.setRole(entity.getRoleNames());
		}else{
			// A null return tells the caller the old password did not match and nothing was
			// changed.
			dto = null;
		}
		return dto;
	}
	
	/**
	 * 修改个人信息 name,email,phone
	 */	
	@Transactional(readOnly = false)	
	public void perSetting(SysUserDTO dto) {
		SysUser entity = sysUserDao.findOne(dto.getId());
		if(entity != null){
			// Only name, email and phone are changed; an unknown id is ignored.
			entity.setName(dto.getName());
			entity.setEmail(dto.getEmail());
			entity.setPhone(dto.getPhone());
			sysUserDao.save(entity);
		}
	}
	
	@Autowired
	public void setSysUserDao(SysUserDao sysUserDao) {
		this.sysUserDao = sysUserDao;
	}


	@Autowired
	public void setSysRoleDao(SysRoleDao sysRoleDao) {
		this.sysRoleDao = sysRoleDao;
	}


}
