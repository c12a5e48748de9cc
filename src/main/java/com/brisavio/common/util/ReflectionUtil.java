/*
 * Reads a named property from any object, first as a declared field anywhere up the class chain
 * and then through a JavaBeans getter.
 */
package com.brisavio.common.util;

import java.beans.PropertyDescriptor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.springframework.beans.BeanUtils;

/**
 * 反射工具类
 */
public class ReflectionUtil {

	/**
	 * 读取对象的属性值：先找成员变量（含父类、私有），找不到再找getter
	 * 
	 * @param obj 对象
	 * @param fieldName 属性名
	 * @return 属性值
	 */
	public static Object getFieldValue(Object obj, String fieldName) {
		if (obj == null || fieldName == null) {
			return null;
		}
		try {
			// The search starts at the runtime class and stops before Object, so a subclass field
			// shadows a superclass field of the same name.
			for (Class<?> c = obj.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
				try {
					Field field = c.getDeclaredField(fieldName);
					field.setAccessible(true);
					return field.get(obj);
				} catch (NoSuchFieldException e) {
					// 继续在父类中查找
				}
			}
			// The getter fallback covers computed properties, e.g. a getFullName method with no
			// fullName field.
			PropertyDescriptor pd = BeanUtils.getPropertyDescriptor(obj.getClass(), fieldName);
			if (pd != null && pd.getReadMethod() != null) {
				Method m = pd.getReadMethod();
				m.setAccessible(true);
				return m.invoke(obj);
			}
		} catch (Exception e) {
			throw new IllegalStateException("读取属性失败：" + fieldName, e);
		}
		// This throw sits outside the try, so a missing property reaches the caller as
		// IllegalArgumentException, not wrapped.
		throw new IllegalArgumentException("对象" + obj.getClass().getName() + "没有属性：" + fieldName);
	}
}
