/*
 * Handles sign-in and sign-out for the desktop and mobile login pages, and serves the captcha
 * image. verifyCode stores a code in the session, and doLogin reads and removes it. A successful
 * doLogin or doMLogin authenticates through the Shiro subject and fills the submitted UserLoginDTO
 * from the principal and the user record. It then stores that DTO in the session as "userinfo",
 * loads every code table into session attributes, and writes a login log entry. Organisation names
 * are cached in the application-wide "ORGMAP" context map, which all sessions share.
 */
package com.brisavio.common.web.system;

import com.brisavio.common.dto.SysLogDTO;
import com.brisavio.common.dto.SysOrgDTO;
import com.brisavio.common.dto.UserLoginDTO;
import com.brisavio.common.entity.SysBuscode;
import com.brisavio.common.entity.SysBuscodelist;
import com.brisavio.common.entity.SysUser;
import com.brisavio.common.security.ShiroDbRealm;
import com.brisavio.common.security.ValidateCode;
import com.brisavio.common.service.SysBuscodeService;
import com.brisavio.common.service.SysBuscodelistService;
import com.brisavio.common.service.SysLogService;
import com.brisavio.common.service.SysOrgService;
import com.brisavio.common.service.SysUserService;
import com.brisavio.common.util.DateUtil;
import com.brisavio.common.util.Encrypt;
import com.brisavio.common.util.ResourceUtil;
import com.brisavio.common.util.StringUtil;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.imageio.ImageIO;
import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.commons.lang3.StringUtils;
import org.apache.shiro.SecurityUtils;
import org.apache.shiro.authc.AuthenticationException;
import org.apache.shiro.authc.UsernamePasswordToken;
import org.apache.shiro.subject.Subject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.servlet.ModelAndView;

/**
 * ClassName: LoginController Function: 登录Action
 * 
 */
@Controller
@RequestMapping(value = "/login")
public class LoginController {
	private static Logger logger = LoggerFactory.getLogger(LoginController.class);

	/**
	 * Injected by Spring. sysOrgService is only consulted when an organisation name is missing
	 * from ORGMAP.
	 */
	@Autowired
	private SysLogService sysLogService;
	@Autowired
	private SysBuscodeService sysBuscodeService;
	@Autowired
	private SysBuscodelistService sysBuscodelistService;
	@Autowired
	protected SysUserService sysUserService;
    @Autowired private SysOrgService sysOrgService;
	/**
	 * 跳转到登录界面
	 * @return 登录界面的访问地址
	 */
	@RequestMapping(method = RequestMethod.GET)
	public String login() {
		return "redirect:/login.jsp";
	}

