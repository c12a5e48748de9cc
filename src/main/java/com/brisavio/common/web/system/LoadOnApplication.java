/*
 * A servlet whose init fills application-scope attributes at startup. It injects Spring beans into
 * itself, reads license.xml from the web root into license_* attributes and checks the expiry
 * date. It then loads code dictionaries and SQL dictionary entries as attributes named by type or
 * key. A failure while reading or checking the license stores the message in licenseTip and is
 * rethrown, which fails init; errors while loading the dictionaries are only printed.
 */
package com.brisavio.common.web.system;

import com.brisavio.common.entity.SysCode;
import com.brisavio.common.exception.ApplicationException;
import com.brisavio.common.service.LoadOnApplicationService;
import com.brisavio.common.service.SysBuscodelistService;
import com.brisavio.common.service.SysOrgService;
import com.brisavio.common.service.SysSqlcodeService;
import com.brisavio.common.util.DateUtil;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.http.HttpServlet;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.context.support.SpringBeanAutowiringSupport;

/**
 * <pre>
 * 描述：系统参数加载工具类
 * </pre>
 */
public class LoadOnApplication extends HttpServlet{

	protected final Logger log = LoggerFactory.getLogger(this.getClass());
	
	@Autowired
	private LoadOnApplicationService loadOnApplicationService;
	
	@Autowired
	private SysOrgService sysOrgService; 
	
	@Autowired
	private SysSqlcodeService sysSqlcodeService; 
	
	@Autowired
	private SysBuscodelistService sysBuscodelistService; 
	

	@Override
	public void init(ServletConfig config) {
		ServletContext application = config.getServletContext();
		// This servlet is created by the container rather than by Spring, so the @Autowired fields
		// stay null until this call, which must run before any service is used.
		SpringBeanAutowiringSupport.processInjectionBasedOnServletContext(this, application);
		//机构id到名称，登录时取用并补充
		application.setAttribute("ORGMAP", new ConcurrentHashMap());
		
		//读取license.xml文件 写入系统参数
		String licenseRealPath = application.getRealPath("license.xml");
		try{
			// The list is read by position as company id, IP, maximum users and expiry date, so a
			// non-empty list needs at least four entries.
			List<String> list = loadOnApplicationService.getLicense(licenseRealPath);
			if(list!=null && list.size()>0){
				String cid = list.get(0);
				String ip = list.get(1);
				String maxuser = list.get(2);
				String expiresdate = list.get(3);
				
				application.setAttribute("license_companyid", cid);
				application.setAttribute("license_ip", ip);
				application.setAttribute("license_maxuser", maxuser);
				application.setAttribute("license_expiresdate", expiresdate);
				
				//如果当前日期 小于授权到期日期 写入参数
				if(DateUtil.compareDate(DateUtil.getCurDate(),expiresdate)==-1){
					application.setAttribute("licenseIsRight", "true");
				}
				
				//如果当前日期 大于授权到期日期 抛出异常 系统不再工作
				if(DateUtil.compareDate(DateUtil.getCurDate(),expiresdate)==1){
					throw new ApplicationException("授权过期，请与软件供应商联系.授权到期日期："+expiresdate);
				}
				
				//如果当前日期 加一个月 大于授权到期日期 写入参数
				if(DateUtil.compareDate(DateUtil.getStepMonth(1),expiresdate)==1){
					application.setAttribute("licenseTip", "授权即将过期，请与软件供应商联系.授权到期日期："+expiresdate);
				}
				
			}
		}catch(Exception e){
			// Every exception in the license step, including the expiry one above, ends here: its
			// message is kept in licenseTip and rethrown as an ApplicationException.
			application.setAttribute("licenseTip", e.getMessage());
			throw new ApplicationException(e.getMessage());
		} 
		
		//读取数据字典信息 写入系统参数
		try{
			List<SysCode> list = loadOnApplicationService.getAllCode();
			for (SysCode code : list) {
				String type = code.getType();
				// Codes that share a type are collected into one TreeMap per type, keyed by the
				// trimmed code value, so entries iterate in sorted key order and a later duplicate
				// value replaces the earlier name.
				if(application.getAttribute(type)==null){
					TreeMap map = new TreeMap();
					map.put(code.getCodevalue().trim(), code.getCodename());
					application.setAttribute(type, map);
				}else{
					TreeMap map = (TreeMap)application.getAttribute(type);
					map.put(code.getCodevalue().trim(), code.getCodename());
				}
			}
			
			//查询SQL字典信息 写入系统参数
			Map sqlcodemap = sysSqlcodeService.findAll(); 
			// Each SQL dictionary entry becomes its own attribute named by String.valueOf(key),
			// replacing any attribute of the same name, including a code type set above.
			Iterator it = sqlcodemap.entrySet().iterator();
			while(it.hasNext()){
				Map.Entry entry = (Map.Entry)it.next();
				String key = String.valueOf(entry.getKey()); 
				Object value = entry.getValue(); 
				application.setAttribute(key, value);
			}
		}catch(Exception e){
			// An error in either dictionary step is printed and startup continues, so the
			// attributes after the failing entry are left unset.
			e.printStackTrace();
		} 
	}

	@Override
	public void destroy() { 
		super.destroy();
	}
}
