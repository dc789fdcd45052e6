/*
 * Reads the tenant and channel from request parameters, and looks up cached channel data for the
 * pair.
 */
package cn.com.qj.bff.interceptor.service;

import cn.com.qj.bff.domain.dis.DisChannel;

import com.yqbsoft.laser.service.suppercore.cache.dis.SupDisUtil;

import javax.servlet.http.HttpServletRequest;

/**
 * 请求上下文：租户、渠道及缓存的渠道信息
 */
public class BaseInterUtil {

	/**
	 * Returns null when the parameter is absent.
	 */
	public static String getTenantCode(HttpServletRequest request) {
		return request.getParameter("tenantCode");
	}

	public static String getChannelCode(HttpServletRequest request) {
		return request.getParameter("channelCode");
	}

	/** 缓存的渠道信息 */
	public static DisChannel getChannelModel(String channelCode, String tenantCode) {
		// The field key is tenant-channel, e.g. T1-C9. A null code becomes the text null in the
		// key.
		return (DisChannel) SupDisUtil.getMapJson("DisChannel-channelCode", tenantCode + "-" + channelCode, DisChannel.class);
	}
}
