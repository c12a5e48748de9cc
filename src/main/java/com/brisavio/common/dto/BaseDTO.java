/*
 * Holds a datagrid's paging and sort request values plus a raw id list for batch deletion. The
 * list DTOs in this package extend it so each inherits these values. initPageable turns them into
 * a Spring Data Pageable, mending out-of-range input instead of failing.
 */
package com.brisavio.common.dto;

import java.io.Serializable;

import org.apache.commons.lang3.StringUtils;
import org.springframework.data.domain.PageRequest;
import org.springframework.data.domain.Pageable;
import org.springframework.data.domain.Sort;
import org.springframework.data.domain.Sort.Direction;

/**
 * DTO基类：datagrid的分页、排序参数及批量删除的ids
 */
public class BaseDTO implements Serializable {

	private int page = 1;// 当前页
	private int rows = 10;// 每页显示记录数
	private String sort;// 排序字段
	private String order = "asc";// asc/desc
	/**
	 * The ids are kept as one raw string, and nothing in this class splits or checks them.
	 */
	private String ids;// 批量删除的主键

	/**
	 * 由datagrid的分页、排序参数生成Pageable
	 * 
	 * @return
	 */
	public Pageable initPageable() {
		// The grid counts pages from 1 while Pageable counts from 0. For example, page 3 with 20
		// rows becomes index 2, covering records 41 to 60; page 0 or less falls back to the first
		// page.
		int p = page < 1 ? 0 : page - 1;
		// A rows value of 0 or below would be an invalid page size, so it reverts to the default
		// of 10.
		int size = rows < 1 ? 10 : rows;
		if (StringUtils.isBlank(sort)) {
			return new PageRequest(p, size);
		}
		// Only "desc", in any letter case, gives descending order; null or any other value sorts
		// ascending.
		Direction direction = "desc".equalsIgnoreCase(order) ? Direction.DESC : Direction.ASC;
		// Several fields share one direction. For example, sort "name,seq" with order "DESC" sorts
		// descending by name, then by seq. The parts are used exactly as split, with no trimming.
		return new PageRequest(p, size, new Sort(direction, sort.split(",")));
	}

	public int getPage() {
		return page;
	}

	public void setPage(int page) {
		this.page = page;
	}

	public int getRows() {
		return rows;
	}

	public void setRows(int rows) {
		this.rows = rows;
	}

	public String getSort() {
		return sort;
	}

	public void setSort(String sort) {
		this.sort = sort;
	}

	public String getOrder() {
		return order;
	}

	public void setOrder(String order) {
		this.order = order;
	}

	public String getIds() {
		return ids;
	}

	public void setIds(String ids) {
		this.ids = ids;
	}
}
