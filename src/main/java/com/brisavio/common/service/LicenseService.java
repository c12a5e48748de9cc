/*
 * Manages license records: paged listing by company, lookup, deletion and creation. On creation
 * the license fields are packed into a small XML string, signed and encrypted with a freshly
 * generated RSA key pair, and stored together with both keys. getLicense wraps the public key,
 * ciphertext and signature into an XML document and Base64-encodes it.
 * LoadOnApplicationService.getLicense reads that layout back by element position. Reads run in
 * read-only transactions, while save and delete are writable.
 */
package com.brisavio.common.service;

import com.brisavio.common.dao.system.LicenseDao;
import com.brisavio.common.dto.DataGrid;
import com.brisavio.common.dto.LicenseDTO;
import com.brisavio.common.entity.SysLicense;
import com.brisavio.common.security.ShiroDbRealm;
import com.brisavio.common.util.BeanUtil;
import com.brisavio.common.util.DateUtil;
import com.brisavio.common.util.DynamicSpecifications;
import com.brisavio.common.util.Encrypt;
import com.brisavio.common.util.RSAUtil;
import com.brisavio.common.util.SearchFilter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.shiro.SecurityUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Page;
import org.springframework.data.jpa.domain.Specification;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

/**
 * 授权Service类.
 * 
 *
 */
@Component
// Spring Bean的标识.
// 类中所有public函数都纳入事务管理的标识.
@Transactional(readOnly = true)
public class LicenseService {

	private static Logger log = LoggerFactory.getLogger(LicenseService.class);
	/**
	 * Injected through setLicenseDao.
	 */
	private LicenseDao licenseDao;

	/**
	 * 分页查询
	 * 
	 * @param licdto
	 * @return
	 */
	public DataGrid findAll(LicenseDTO licdto) {
		DataGrid dg = new DataGrid();
		List<SearchFilter> filters = new ArrayList<SearchFilter>();
		// Filters only on company, with LIKE; paging comes from the DTO's initPageable.
		filters.add(new SearchFilter("company", SearchFilter.Operator.LIKE,
				licdto.getCompany()));
		Specification<SysLicense> spec = DynamicSpecifications.bySearchFilter(
				SearchFilter.parse(filters), SysLicense.class);
		Page<SysLicense> p = licenseDao.findAll(spec,
				licdto.initPageable());
		// The total comes from the page's element count, and the rows are the current page
		// converted to DTOs.
		dg.setTotal(p.getTotalElements());
		List<LicenseDTO> list = new ArrayList<LicenseDTO>();
		// Each entity on the page is copied property by property into a new LicenseDTO.
		for (int i = 0; i < p.getContent().size(); i++) {
			LicenseDTO dto = new LicenseDTO();
			SysLicense entity = (SysLicense)p.getContent().get(i);
			BeanUtil.copyProperties(entity, dto);
			list.add(dto);
		}
		dg.setRows(list);
		return dg;
	}

	/**
	 * 获取实体
	 * 
	 * @param id
	 * @return
	 */
	public LicenseDTO findOne(String id) {
		LicenseDTO dto = new LicenseDTO();
		SysLicense entity = (SysLicense) licenseDao.findOne(id);
		BeanUtil.copyProperties(entity, dto);
		return dto;
	}

	/**
	 * 保存实体
	 * 
	 * @param dto
	 */
	@Transactional(readOnly = false)
	public LicenseDTO save(LicenseDTO dto) throws Exception {
		SysLicense entity = new SysLicense();
		// The creation time is set on the DTO before the copy, so it reaches the entity.
		dto.setCreatedate(DateUtil.getCurDateTime());
		BeanUtil.copyProperties(dto, entity);
		
		//拼装授权文件信息，加密后写入数据库
		StringBuffer bf = new StringBuffer();
		// The plaintext is a lic element with children cid, ip, muser and edate in that order.
		// LoadOnApplicationService.getLicense returns their texts in this order.
		bf.append("<lic><cid>").append(entity.getCompanyid());
		bf.append("</cid><ip>").append(entity.getIp());
		bf.append("</ip><muser>").append(entity.getMaxuser());
		bf.append("</muser><edate>").append(entity.getExpiresdate());
		bf.append("</edate></lic>");
		// getBytes here and the matching new String on the reading side both use the platform
		// default charset.
		byte[] plaintext = bf.toString().getBytes();
		// Each save generates a new key pair, so every record carries its own keys and signature.
		Map<String, Object> keypair = RSAUtil.initKey();
		String pubKey = RSAUtil.getPublicKey(keypair);
		String priKey = RSAUtil.getPrivateKey(keypair);
		//生成签名信息
		String sign = RSAUtil.sign(plaintext, priKey);
		//加密
	    byte[] ciphertextbyte = RSAUtil.encryptByPrivateKey(plaintext, priKey);
		// The private-key-encrypted bytes are Base64-encoded so they can be stored as text. The
		// reader reverses this with decryptBASE64 and then decryptByPublicKey.
		String ciphertext = RSAUtil.encryptBASE64(ciphertextbyte);
		// The ciphertext, both keys and the signature are all stored on the entity. The returned
		// DTO is copied from the saved entity.
		entity.setCiphertext(ciphertext);
		entity.setPrikey(priKey);
		entity.setPubkey(pubKey);
		entity.setSignature(sign);
		
		SysLicense reEntity = (SysLicense) licenseDao.save(entity);
		BeanUtil.copyProperties(reEntity, dto);
		return dto;
	}
	
	/**
	 * 获取授权文件 换成字符串类型
	 * @param id
	 * @return
	 */
	public String getLicense(String id) throws Exception {
		SysLicense entity = (SysLicense) licenseDao.findOne(id);
		// Returns the Base64 of the XML from getLincenseXml, built from the stored public key,
		// ciphertext and signature.
		return Encrypt.encodeBase64(getLincenseXml(entity.getPubkey(), entity.getCiphertext(), entity.getSignature()).getBytes());
	}

	/**
	 * 删除实体
	 * 
	 * @param ids
	 *            多个以逗号分隔
	 */
	@Transactional(readOnly = false)
	public void delete(String ids) {
		// Ids with no matching record are skipped without error.
		for (String id : ids.split(",")) {
			SysLicense entity = (SysLicense) licenseDao.findOne(id);
			if (entity != null) {
				licenseDao.delete(entity);
			}
		}
	}

	/**
	 * 获取当前用户登录名
	 * 
	 * @return
	 */
	private String getCurrentUserName() {
		// The cast requires a logged-in subject with a ShiroUser principal.
		ShiroDbRealm.ShiroUser user = (ShiroDbRealm.ShiroUser) SecurityUtils.getSubject().getPrincipal();
		return user.loginName;
	}
	
	
	/**
	 * 拼装授权文件
	 * @return
	 */
	public String getLincenseXml(String pubKey,String ciphertext,String sign){
		// Element a holds the public key, b the ciphertext and c the signature. The reader takes
		// them as the first, second and third children of the root.
		StringBuffer xml = new StringBuffer("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
		xml.append("<license>");
		xml.append("<a>").append(pubKey).append("</a>");
		xml.append("<b>").append(ciphertext).append("</b>");
		xml.append("<c>").append(sign).append("</c>");
		xml.append("</license>");
		return xml.toString();
	}
	
	@Autowired
	public void setLicenseDao(LicenseDao licenseDao) {
		this.licenseDao = licenseDao;
	}

}