	/**
	 * 账号密码登录
	 * @param user 用户登录实体类对象
	 * @param session 用户的session
	 * @return 
	 */
	@RequestMapping(params = "doLogin")
	public ModelAndView doLogin(UserLoginDTO user,HttpSession session,HttpServletRequest request) {
		session.removeAttribute("loginErrorMsg");
		// This past date is used when the servlet context holds no license_expiresdate, and today
		// is then compared against it below.
		String expiresdate="2000-01-01";
		//取出授权信息中所规定的失效日期
		if(session.getServletContext().getAttribute("license_expiresdate")!=null){
			expiresdate = session.getServletContext().getAttribute("license_expiresdate").toString();
		}
		//文件授权校验，并且登录日期必须小于等于授权失效日期
		if("true".equals(session.getServletContext().getAttribute("licenseIsRight")) && DateUtil.compareDate(DateUtil.getCurDate(), expiresdate)!=1){
			ModelAndView modelView = new ModelAndView();
			Subject currentUser = SecurityUtils.getSubject();
			// A blank username or password skips authentication entirely and falls through to the
			// redirect at the end without setting an error message.
			if(!(StringUtils.isBlank(user.getUsername()) || StringUtils.isBlank(user.getPassword()))){
				String hasVerifyCode = "";
				// Any failure reading the property leaves hasVerifyCode empty, and an empty value
				// still enforces the captcha. Only the exact value "0" turns it off.
				try{
					hasVerifyCode = ResourceUtil.getProperty("hasVerifyCode");
				}
				catch(Exception e){
					
				}
				if(StringUtils.isBlank(hasVerifyCode) || !"0".equals(hasVerifyCode)){	//未填写是否有验证码，或者填写了,却不是0
					String code = (String) session.getAttribute("verifyCode");
					// 校验码只用一次，校验后即从会话中删除
					session.removeAttribute("verifyCode");
					String submitCode = user.getValidateCode();
					// Only the submitted code is lowercased, and the stored code is compared
					// unchanged. If no image was ever requested, code is null and
					// StringUtils.equals(null, submitted) is false, so login is refused.
					if (submitCode == null || !StringUtils.equals(code, submitCode.toLowerCase())) {
						session.setAttribute("loginErrorMsg", "登录失败：校验码不正确！");
						return new ModelAndView("redirect:/login.jsp");
					}
				}
				UsernamePasswordToken token = new UsernamePasswordToken(user.getUsername(), user.getPassword());
				try {
					currentUser.login(token);
				} catch (AuthenticationException e) {
					// The generic message is set first. It is replaced only when the password
					// turns out to match the stored hash, meaning the realm rejected correct
					// credentials, and that case is reported as a disabled account.
					session.setAttribute("loginErrorMsg", "登录失败：用户名或密码错误！");
					SysUser su = sysUserService.findOneByLoginName(user.getUsername());
					if(su!=null){
						// This recomputes the stored hash the same way: SHA-1 over the password
						// bytes in the platform default charset, with the hex-decoded salt, for
						// HASH_INTERATIONS rounds, then hex-encoded for a string comparison.
						byte[] hashPassword = Encrypt.sha1Digest(user.getPassword().getBytes(),
								Encrypt.decodeHex(su.getSalt()), SysUserService.HASH_INTERATIONS);
						String pw = Encrypt.encodeHex(hashPassword);
						if(pw.equals(su.getPassword())){
							session.setAttribute("loginErrorMsg", "登录失败：您的账号已被禁用！");
						}
					}
					return new ModelAndView("redirect:/login.jsp");
				}
				// If login returned without throwing but the subject is still not authenticated,
				// control reaches the generic error at the end of this branch.
				if (currentUser.isAuthenticated()) {
					ShiroDbRealm.ShiroUser suser = (ShiroDbRealm.ShiroUser) currentUser.getPrincipal();// 得到当前用户实体类
					user.setName(suser.getName());// 设置当前登录者姓名
					// 直接从机构map获取登录用户的机构信息，如果没有，则获取，并添加到机构map表中
					Map orgmap=(Map)session.getServletContext().getAttribute("ORGMAP");
					Object orgName = null;
					if(suser.getOrgid() != null && orgmap != null){
						orgName = orgmap.get(suser.getOrgid().toString());
						if (orgName != null) {
							user.setOrg(orgName.toString());
						} else {
							SysOrgDTO org = sysOrgService.findOne(suser.getOrgid());
							if (org != null) {
								user.setOrg(org.getName());
								orgmap.put(suser.getOrgid().toString(), org.getName());
							}
						}
					}
					// 获取当前登录用户名实体对象
					SysUser sysuser = sysUserService.findLoginUserByLoginName(suser.loginName);
					// The principal supplies the organisation, busid and role ids, while this
					// database record supplies role names, phone, email and id.
					String roleNames = sysuser.getRoleNames();
					user.setRoleNames(roleNames);// 获取当前登录用户的角色名称
					
					user.setOrgid(suser.getOrgid());// 获取当前登录用户的机构id
					user.setBusid(suser.getBusid());
					user.setRoleIds(suser.getRoleIds());// 获取当前登录用户的角色id
					user.setRoleIdList(suser.getRoleIdList());
					//当前登录用户的联系事宜
					user.setPhone(sysuser.getPhone());
					user.setEmail(sysuser.getEmail());
					user.setId(sysuser.getId());// 设置取当前登录用户的id
					session.setAttribute("userinfo", user);// 将当前用户存到userinfo中
					
					//保存公共的代码表
					List<SysBuscode> codelist = sysBuscodeService.getAllBusCode();
					// Maps each code table id to its type name. That name becomes a session
					// attribute name below.
					Map<String,String> codemap = new TreeMap<String, String>();
					for(SysBuscode buscode : codelist){
						codemap.put(buscode.getId(), buscode.getType());
					}
					List<SysBuscodelist> buscodelist = sysBuscodelistService.getAllOrgCodelist();
					
					if(buscodelist != null){
						for(SysBuscodelist buscode : buscodelist){
							// Each list row's type holds a code table id. For example, a row with
							// type "7", codevalue " 01 " and codename "A" goes into session map
							// "T" as "01"→"A" when codemap maps "7" to "T". Rows with an unknown
							// or blank type are skipped.
							String buscodetype = codemap.get(buscode.getType());
							if(StringUtils.isNotBlank(buscodetype)){
								// The first row of a type creates the map and later rows add to
								// it. An existing map from an earlier login in the same session is
								// reused. A repeated trimmed codevalue keeps the last codename.
								if(session.getAttribute(buscodetype) == null){
									TreeMap buscodemap = new TreeMap();
									buscodemap.put(buscode.getCodevalue().trim(), buscode.getCodename());
									session.setAttribute(buscodetype, buscodemap);
								}
								else{
									TreeMap buscodemap = (TreeMap)(session.getAttribute(buscodetype));
									buscodemap.put(buscode.getCodevalue().trim(), buscode.getCodename());
								}
							}
						}
					}
					// 登录成功，记录日志
					try {
						// A failure to save the log is only logged and does not block the login.
						// Each log entry records the client IP, the current time, type "1" and the
						// login name.
						SysLogDTO dto = new SysLogDTO();
						dto.setContent("登录成功");
						dto.setIp(StringUtil.getIp(request));
						dto.setTime(DateUtil.getCurDateTime());
						dto.setType("1");
						dto.setLoginName(user.getUsername());
						sysLogService.save(dto);
					} catch (Exception e) {
						logger.error("登录日志保存失败:" + e.getMessage());
					}
					modelView.setViewName("redirect:/admin.jsp");
					return modelView;
				}
				session.setAttribute("loginErrorMsg", "登录失败：用户名或密码错误！");
				return new ModelAndView("redirect:/login.jsp");
			}
			return new ModelAndView("redirect:/login.jsp");
		}
		else{//校验失败则不准登录
			// Reached when the license flag is not "true" or when the date comparison returns 1.
			session.setAttribute("loginErrorMsg", "登录失败：请更新授权文件！");
			return new ModelAndView("redirect:/login.jsp");
		}
	}
	
