/*
 * Plain holder for the recipient address, subject and body of one mail, the same three values
 * SysMail stores, with no validation or defaults.
 */
package com.brisavio.common.mail;

/**
 * 邮件发送信息
 */
public class MailSenderInfo {
	private String toAddress;// 收件人地址
	private String subject;// 邮件主题
	private String content;// 邮件内容

	public String getToAddress() {
		return toAddress;
	}

	public void setToAddress(String toAddress) {
		this.toAddress = toAddress;
	}

	public String getSubject() {
		return subject;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}
}
