/*
 * A query condition with public fields that DynamicSpecifications reads directly, plus parse,
 * which drops conditions whose value is blank.
 */
package com.brisavio.common.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 查询条件：属性名、比较方式、值
 */
public class SearchFilter {

	/**
	 * EQ 等于，LIKE 包含，RLIKE 以值开头
	 */
	public enum Operator {
		EQ, LIKE, RLIKE
	}

	public String fieldName;
	public Object value;
	public Operator operator;

	public SearchFilter(String fieldName, Operator operator, Object value) {
		this.fieldName = fieldName;
		this.value = value;
		this.operator = operator;
	}

	/**
	 * 去掉值为空的条件，空值不作为查询条件
	 * 
	 * @param filters
	 * @return
	 */
	public static Collection<SearchFilter> parse(List<SearchFilter> filters) {
		List<SearchFilter> result = new ArrayList<SearchFilter>();
		for (SearchFilter filter : filters) {
			// Values are tested by their text, so 0 or false are kept, while null, "" and "  " are
			// dropped.
			if (filter.value != null && !"".equals(filter.value.toString().trim())) {
				result.add(filter);
			}
		}
		// A new list is returned in the original order; the input list is left unchanged.
		return result;
	}
}
