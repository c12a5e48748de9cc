/*
 * Entity for table sys_license storing one licence record: the licensee, its limits, a key pair,
 * the licence text in encrypted form and a signature. Every value, including limits and dates, is
 * a plain string, so any parsing or comparison happens outside this class. Key, cipher and
 * signature columns allow 2000 to 4000 characters. Annotations on getters mean property access.
 */
package com.brisavio.common.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;

/**
 * 授权 实体
 */
@Entity
@Table(name = "sys_license")
public class SysLicense implements Serializable {
	private String id;// 主键
	private String company;// 单位名称
	private String companyid;// 单位编号
	/**
	 * This is free text of up to 200 characters, and nothing here parses it.
	 */
	private String ip;// 授权IP
	/**
	 * It is text, not a number, so a user-count check must parse it first.
	 */
	private String maxuser;// 最大用户数
	/**
	 * This is stored as text of at most 20 characters, so comparing expiry dates needs a parse in
	 * the caller's format.
	 */
	private String expiresdate;// 到期日期
	private String createdate;// 创建时间
	private String pubkey;// 公钥
	private String prikey;// 私钥
	/**
	 * The signature is stored alongside it, and this class neither checks nor computes either one.
	 */
	private String ciphertext;// 授权信息密文
	private String signature;// 数字签名

	@Id
	@GeneratedValue(generator = "uuid")
	@GenericGenerator(name = "uuid", strategy = "uuid")
	@Column(name = "id", length = 32)
	public String getId() {
		return this.id;
	}

	public void setId(String id) {
		this.id = id;
	}

	@Column(length = 200)
	public String getCompany() {
		return this.company;
	}

	public void setCompany(String company) {
		this.company = company;
	}

	@Column(length = 50)
	public String getCompanyid() {
		return this.companyid;
	}

	public void setCompanyid(String companyid) {
		this.companyid = companyid;
	}

	@Column(length = 200)
	public String getIp() {
		return this.ip;
	}

	public void setIp(String ip) {
		this.ip = ip;
	}

	@Column(length = 20)
	public String getMaxuser() {
		return this.maxuser;
	}

	public void setMaxuser(String maxuser) {
		this.maxuser = maxuser;
	}

	@Column(length = 20)
	public String getExpiresdate() {
		return this.expiresdate;
	}

	public void setExpiresdate(String expiresdate) {
		this.expiresdate = expiresdate;
	}

	@Column(length = 20)
	public String getCreatedate() {
		return this.createdate;
	}

	public void setCreatedate(String createdate) {
		this.createdate = createdate;
	}

	@Column(length = 2000)
	public String getPubkey() {
		return this.pubkey;
	}

	public void setPubkey(String pubkey) {
		this.pubkey = pubkey;
	}

	@Column(length = 4000)
	public String getPrikey() {
		return this.prikey;
	}

	public void setPrikey(String prikey) {
		this.prikey = prikey;
	}

	@Column(length = 4000)
	public String getCiphertext() {
		return this.ciphertext;
	}

	public void setCiphertext(String ciphertext) {
		this.ciphertext = ciphertext;
	}

	@Column(length = 2000)
	public String getSignature() {
		return this.signature;
	}

	public void setSignature(String signature) {
		this.signature = signature;
	}
}