	/**
	 * Follows the same steps as doLogin but skips the license and captcha checks. Failures go to
	 * mobileLogin.jsp and success goes to the mobile index. The session setup is duplicated here,
	 * so changes to one method usually belong in both.
	 */
	@RequestMapping(params = "doMLogin")
	public ModelAndView doMLogin(UserLoginDTO user, HttpSession session,HttpServletRequest request) {
		session.removeAttribute("loginErrorMsg");
		ModelAndView modelView = new ModelAndView();
		Subject currentUser = SecurityUtils.getSubject();//获取shiro 当前用户
		if(!(StringUtils.isBlank(user.getUsername()) || StringUtils.isBlank(user.getPassword()))){
			UsernamePasswordToken token = new UsernamePasswordToken(user.getUsername(), user.getPassword());
			try {
				currentUser.login(token);
			} catch (AuthenticationException e) {
				session.setAttribute("loginErrorMsg", "登录失败：用户名或密码错误！");
				SysUser su = sysUserService.findOneByLoginName(user.getUsername());
				if(su!=null){
					byte[] hashPassword = Encrypt.sha1Digest(user.getPassword().getBytes(),
							Encrypt.decodeHex(su.getSalt()), SysUserService.HASH_INTERATIONS);
					String pw = Encrypt.encodeHex(hashPassword);
					if(pw.equals(su.getPassword())){
						session.setAttribute("loginErrorMsg", "登录失败：您的账号已被禁用！");
					}
				}
				return new ModelAndView("redirect:/mobileLogin.jsp");
			}
			if (currentUser.isAuthenticated()) {
				ShiroDbRealm.ShiroUser suser = (ShiroDbRealm.ShiroUser) currentUser.getPrincipal();// 得到当前用户实体类
				user.setName(suser.getName());// 设置当前登录者姓名
				// 直接从机构map获取登录用户的机构信息，如果没有，则获取，并添加到机构map表中
				Map orgmap=(Map)session.getServletContext().getAttribute("ORGMAP");
				Object orgName = null;
				if(suser.getOrgid() != null && orgmap != null){
					orgName = orgmap.get(suser.getOrgid().toString());
					if (orgName != null) {
						user.setOrg(orgName.toString());
					} else {
						SysOrgDTO org = sysOrgService.findOne(suser.getOrgid());
						if (org != null) {
							user.setOrg(org.getName());
							orgmap.put(suser.getOrgid().toString(), org.getName());
						}
					}
				}
				// 获取当前登录用户名实体对象
				SysUser sysuser = sysUserService.findLoginUserByLoginName(suser.loginName);
				String roleNames = sysuser.getRoleNames();
				user.setRoleNames(roleNames);// 获取当前登录用户的角色名称
				
				user.setOrgid(suser.getOrgid());// 获取当前登录用户的机构id
				user.setBusid(suser.getBusid());
				user.setRoleIds(suser.getRoleIds());
				user.setRoleIdList(suser.getRoleIdList());
				//当前登录用户的联系事宜
				user.setPhone(sysuser.getPhone());
				user.setEmail(sysuser.getEmail());
				
				user.setId(sysuser.getId());//获取当前用户的id
				session.setAttribute("userinfo", user);// 将当前用户存到userinfo中
				
				//保存公共的代码表
				List<SysBuscode> codelist = sysBuscodeService.getAllBusCode();
				Map<String,String> codemap = new TreeMap<String, String>();
				for(SysBuscode buscode : codelist){
					codemap.put(buscode.getId(), buscode.getType());
				}
				List<SysBuscodelist> buscodelist = sysBuscodelistService.getAllOrgCodelist();
				
				if(buscodelist != null){
					for(SysBuscodelist buscode : buscodelist){
						String buscodetype = codemap.get(buscode.getType());
						if(StringUtils.isNotBlank(buscodetype)){
							if(session.getAttribute(buscodetype) == null){
								TreeMap buscodemap = new TreeMap();
								buscodemap.put(buscode.getCodevalue().trim(), buscode.getCodename());
								session.setAttribute(buscodetype, buscodemap);
							}
							else{
								TreeMap buscodemap = (TreeMap)(session.getAttribute(buscodetype));
								buscodemap.put(buscode.getCodevalue().trim(), buscode.getCodename());
							}
						}
					}
				}
				// 登录成功，记录日志
				try {
					SysLogDTO dto = new SysLogDTO();
					dto.setContent("登录成功");
					dto.setIp(StringUtil.getIp(request));
					dto.setTime(DateUtil.getCurDateTime());
					dto.setType("1");
					dto.setLoginName(user.getUsername());
					sysLogService.save(dto);
				} catch (Exception e) {
					logger.error("登录日志保存失败:" + e.getMessage());
				}
				modelView.setViewName("redirect:/m/index/init.do");// 登录成功，跳转到主界面
				return modelView;
			}
			session.setAttribute("loginErrorMsg", "登录失败：用户名或密码错误！");
			return new ModelAndView("redirect:/mobileLogin.jsp");
		}
		return new ModelAndView("redirect:/mobileLogin.jsp");
	}
	

