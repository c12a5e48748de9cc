/*
 * Copies matching properties between objects and stamps an entity with operator fields through a
 * Spring BeanWrapper. setOptValue reads the current Shiro principal, writes organisation, user and
 * timestamp where the entity has those properties, and defaults a blank data state to "1".
 */
package com.brisavio.common.util;

import com.brisavio.common.security.ShiroDbRealm;

import org.apache.commons.lang3.StringUtils;
import org.apache.shiro.SecurityUtils;
import org.springframework.beans.BeanWrapper;
import org.springframework.beans.BeanWrapperImpl;
import org.springframework.beans.BeanUtils;

/**
 * 实体与DTO之间的属性复制，及操作人信息的设置
 */
public class BeanUtil {

	/**
	 * 复制同名且类型相容的属性
	 * 
	 * @param source
	 * @param target
	 */
	public static void copyProperties(Object source, Object target) {
		BeanUtils.copyProperties(source, target);
	}

	/**
	 * 设置操作机构、操作人、操作时间；数据状态为空时置为有效"1"
	 * 
	 * @param entity
	 */
	public static void setOptValue(Object entity) {
		BeanWrapper bean = new BeanWrapperImpl(entity);
		ShiroDbRealm.ShiroUser user = (ShiroDbRealm.ShiroUser) SecurityUtils.getSubject().getPrincipal();
		if (user != null) {
			setValue(bean, "optorg", user.getOrgid());
			setValue(bean, "optuser", user.getId());
		}
		// The timestamp is written even when no user is logged in, so optdate is filled on every
		// call if the entity has it.
		setValue(bean, "optdate", DateUtil.getCurDateTime());
		// The readable-property check lets entities without datastate pass untouched; isBlank
		// treats null, "" and whitespace alike, so any of them becomes "1".
		if (bean.isReadableProperty("datastate") && StringUtils.isBlank((String) bean.getPropertyValue("datastate"))) {
			setValue(bean, "datastate", "1");
		}
	}

	/**
	 * Skipping non-writable names lets one method serve entities that have only some of the
	 * operator fields.
	 */
	private static void setValue(BeanWrapper bean, String name, Object value) {
		if (bean.isWritableProperty(name)) {
			bean.setPropertyValue(name, value);
		}
	}
}
