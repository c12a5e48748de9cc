/*
 * Records tasks and looks them up, with a datastate flag marking each task as open ("1") or
 * removed ("0"). Listing and single-task lookup only return open tasks. The lookup builds HQL
 * through the inherited query helper, using quoted values for the assignee, classification and
 * business id. Deleting does not remove rows but sets the flag to "0", so removed tasks disappear
 * from both reads.
 */
package com.brisavio.common.service;

import com.brisavio.common.dao.system.SysTaskDao;
import com.brisavio.common.dto.SysTaskDTO;
import com.brisavio.common.entity.SysTask;
import com.brisavio.common.util.BeanUtil;
import com.brisavio.common.util.DynamicSpecifications;
import com.brisavio.common.util.SearchFilter;
import com.brisavio.common.util.SearchFilter.Operator;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Page;
import org.springframework.data.jpa.domain.Specification;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

/**
 * 任务相关服务功能
 */
@Component
@Transactional(readOnly = true)
public class SysTaskService extends BaseService {
	private static Logger logger = LoggerFactory.getLogger(SysTaskService.class);
	
	private SysTaskDao sysTaskDao;
	
	/**
	 * 转义HQL字符串常量中的单引号
	 */
	private static String quote(Object value) {
		// Doubles single quotes so a value cannot close the HQL literal it is placed in.
		return String.valueOf(value).replace("'", "''");
	}
	
	/**
	 * 分页列表数据
	 */
	public Page<SysTask> findAll(SysTaskDTO dto) {
		List<SearchFilter> filters = new ArrayList<SearchFilter>();
		// The open-state filter is always applied, so listing never returns tasks that delete has
		// removed.
		filters.add(new SearchFilter("datastate", Operator.EQ, "1"));
		// Filters on the operating organisation with the RLIKE operator from SearchFilter.
		filters.add(new SearchFilter("optorg", Operator.RLIKE, dto.getOptorg()));
		Specification<SysTask> spec = DynamicSpecifications.bySearchFilter(SearchFilter.parse(filters), SysTask.class);
		Page<SysTask> p = sysTaskDao.findAll(spec, dto.initPageable());
		return p;
	}
	
	/**
	 * 根据id获取信息
	 * @param id
	 * @return
	 */
	public SysTaskDTO findOne(String id) {
		SysTaskDTO dto = new SysTaskDTO();
		SysTask entity = sysTaskDao.findOne(id);
		BeanUtil.copyProperties(entity, dto);
		return dto;
	}
	
	/**
	 * 获取单据待办任务
	 * @param dto
	 * @return
	 */
	public SysTaskDTO findOne(SysTaskDTO dto) {
		SysTaskDTO taskdto =null;
		StringBuilder sql = new StringBuilder("select a from SysTask a where a.datastate='1' ");
		sql.append(" and a.assignee='").append(quote(dto.getAssignee())).append("'");
		sql.append(" and a.classification='").append(quote(dto.getClassification())).append("'");
		sql.append(" and a.busid='").append(quote(dto.getBusid())).append("'");
		// Several tasks may match, and only the first one returned is used. When none match, the
		// method returns null rather than an empty DTO.
		List<SysTask> list = query(sql.toString());
		if(list!=null && list.size()>0) {
			taskdto = new SysTaskDTO();
			SysTask entity = list.get(0);
			BeanUtil.copyProperties(entity, taskdto);
		}
		return taskdto;
	}
	
	@Transactional(readOnly = false)
	public SysTaskDTO save(SysTaskDTO dto) {
		SysTask entity = new SysTask();
		BeanUtil.copyProperties(dto, entity);
		// setOptValue is applied after the DTO copy, so it can override fields that the caller
		// supplied.
		BeanUtil.setOptValue(entity);
		SysTask reEntity = sysTaskDao.save(entity);
		BeanUtil.copyProperties(reEntity, dto);
		return dto;
	}
	
	@Transactional(readOnly = false)
	public void delete(String ids) {
		for (String id : ids.split(",")) {
			SysTask entity = sysTaskDao.findOne(id);
			if (entity != null) {
				BeanUtil.setOptValue(entity);
				// Removal is logical: the row stays but is marked "0", and the task is saved again
				// after setOptValue runs on it.
				entity.setDatastate("0");
				sysTaskDao.save(entity);
			}
		}
	}
	
	@Autowired
	public void setSysTaskDao(SysTaskDao sysTaskDao) {
		this.sysTaskDao = sysTaskDao;
	}
}
