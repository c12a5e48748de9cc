/*
 * Runs a two-step password reset through the HTTP session. sendEmail mails a six-digit code to a
 * user whose stored address matches the one given, then records the code and the username in the
 * session. reset changes the password only when both the code and the username match those
 * records. Both calls clear those session attributes first, so only the latest code counts and
 * each code can be checked just once.
 */
package com.brisavio.common.web.system;

import com.brisavio.business.service.BusinessCommonService;
import com.brisavio.common.dto.Json;
import com.brisavio.common.dto.UserLoginDTO;
import com.brisavio.common.entity.SysUser;
import com.brisavio.common.mail.MailSenderInfo;
import com.brisavio.common.service.SysUserService;

import java.security.SecureRandom;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * <pre>
 * 描述：忘记密码信息操作Controller
 * </pre>
 */
@Controller
@RequestMapping("/forgot")
public class ForgotController {

	@Autowired
	protected SysUserService sysUserService;

	@Autowired
    private BusinessCommonService businessCommonService;

	@RequestMapping("/sendEmail")
	@ResponseBody 
	public Json sendEmail(UserLoginDTO dto, HttpServletRequest request) {
		// Clearing at the start means a repeated or failed request voids any earlier code.
		request.getSession().removeAttribute("ForgotVerificationCode");
		request.getSession().removeAttribute("ForgotUsername");
		Json j = new Json();
		// 生成6位的随机数
		int verificationCode = new SecureRandom().nextInt(900000) + 100000;
		SysUser user = sysUserService.findLoginUserByLoginName(dto.getUsername());
		// The email must equal the stored one exactly, case included. An unknown user and a blank
		// or mismatched email get the same failure answer.
		if(user!=null && StringUtils.isNotBlank(dto.getEmail()) && dto.getEmail().equals(user.getEmail())){
			MailSenderInfo mailInfo = new MailSenderInfo();
			mailInfo.setToAddress(user.getEmail());
			mailInfo.setSubject("修改密码—来自示例公司");
			mailInfo.setContent("尊敬的"
					+ dto.getUsername()
					+ "："
					+ "您好，您在示例公司提交了找回密码的申请，您的本次验证码是："
					+ verificationCode + "【示例公司】"); 
			boolean flag = businessCommonService.sendMail(mailInfo);
			if (flag) {
				// The code is stored as an Integer, and reset compares its toString with the
				// user's input.
				request.getSession().setAttribute("ForgotVerificationCode", verificationCode);
				request.getSession().setAttribute("ForgotUsername", dto.getUsername());
				j.setSuccess(true);
			} else {
				j.setSuccess(false);
			}
		}else{
			j.setSuccess(false);
		}
		return j;
	}

	@RequestMapping("/reset")
	@ResponseBody
	public Json reset(UserLoginDTO dto, HttpServletRequest request) {
		Json j = new Json();
		j.setSuccess(false);
		// 获取存在session中的随机验证码
		Object obj = request.getSession().getAttribute("ForgotVerificationCode");
		Object forgotUsername = request.getSession().getAttribute("ForgotUsername");
		// 验证码只校验一次，无论对错都从session中删除
		request.getSession().removeAttribute("ForgotVerificationCode");
		request.getSession().removeAttribute("ForgotUsername");
		// If no code is in the session (never sent, or already used), the answer is failure with
		// no message.
		if (obj != null) {
			// 判断存在session中的验证码和用户输入的验证码是否相等
			String code = obj.toString();
			// The username must also match the account the code was sent for, so a code cannot
			// reset a different account.
			if (code.equals(dto.getValidateCode()) && forgotUsername != null
					&& StringUtils.equals(forgotUsername.toString(), dto.getUsername())) {
				try {
					sysUserService.resetPassword(dto); 
					j.setSuccess(true);
				}  catch (Exception e) {
					j.setMsg("密码修改失败，请重试。"); 
				}
			}else{
				j.setMsg("您的验证码输入错误。");
			}
		}
		return j;
	}
}
