/*
 * Manages queued mail records: paged lookup of active rows, loading one record, saving, soft
 * delete, and a timer job that sends pending mail. Rows are soft deleted by setting datastate to
 * "0", and only rows with datastate "1" are listed or sent. executeTimer reads rows whose flag is
 * "0" or "2" and hands each one to BusinessCommonService.sendMail. It writes back flag "1" on
 * success or "2" on an exception, so mail that failed is picked up again on the next run.
 */
package com.brisavio.common.service;

import com.brisavio.business.service.BusinessCommonService;
import com.brisavio.common.dao.system.SysMailDao;
import com.brisavio.common.dto.SysMailDTO;
import com.brisavio.common.entity.SysMail;
import com.brisavio.common.mail.MailSenderInfo;
import com.brisavio.common.util.BeanUtil;
import com.brisavio.common.util.DateUtil;
import com.brisavio.common.util.DynamicSpecifications;
import com.brisavio.common.util.SearchFilter;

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
 * @ClassName: SysMailService
 */
@Component
@Transactional(readOnly = true)
public class SysMailService extends BaseService {

	private static Logger logger = LoggerFactory
			.getLogger(SysMailService.class);

	private SysMailDao sysMailDao;
	
	@Autowired
	private BusinessCommonService businessService;

	/**
	 * 分页条件查询
	 * 
	 * @param dto
	 * @return
	 */
	public Page<SysMail> findAll(SysMailDTO dto) {
		// Two conditions apply: the row must be active (datastate "1"), and it must match the
		// optorg condition built from the DTO's optorg value.
		List<SearchFilter> filters = new ArrayList<SearchFilter>();
		filters.add(new SearchFilter("datastate",
				SearchFilter.Operator.EQ, "1"));
		filters.add(new SearchFilter("optorg", SearchFilter.Operator.RLIKE, dto
				.getOptorg()));
		Specification<SysMail> spec = DynamicSpecifications.bySearchFilter(
				SearchFilter.parse(filters), SysMail.class);
		Page<SysMail> p = sysMailDao.findAll(spec, dto.initPageable());
		return p;
	}

	public SysMailDTO findOne(String id) {
		SysMailDTO dto = new SysMailDTO();
		SysMail entity = sysMailDao.findOne(id);

		BeanUtil.copyProperties(entity, dto);

		return dto;
	}

	/**
	 * 保存或修改
	 * 
	 * @param dto
	 * @return
	 */
	@Transactional(readOnly = false)
	public SysMailDTO save(SysMailDTO dto) {
		SysMail entity = new SysMail();
		BeanUtil.copyProperties(dto, entity);

		BeanUtil.setOptValue(entity);

		SysMail reEntity = sysMailDao.save(entity);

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
		// ids is a comma separated list such as "a,b", and an id with no row is skipped. Found
		// rows stay in the table but get datastate "0", which keeps them out of both findAll and
		// executeTimer.
		for (String id : ids.split(",")) {
			SysMail entity = sysMailDao.findOne(id);
			if (entity != null) {
				BeanUtil.setOptValue(entity);
				entity.setDatastate("0");
				sysMailDao.save(entity);
			}
		}
	}
	
	/**
	 * 定时器执行
	 */
	@Transactional(readOnly = false)
	public void executeTimer() {
		// The query selects active rows still to be sent: flag "0", and flag "2" after a failed
		// send.
		StringBuilder sql = new StringBuilder(
				"select a from SysMail a where a.datastate='1' and a.flag in ('0','2') ");
		List<SysMail> list = query(sql.toString());
		
		for(SysMail entity: list) {
			//发送邮件
			MailSenderInfo mailInfo = new MailSenderInfo();
			mailInfo.setToAddress(entity.getToAddress());
			mailInfo.setSubject(entity.getSubject());
			mailInfo.setContent(entity.getContent());			
			
			// The flag is set to "1" before the send, so it stands only if sendMail returns
			// normally; any exception replaces it with "2".
			entity.setFlag("1");
			try {
				businessService.sendMail(mailInfo);			
			} catch(Exception e) {
				entity.setFlag("2");
			}			
			entity.setOptdate(DateUtil.getCurDateTime());
			entity.setDatastate("1");
			// Each row is saved on its own inside the single transaction of executeTimer. optdate
			// is set to the time of this attempt whether the send succeeded or not.
			sysMailDao.save(entity);
		}
		
		
	}

	@Autowired
	public void setSysMailDao(SysMailDao sysMailDao) {
		this.sysMailDao = sysMailDao;

	}

}
