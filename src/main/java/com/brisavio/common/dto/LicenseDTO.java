/*
 * Carries licence details between layers as plain strings. These include the licensee, allowed IP,
 * user limit and expiry, a key pair, and the ciphertext with its signature. The class only stores
 * the values; it does not encrypt, sign, verify or parse them. It extends BaseDTO, so the same
 * object can also carry datagrid paging values.
 */
package com.brisavio.common.dto;

/**
 * 授权 DTO
 */
public class LicenseDTO extends BaseDTO {
	private String id;// 主键
	private String company;// 单位名称
	private String companyid;// 单位编号
	private String ip;// 授权IP
	/**
	 * The user limit is a String, so any numeric comparison must parse it first and handle text
	 * that is not a number.
	 */
	private String maxuser;// 最大用户数
	/**
	 * The expiry is a String, not a date, so checks against it depend on whatever format the
	 * caller writes.
	 */
	private String expiresdate;// 到期日期
	private String createdate;// 创建时间
	private String pubkey;// 公钥
	/**
	 * The private key travels in the same object as the public data, so anything that serialises
	 * this DTO will include it unless that field is excluded.
	 */
	private String prikey;// 私钥
	private String ciphertext;// 授权信息密文
	/**
	 * The signature is stored alongside the ciphertext; nothing here checks one against the other.
	 */
	private String signature;// 数字签名

	public String getId() {
		return this.id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getCompany() {
		return this.company;
	}

	public void setCompany(String company) {
		this.company = company;
	}

	public String getCompanyid() {
		return this.companyid;
	}

	public void setCompanyid(String companyid) {
		this.companyid = companyid;
	}

	public String getIp() {
		return this.ip;
	}

	public void setIp(String ip) {
		this.ip = ip;
	}

	public String getMaxuser() {
		return this.maxuser;
	}

	public void setMaxuser(String maxuser) {
		this.maxuser = maxuser;
	}

	public String getExpiresdate() {
		return this.expiresdate;
	}

	public void setExpiresdate(String expiresdate) {
		this.expiresdate = expiresdate;
	}

	public String getCreatedate() {
		return this.createdate;
	}

	public void setCreatedate(String createdate) {
		this.createdate = createdate;
	}

	public String getPubkey() {
		return this.pubkey;
	}

	public void setPubkey(String pubkey) {
		this.pubkey = pubkey;
	}

	public String getPrikey() {
		return this.prikey;
	}

	public void setPrikey(String prikey) {
		this.prikey = prikey;
	}

	public String getCiphertext() {
		return this.ciphertext;
	}

	public void setCiphertext(String ciphertext) {
		this.ciphertext = ciphertext;
	}

	public String getSignature() {
		return this.signature;
	}

	public void setSignature(String signature) {
		this.signature = signature;
	}
}
