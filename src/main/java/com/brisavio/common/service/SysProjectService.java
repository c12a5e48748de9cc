/*
 * Manages projects arranged as a parent and child tree through the sysProject link. findAll pages
 * active projects (datastate "1") under several optional conditions taken from the DTO. findOne
 * and save translate between that link and the DTO's parentid, and delete soft deletes by setting
 * datastate to "0". getProjectTree returns every active project as a flat list of Tree nodes, each
 * naming its parent, for the caller to assemble.
 */
package com.brisavio.common.service;

import com.brisavio.common.dao.system.SysProjectDao;
import com.brisavio.common.dto.SysProjectDTO;
import com.brisavio.common.dto.Tree;
import com.brisavio.common.entity.SysProject;
import com.brisavio.common.util.BeanUtil;
import com.brisavio.common.util.DynamicSpecifications;
import com.brisavio.common.util.SearchFilter;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Page;
import org.springframework.data.jpa.domain.Specification;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

/**
 * @ClassName: SysProjectService
 */
@Component
@Transactional(readOnly = true)
public class SysProjectService {

	private static Logger logger = LoggerFactory
			.getLogger(SysProjectService.class);

	private SysProjectDao sysProjectDao;

	public Page<SysProject> findAll(SysProjectDTO dto) {
		// The conditions are: projectName by LIKE; parent id, code and classification by equality;
		// active rows only; and the optorg condition. The DTO fields supply the values.
		List<SearchFilter> filters = new ArrayList<>();
		filters.add(new SearchFilter("projectName", SearchFilter.Operator.LIKE, dto
				.getProjectName()));
		filters.add(new SearchFilter("sysProject.id", SearchFilter.Operator.EQ, dto
				.getParentid()));
		filters.add(new SearchFilter("code", SearchFilter.Operator.EQ, dto.getCode()));
		filters.add(new SearchFilter("classification", SearchFilter.Operator.EQ, dto
				.getClassification()));
		filters.add(new SearchFilter("datastate",
				SearchFilter.Operator.EQ, "1"));
		filters.add(new SearchFilter("optorg", SearchFilter.Operator.RLIKE, dto
				.getOptorg()));
		Specification<SysProject> spec = DynamicSpecifications.bySearchFilter(
				SearchFilter.parse(filters), SysProject.class);
		Page<SysProject> p = sysProjectDao.findAll(spec, dto.initPageable());
		return p;
	}

	public SysProjectDTO findOne(String id) {
		SysProjectDTO dto = new SysProjectDTO();
		SysProject entity = sysProjectDao.findOne(id);

		BeanUtil.copyProperties(entity, dto);
		// The id must exist, since entity is dereferenced without a null check. The parent link is
		// flattened into parentid only when a parent with a non blank id exists.
		if (entity.getSysProject() != null
				&& StringUtils.isNotBlank(entity.getSysProject().getId()))
			dto.setParentid(entity.getSysProject().getId());

		return dto;
	}

	/**
	 * 保存或修改
	 * 
	 * @param dto
	 * @return
	 */
	@Transactional(readOnly = false)
	public SysProjectDTO save(SysProjectDTO dto) {
		SysProject entity = new SysProject();
		BeanUtil.copyProperties(dto, entity);

		BeanUtil.setOptValue(entity);

		// The parent link is set from parentid after the property copy, so it replaces whatever
		// the copy left in that field. A blank parentid leaves a top-level project.
		entity.setSysProject(StringUtils.isBlank(dto.getParentid()) ? null : sysProjectDao.findOne(dto.getParentid()));
		SysProject reEntity = sysProjectDao.save(entity);

		// The DTO is refreshed from the saved entity, so the caller gets the state that the DAO
		// returned.
		BeanUtil.copyProperties(reEntity, dto);

		return dto;
	}

	/**
	 * 
	 * @param ids
	 *            可能是多个，用,号分隔
	 */
	@Transactional(readOnly = false)
	public void delete(String ids) {
		// Soft delete: each found project keeps its row but gets datastate "0", so findAll and
		// getProjectTree no longer return it. Unknown ids are skipped, and children keep their
		// link to the hidden parent.
		for (String id : ids.split(",")) {
			SysProject entity = sysProjectDao.findOne(id);
			if (entity != null) {
				BeanUtil.setOptValue(entity);

				entity.setDatastate("0");
				sysProjectDao.save(entity);
			}
		}
	}

	public List<Tree> getProjectTree() {
		List<Tree> l = new ArrayList<Tree>();

		// As in findAll, only projects with datastate "1" are listed; soft deleted ones are left
		// out.
		List<SearchFilter> filters = new ArrayList<>();
		filters.add(new SearchFilter("datastate", SearchFilter.Operator.EQ, "1"));
		List<SysProject> list = sysProjectDao.findAll(DynamicSpecifications.bySearchFilter(
				SearchFilter.parse(filters), SysProject.class));

		if (list != null && list.size() > 0) {
			for (SysProject project : list) {
				Tree tree = new Tree();
				tree.setId(project.getId());
				tree.setText(project.getProjectName());
				// A node gets pid and pname only when its parent exists with a non blank id. The
				// parent does not have to be active, so a node may name a parent that is absent
				// from the list.
				if (project.getSysProject() != null
						&& StringUtils.isNotBlank(project.getSysProject()
								.getId())) {
					tree.setPid(project.getSysProject().getId());
					tree.setPname(project.getSysProject().getProjectName());
				}
				l.add(tree);
			}
		} else
			return l;

		return l;
	}

	@Autowired
	public void setSysProjectDao(SysProjectDao sysProjectDao) {
		this.sysProjectDao = sysProjectDao;
	}

}
