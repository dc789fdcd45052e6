/*
 * Base for controllers, giving them request context. It reads the tenant, channel and other values
 * straight from request parameters, and finds the user session and tenant member in the shared
 * cache by ticket and tenant. It resolves a member's channel through DisChannelService. Nested Log
 * writes code-and-message lines to the subclass's own logger.
 */
package cn.com.qj.bff.springmvc;

import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.interceptor.service.BaseInterUtil;
import cn.com.qj.bff.service.dis.DisChannelService;

import com.yqbsoft.laser.service.suppercore.cache.dis.SupDisUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * 控制器基类：请求的租户、渠道、登陆用户及参数
 */
public abstract class SpringmvcController {

	/**
	 * getClass() gives the concrete subclass, so log lines carry the controller's own name.
	 */
	protected final Log logger = new Log(LoggerFactory.getLogger(getClass()));

	@Autowired
	private DisChannelService disChannelService;

	/**
	 * Every subclass must supply this.
	 */
	protected abstract String getContext();

	protected String getTenantCode(HttpServletRequest request) {
		return BaseInterUtil.getTenantCode(request);
	}

	protected String getNowChannel(HttpServletRequest request) {
		return BaseInterUtil.getChannelCode(request);
	}

	protected String getOauthEnvCode(HttpServletRequest request) {
		return request.getParameter("oauthEnvCode");
	}

	protected String getProappCode(HttpServletRequest request) {
		return request.getParameter("proappCode");
	}

	protected String getClientIp(HttpServletRequest request) {
		return request.getRemoteAddr();
	}

	/** 请求参数（含租户、渠道等） */
	protected Map<String, Object> assemMapParam(HttpServletRequest request) {
		Map<String, Object> param = new HashMap<String, Object>();
		for (Map.Entry<String, String[]> entry : request.getParameterMap().entrySet()) {
			// Only the first value of each parameter is kept, e.g. a=1&a=2 gives a=1.
			param.put(entry.getKey(), entry.getValue()[0]);
		}
		return param;
	}

	protected Map<String, Object> makeMapParam(HttpServletRequest request) {
		return assemMapParam(request);
	}

	/** 登陆用户：请求的 ticket 在共享缓存中的会话 */
	protected UserSession getUserSession(HttpServletRequest request) {
		String ticket = request.getParameter("ticket");
		// A missing or blank ticket returns null without a cache lookup.
		if (StringUtils.isBlank(ticket)) {
			return null;
		}
		return (UserSession) SupDisUtil.getMapJson("UserSession", ticket, UserSession.class);
	}

	/** 租户的平台会员代码 */
	protected String getTeananMemberCode(HttpServletRequest request) {
		// Looks up the tenant code in the cache map TmTenant-memberCode.
		return SupDisUtil.getMap("TmTenant-memberCode", getTenantCode(request));
	}

	/** 会员的渠道代码 */
	protected String getChannelByMem(String memberCode, HttpServletRequest request) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", getTenantCode(request));
		// Builds the query from the request's tenant and the given member code.
		map.put("memberCode", memberCode);
		return disChannelService.queryChannelCode(map);
	}

	/** 日志：代码及信息或异常 */
	protected static class Log {
		private final Logger logger;

		Log(Logger logger) {
			this.logger = logger;
		}

		public void error(String code, Object msg) {
			// Writes the code and message on one line, e.g. E01 timeout.
			logger.error("{} {}", code, msg);
		}

		public void error(String code, Exception e) {
			// Uses the code as the message and passes the exception so its stack trace is logged.
			logger.error(code, e);
		}

		public void info(String code, Object msg) {
			logger.info("{} {}", code, msg);
		}
	}
}
