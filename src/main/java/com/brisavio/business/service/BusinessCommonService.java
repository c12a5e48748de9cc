/*
 * Offers two read-only operations. One sends a single plain-text mail over SMTP, with the server
 * settings read from ResourceUtil properties. The other maps the organizations of one type from id
 * to name. Both run inside the class-level read-only Spring transaction and keep no state between
 * calls.
 */
package com.brisavio.business.service;

import com.brisavio.base.dto.BusOrgDTO;
import com.brisavio.common.entity.SysOrg;
import com.brisavio.common.exception.ApplicationException;
import com.brisavio.common.mail.MailSenderInfo;
import com.brisavio.common.service.BaseService;
import com.brisavio.common.util.ResourceUtil;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.mail.Authenticator;
import javax.mail.Message;
import javax.mail.PasswordAuthentication;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

/**
 * 业务公共服务：发送邮件、按类型查询机构
 */
@Component
@Transactional(readOnly = true)
public class BusinessCommonService extends BaseService {

	private static Logger logger = LoggerFactory.getLogger(BusinessCommonService.class);

	/**
	 * 按系统参数中的邮件服务器发送邮件，发送失败时抛出ApplicationException
	 * 
	 * @param mailInfo
	 * @return
	 */
	@Transactional(readOnly = true, noRollbackFor = ApplicationException.class)
	public boolean sendMail(MailSenderInfo mailInfo) {
		// A fresh Properties and Session are built on every call, so changes to the mail.*
		// properties apply to the next send. If getProperty returns null for host or port,
		// Properties.put throws NullPointerException here, outside the try, so that error is not
		// wrapped.
		Properties props = new Properties();
		props.put("mail.smtp.host", ResourceUtil.getProperty("mail.host"));
		props.put("mail.smtp.port", ResourceUtil.getProperty("mail.port"));
		final String username = ResourceUtil.getProperty("mail.username");
		final String password = ResourceUtil.getProperty("mail.password");
		Authenticator auth = null;
		// Authentication is switched on only for a non-blank username; otherwise the session gets
		// a null Authenticator and sends without logging in.
		if (StringUtils.isNotBlank(username)) {
			props.put("mail.smtp.auth", "true");
			auth = new Authenticator() {
				@Override
				protected PasswordAuthentication getPasswordAuthentication() {
					return new PasswordAuthentication(username, password);
				}
			};
		}
		// Any failure inside this block, including a null mailInfo, a bad address or an SMTP
		// error, becomes an ApplicationException carrying the cause's message. noRollbackFor keeps
		// that throw from marking the surrounding transaction for rollback, and the method never
		// returns false.
		try {
			MimeMessage message = new MimeMessage(Session.getInstance(props, auth));
			message.setFrom(new InternetAddress(ResourceUtil.getProperty("mail.from")));
			message.setRecipient(Message.RecipientType.TO, new InternetAddress(mailInfo.getToAddress()));
			message.setSubject(mailInfo.getSubject(), "UTF-8");
			message.setText(mailInfo.getContent(), "UTF-8");
			Transport.send(message);
		} catch (Exception e) {
			throw new ApplicationException("邮件发送失败：" + e.getMessage());
		}
		logger.info("邮件已发送至" + mailInfo.getToAddress());
		return true;
	}

	/**
	 * 指定类型的机构，id到名称
	 * 
	 * @param dto
	 * @return
	 */
	public Map getOrgMap(BusOrgDTO dto) {
		// Binds dto.getOrgType() into the JPQL query, so a null dto throws NullPointerException; a
		// null type compared with = matches no rows under SQL null rules, giving an empty map.
		List<SysOrg> list = em.createQuery("from SysOrg a where a.orgtype = :orgtype order by a.id")
				.setParameter("orgtype", dto.getOrgType()).getResultList();
		// LinkedHashMap keeps the query's ascending id order: ids "01" and "02" with names "A" and
		// "B" iterate as 01→A, then 02→B.
		Map<String, String> map = new LinkedHashMap<String, String>();
		for (SysOrg org : list) {
			map.put(org.getId(), org.getName());
		}
		return map;
	}
}
