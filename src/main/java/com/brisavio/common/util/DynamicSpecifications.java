/*
 * Turns a collection of SearchFilter objects into a JPA Specification whose predicates are joined
 * with and. The filters are read each time the query is built, not when bySearchFilter is called.
 */
package com.brisavio.common.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.persistence.criteria.CriteriaBuilder;
import javax.persistence.criteria.CriteriaQuery;
import javax.persistence.criteria.Path;
import javax.persistence.criteria.Predicate;
import javax.persistence.criteria.Root;

import org.springframework.data.jpa.domain.Specification;

/**
 * 由查询条件生成JPA的Specification，各条件之间为and关系
 */
public class DynamicSpecifications {

	/**
	 * The collection is captured by reference, so changes made to it before the query runs are
	 * reflected in the predicates.
	 */
	public static <T> Specification<T> bySearchFilter(final Collection<SearchFilter> filters, final Class<T> clazz) {
		return new Specification<T>() {
			@Override
			public Predicate toPredicate(Root<T> root, CriteriaQuery<?> query, CriteriaBuilder builder) {
				List<Predicate> predicates = new ArrayList<Predicate>();
				for (SearchFilter filter : filters) {
					// 属性名可为a.b形式的关联属性
					String[] names = filter.fieldName.split("\\.");
					// A dotted name walks the path, e.g. "dept.name" becomes
					// root.get("dept").get("name").
					Path expression = root.get(names[0]);
					for (int i = 1; i < names.length; i++) {
						expression = expression.get(names[i]);
					}
					switch (filter.operator) {
					case EQ:
						predicates.add(builder.equal(expression, filter.value));
						break;
					case LIKE:
						// LIKE wraps the value on both sides, e.g. "ab" becomes "%ab%"; RLIKE
						// below only appends, giving "ab%".
						predicates.add(builder.like(expression, "%" + filter.value + "%"));
						break;
					case RLIKE:
						predicates.add(builder.like(expression, filter.value + "%"));
						break;
					}
				}
				// With no filters the list is empty and and() with no arguments yields a
				// conjunction that matches every row.
				return builder.and(predicates.toArray(new Predicate[predicates.size()]));
			}
		};
	}
}
