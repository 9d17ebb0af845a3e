/*
 * Static helpers that read a client id from a request cookie and an address from a request
 * parameter. Callers then share one cookie name and one parameter name.
 */
package com.lanlano.account.common.passport.support;

import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;

import org.springframework.web.util.WebUtils;

/**
 * 
 * 登录票据绿色通道参数支持
 * 
 */
public class PassportLoginParamSupport {

	/** 登录票据绿色通道请求参数名字 */
	private static final String PASSPORT_SERVICE_PARAM_NAME = "service";

	/** 客户端标识cookie名称 */
	private static final String COOKIE_CLIENT_ID_NAME = "_CHSISID";

	/**
	 * 登录票据绿色通道参数名称
	 * 
	 * @return
	 */
	public static String getLoginServiceParamName() {
		// getLoginServiceParamValue reads this same name, so a link built with it is read back by
		// that method.
		return PASSPORT_SERVICE_PARAM_NAME;
	}

	/**
	 * 取得客户端标识
	 * 
	 * @param request
	 * @return
	 */
	public static String getClientId(HttpServletRequest request) {
		// Spring's WebUtils.getCookie returns null when no cookie of this name was sent.
		Cookie cookie = WebUtils.getCookie(request, COOKIE_CLIENT_ID_NAME);

		// Returns null when the cookie is absent, and the cookie value unchanged otherwise, even
		// if it is empty.
		return cookie == null ? null : cookie.getValue();
	}

	/**
	 * 取得登录绿色通道地址
	 * 
	 * @param request
	 */
	public static String getLoginServiceParamValue(HttpServletRequest request) {
		// Returns null when the parameter is missing, and the first value when it is repeated.
		return request.getParameter(PASSPORT_SERVICE_PARAM_NAME);
	}

}