	/**
	 * A POST to /login with none of the more specific params values lands here. The username
	 * parameter is required, so a missing one makes Spring reject the request.
	 */
	@RequestMapping(method = RequestMethod.POST)
	public String fail(@RequestParam("username") String userName, Model model) {
		model.addAttribute("username", userName);
		return "redirect:/login.jsp";
	}

	/**
	 * shiro退出登录，移除session.
	 * @return
	 */
	@RequestMapping(params = "logout")
	public ModelAndView logout() {
		Subject currentUser = SecurityUtils.getSubject();
		try {
			// Shiro's logout clears the subject's identity and stops its session, which drops the
			// "userinfo" attribute and the code-table attributes.
			currentUser.logout();
		} catch (AuthenticationException e) {
			e.printStackTrace();
		}
		return new ModelAndView("redirect:/login.jsp");
	}
	
	/**
	 * 产生校验码
	 * @param request
	 * @param response
	 * @throws IOException
	 */
	@RequestMapping(params = "verifyCode")
	public void verifyCode(HttpServletRequest request, HttpServletResponse response) throws IOException{
        //设置页面不缓存
        response.setHeader("Cache-Control", "no-cache");
        //验证码
        String verifyCode = ValidateCode.generateTextCode(0, 4, null);
        // Each new image replaces the previous code, so only the most recently displayed captcha
        // can succeed in doLogin.
        request.getSession().setAttribute("verifyCode", verifyCode);
        response.setContentType("image/jpeg");
        // 创建内存图像并获得其图形上下文
        BufferedImage bim = ValidateCode.generateImageCode(verifyCode, 90, 30, 3, true, Color.WHITE, Color.blue, null);
        // 将图像输出到输出流
        ServletOutputStream sos = response.getOutputStream();
        ImageIO.write(bim, "JPEG", sos);
        // The stream is closed only after ImageIO has written the whole JPEG.
        sos.close();
    }
}
