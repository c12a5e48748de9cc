/*
 * Connects the user table to Shiro login. doGetAuthenticationInfo looks up the account by login
 * name and passes Shiro the stored hash and the decoded salt. The matcher set in the constructor
 * then hashes the submitted password the same way and compares the two. On success the principal
 * is a ShiroUser copy of the user, and doGetAuthorizationInfo turns its role ids into Shiro roles,
 * so role checks match ids, not names. The DAO is injected through its setter and must be set
 * before the first login.
 */
package com.brisavio.common.security;

import com.brisavio.common.dao.system.SysUserDao;
import com.brisavio.common.entity.SysUser;
import com.brisavio.common.service.SysUserService;
import com.brisavio.common.util.Encrypt;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.apache.shiro.authc.AuthenticationException;
import org.apache.shiro.authc.AuthenticationInfo;
import org.apache.shiro.authc.AuthenticationToken;
import org.apache.shiro.authc.SimpleAuthenticationInfo;
import org.apache.shiro.authc.UsernamePasswordToken;
import org.apache.shiro.authc.credential.HashedCredentialsMatcher;
import org.apache.shiro.authz.AuthorizationInfo;
import org.apache.shiro.authz.SimpleAuthorizationInfo;
import org.apache.shiro.realm.AuthorizingRealm;
import org.apache.shiro.subject.PrincipalCollection;
import org.apache.shiro.util.ByteSource;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * 登录认证：按登录名查询正常状态的用户，密码为SHA-1、1024次迭代、十六进制盐值
 */
public class ShiroDbRealm extends AuthorizingRealm {

	private SysUserDao sysUserDao;

	public ShiroDbRealm() {
		// Takes the algorithm and iteration count from SysUserService constants, so changing those
		// constants changes how every submitted password is hashed for comparison.
		HashedCredentialsMatcher matcher = new HashedCredentialsMatcher(SysUserService.HASH_ALGORITHM);
		matcher.setHashIterations(SysUserService.HASH_INTERATIONS);
		setCredentialsMatcher(matcher);
	}

	@Override
	protected AuthenticationInfo doGetAuthenticationInfo(AuthenticationToken authcToken) throws AuthenticationException {
		UsernamePasswordToken token = (UsernamePasswordToken) authcToken;
		SysUser user = sysUserDao.findLoginUserByLoginName(token.getUsername());
		if (user == null) {
			// Returning null makes Shiro treat the login name as unknown and fail the attempt.
			return null;
		}
		// The salt is stored as hex text and must be decoded to raw bytes, because the matcher
		// hashes with the bytes, not with the hex characters.
		byte[] salt = Encrypt.decodeHex(user.getSalt());
		return new SimpleAuthenticationInfo(new ShiroUser(user), user.getPassword(), ByteSource.Util.bytes(salt), getName());
	}

	@Override
	protected AuthorizationInfo doGetAuthorizationInfo(PrincipalCollection principals) {
		ShiroUser user = (ShiroUser) principals.getPrimaryPrincipal();
		SimpleAuthorizationInfo info = new SimpleAuthorizationInfo();
		info.addRoles(user.getRoleIdList());
		return info;
	}

	@Autowired
	public void setSysUserDao(SysUserDao sysUserDao) {
		this.sysUserDao = sysUserDao;
	}

	/**
	 * 当前登录用户
	 */
	public static class ShiroUser implements Serializable {
		public String loginName;
		private String id;
		private String name;
		private String orgid;
		private String busid;
		private String roleIds;// 角色id，逗号分隔
		private List<String> roleIdList = new ArrayList<String>();

		public ShiroUser(SysUser user) {
			this.loginName = user.getLoginName();
			this.id = user.getId();
			this.name = user.getName();
			this.orgid = user.getOrgid();
			this.busid = user.getBusid();
			// Copied once at login, so role changes are seen only after a new login builds a new
			// ShiroUser. Splitting "a,b" gives [a, b], while a blank string leaves the list empty
			// instead of holding one empty id.
			this.roleIds = user.getRoleIds();
			if (StringUtils.isNotBlank(roleIds)) {
				roleIdList.addAll(Arrays.asList(roleIds.split(",")));
			}
		}

		public String getLoginName() {
			return loginName;
		}

		public String getId() {
			return id;
		}

		public String getName() {
			return name;
		}

		public String getOrgid() {
			return orgid;
		}

		public String getBusid() {
			return busid;
		}

		public String getRoleIds() {
			return roleIds;
		}

		public List<String> getRoleIdList() {
			return roleIdList;
		}

		@Override
		public String toString() {
			return loginName;
		}
	}
}
