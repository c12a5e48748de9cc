/*
 * Supplies startup data: system codes, business code types and business code lists from their
 * DAOs, plus the license contents read from a file. License loading Base64-decodes the file into
 * the XML written by LicenseService and takes the public key, ciphertext and signature by
 * position. It then decrypts the ciphertext with the public key, verifies the signature over the
 * decrypted bytes, and parses that plaintext with getElements. Each failure surfaces as an
 * ApplicationException carrying a message for the user.
 */
package com.brisavio.common.service;

import com.brisavio.common.dao.system.SysBuscodeDao;
import com.brisavio.common.dao.system.SysBuscodelistDao;
import com.brisavio.common.dao.system.SysCodeDao;
import com.brisavio.common.entity.SysBuscode;
import com.brisavio.common.entity.SysBuscodelist;
import com.brisavio.common.entity.SysCode;
import com.brisavio.common.exception.ApplicationException;
import com.brisavio.common.util.Encrypt;
import com.brisavio.common.util.FileUtil;
import com.brisavio.common.util.RSAUtil;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.dom4j.Document;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;
import org.xml.sax.InputSource;

/**
 * 系统启动初始化数据
 * 
 * 
 */

@Component
// Spring Bean的标识.
@Transactional(readOnly = true)
public class LoadOnApplicationService {
	private static Logger logger = LoggerFactory
			.getLogger(LoadOnApplicationService.class);
	private SysCodeDao sysCodeDao;
	private SysBuscodeDao sysBuscodeDao;
	private SysBuscodelistDao sysBuscodelistDao;

	/**
	 * 获取所有系统编码值
	 * 
	 * @return
	 */
	public List<SysCode> getAllCode() {
		return sysCodeDao.findAllBySort();
	}

	/**
	 * 获取所有业务编码类型
	 * 
	 * @return
	 */
	public List<SysBuscode> getAllBusCode() {
		return sysBuscodeDao.findAllCode();
	}
	
	/**
	 * 获取所有业务编码列表
	 * 
	 * @return
	 */
	public List<SysBuscodelist> findAllBusCodelist() {
		return sysBuscodelistDao.findAllBusCodelist();
	}
	
	/**
	 * 读取授权文件，解密并校验签名后返回授权信息
	 * @param path
	 */
	public List getLicense(String path) throws Exception {
		List relist = null;
		// The whole file is treated as Base64 text and decoded with the platform default charset.
		String xmlfile = new String(Encrypt.decodeBase64(FileUtil.readFile(path)));
		// An empty decoded document is reported as a missing license.
		if (xmlfile != null && !"".equals(xmlfile)) {
			List licList = getElements(xmlfile);
			// At least three root children are needed: public key, ciphertext and signature, in
			// that order. Any extra children are ignored.
			if (licList != null && licList.size() >= 3) {
				String pubkey = licList.get(0).toString();
				String ciphertext = licList.get(1).toString();
				String signature = licList.get(2).toString();

				boolean flag = false;
				String plaintext = "";
				// Any exception from Base64 decoding, decryption or verification becomes the
				// generic invalid-license error.
				try {
					byte[] plaintextbyte = RSAUtil.decryptByPublicKey(
							RSAUtil.decryptBASE64(ciphertext), pubkey);

					plaintext = new String(plaintextbyte);
					// The signature is checked against the decrypted bytes, so the ciphertext and
					// the signature must come from the same key pair.
					flag = RSAUtil
							.verify(plaintextbyte, pubkey, signature);
				} catch (Exception e) {
					throw new ApplicationException("授权文件不正确，请与软件供应商联系");
				}
				// A false result from verify is reported separately, as a bad signature.
				if(!flag) {
					throw new ApplicationException("授权文件数字签名不正确，请与软件供应商联系");
				}
				// The plaintext has no XML declaration, so one is prepended before parsing. The
				// result holds the texts of cid, ip, muser and edate in that order.
				String xmldoc = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>"+plaintext;
				relist = getElements(xmldoc);
				return relist;
			} else {
				throw new ApplicationException("授权文件不正确，请与软件供应商联系");
			}
		}else{
			throw new ApplicationException("授权文件不存在，请与软件供应商联系");
		}
	}
	
	/**
	 * 解析授权文件
	 */
	public List getElements(String xmlDoc) throws ApplicationException {
		// Returns the text of each child of the root in document order; only the root's direct
		// children are read.
		StringReader read = new StringReader(xmlDoc);
		InputSource source = new InputSource(read);
		SAXReader sr = new SAXReader();
		List list = new ArrayList();
		try {
			// 禁止DOCTYPE，防止外部实体注入
			sr.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			// Any exception here, including an unsupported parser feature or malformed XML, is
			// printed and rethrown as ApplicationException.
			Document doc = sr.read(source);
			Element root = doc.getRootElement();
			Iterator iter = root.elementIterator();
			while (iter.hasNext()) {
				Element element = (Element) iter.next();
				list.add(element.getText());
			}
		} catch(Exception e) {
			e.printStackTrace();
			throw new ApplicationException("授权文件解析出错，请与软件供应商联系");
		}
		return list;
	}

	@Autowired
	public void setSysCodeDao(SysCodeDao sysCodeDao) {
		this.sysCodeDao = sysCodeDao;
	}

	@Autowired
	public void setSysBuscodeDao(SysBuscodeDao sysBuscodeDao) {
		this.sysBuscodeDao = sysBuscodeDao;
	}
	
	@Autowired
	public void setSysBuscodelistDao(SysBuscodelistDao sysBuscodelistDao) {
		this.sysBuscodelistDao = sysBuscodelistDao;
	}

}
