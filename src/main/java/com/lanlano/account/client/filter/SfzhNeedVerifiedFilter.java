/*
 * Redirects student accounts whose status flags say the ID-card number awaits verification to a
 * configured tips page. init reads the tips address, the enable switch and two URL substring
 * lists. doFilter lets a request pass when the filter is disabled, the URL is the tips page, it
 * matches an ignored path, no account is found outside unIgnoreCategory, or the account type is
 * not 0. Accounts are fetched per request from the injected AccountServiceClient using the id from
 * CallInfoHelper. Unlike RealnameInfoFilter, an ignoreCategory match here passes even when an
 * unIgnoreCategory entry also matches.
 */
package com.lanlano.account.client.filter;

import com.lanlano.account.client.AccountServiceClient;
import com.lanlano.account.client.UserAccountData;
import com.lanlano.account.common.dic.AccountStatusDesc;
import com.lanlano.framework.callcontrol.CallInfoHelper;
import com.lanlano.framework.remote.RemoteCallRs;
import com.lanlano.framework.web.UrlUtil;

import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 带有身份证号的用户登录，进行身份证审核提醒
 *
 */
public class SfzhNeedVerifiedFilter implements Filter {

	protected Logger log = LoggerFactory.getLogger(getClass());
	private AccountServiceClient accountServiceClient;
	private FilterConfig filterConfig;
	/**
	 * Off unless init reads "true"; while false every request passes straight through.
	 */
	private boolean enable = false;
	private String sfzhNeedVerifiedTipsAddress;
	/*忽略强制身份证验证的路径列表*/
	private Set<String> ignoreCategorySet = new HashSet<String>();
	private Set<String> unIgnoreCategorySet = new HashSet<String>();
	
	public AccountServiceClient getAccountServiceClient() {
		return accountServiceClient;
	}

	public void setAccountServiceClient(
			AccountServiceClient accountServiceClient) {
		this.accountServiceClient = accountServiceClient;
	}

	@Override
	public void doFilter(ServletRequest request, ServletResponse response,
			FilterChain  fc) throws IOException, ServletException {

		HttpServletRequest hreq = (HttpServletRequest) request;
		HttpServletResponse hresp = (HttpServletResponse) response;
		
		if(!enable){
			fc.doFilter(request, response);
			return ;
		}
		
		String currentUrl = UrlUtil.getRequestURL(hreq);
		
		/*当前请求即身份证需审核提醒页，则直接放行*/
		if(StringUtils.equals(currentUrl,sfzhNeedVerifiedTipsAddress)){
			fc.doFilter(request, response);
			return ;
		}

		// Ignored paths pass without consulting unIgnoreCategory, so unIgnoreCategory only affects
		// requests that have no account.
		if (isIgnoreCategory(currentUrl)) {
			fc.doFilter(request, response);
			return;
		}

		UserAccountData currentUserData = getCurrentLoginedUserAccountInfo();
		/*获取用户信息为空，对于无需拦截的地址直接放行*/
		if (!isUnIgnoreCategory(currentUrl) && currentUserData == null) {
			fc.doFilter(request, response);
			return ;
		}
		
		if(null == currentUserData && log.isWarnEnabled()){
			log.warn(String.format("访问受限,未获取到当前登录用户的信息,URL[%s]",currentUrl));
		}
		
		// If the URL is in unIgnoreCategory and no account was found, the warning above is logged
		// and the request is redirected to the tips page.
		if(null == currentUserData){
			hresp.sendRedirect(sfzhNeedVerifiedTipsAddress);
			return ;
		}
		// A bit field read by isSfzhNeedVerified.
		long accountStatus = currentUserData.getStatus();
		
		long userType = currentUserData.getAccountType();
		/*仅限制学生用户*/
		if(userType != 0){
			fc.doFilter(request, response);
			return ;
		}
		
		/*身份证号码需审核*/
		if(isSfzhNeedVerified(accountStatus)){
			if (log.isDebugEnabled()) {
				log.debug(String.format("访问受限,当前用户身份证需审核(realnameType=%s)", accountStatus));
			}
			// Only student accounts with the flag combination tested above are redirected; every
			// other account falls through to the chain.
			hresp.sendRedirect(sfzhNeedVerifiedTipsAddress);
			return ;
		}
		
		fc.doFilter(request, response);
		return ;
	}
	
	private UserAccountData getCurrentLoginedUserAccountInfo(){
		String currentUserId = CallInfoHelper.getCurrentUser();
		
		// Case-insensitive check for the anonymous id; such users, and a null id, skip the remote
		// lookup.
		if(null != currentUserId && !StringUtils.equals("anonymous", currentUserId.toLowerCase())){
			RemoteCallRs<UserAccountData> currentUserDataRs = getAccountServiceClient().getAccountById(currentUserId);
			return currentUserDataRs.getValue();
		}
		
		return null;
	}
	
	private boolean isSfzhNeedVerified(long accountStatus){
		// True only when the ID_NUM_NEED_VERIFY bit is 1 and the ASSIS_VERIFIED bit is 0; e.g. if
		// those bits were 2 and 4, status 4 (binary 00100) gives true and 20 (10100) gives false.
		return ((accountStatus>>AccountStatusDesc.ID_NUM_NEED_VERIFY.getBit())&1L) == 1L && ((accountStatus>>AccountStatusDesc.ASSIS_VERIFIED.getBit())&1L)==0L;
	}

	@Override
	public void init(FilterConfig filterConfig) throws ServletException {
		// Stored first because every init helper reads the filterConfig field.
		this.filterConfig = filterConfig;
		initSfzhNeedVerifiedTipsAddressParameter();
		initEnableParameter();
		// Built-in static paths go in before the configured ignoreCategory items are merged.
		initIgnoreCategorySetParameter();
		initIgnoreCategoryParameter();
		initUnIgnoreCategoryParameter();
	}

	private void initUnIgnoreCategoryParameter() {
		String unIgnoreCategoryStr  = filterConfig.getInitParameter("unIgnoreCategory");
		if(StringUtils.isNotBlank(unIgnoreCategoryStr)){
			String[] unIgnoreCategoryArray =unIgnoreCategoryStr.replaceAll("\\s+", "").split(",");
			for(String item : unIgnoreCategoryArray){
				// Blank items, such as the empty one produced by "/a/,,/b/", are skipped; the
				// contains check only avoids re-adding, which the set would ignore anyway.
				if(StringUtils.isNotBlank(item) && !unIgnoreCategorySet.contains(item)){
					unIgnoreCategorySet.add(item);
				}
			}
		}
	}

	private void initIgnoreCategoryParameter() {
		String ignoreCategoryStr  = filterConfig.getInitParameter("ignoreCategory");
		if(StringUtils.isNotBlank(ignoreCategoryStr)){
			String[] ignoreCategoryArray =ignoreCategoryStr.replaceAll("\\s+", "").split(",");
			for(String item : ignoreCategoryArray){
				if(StringUtils.isNotBlank(item) && !ignoreCategorySet.contains(item)){
					ignoreCategorySet.add(item);
				}
			}
		}
	}

	private void initSfzhNeedVerifiedTipsAddressParameter() {
		sfzhNeedVerifiedTipsAddress = filterConfig.getInitParameter("sfzhNeedVerifiedTipsAddress");
		// Only a missing parameter fails init; an empty value is accepted.
		if(null == sfzhNeedVerifiedTipsAddress) throw new RuntimeException("sfzhNeedVerifiedTipsAddress is needed.");
	}

	private void initEnableParameter() {
		String enableStr = filterConfig.getInitParameter("enable");
		// A missing or unrecognised value, e.g. "yes", leaves the filter disabled.
		if(enableStr == null) enableStr = "false";
		enableStr = enableStr.trim().toLowerCase();
		enable = "true".equals(enableStr);
	}

	private void initIgnoreCategorySetParameter() {
		ignoreCategorySet.add("/css/");
		ignoreCategorySet.add("/images/");
		ignoreCategorySet.add("/js/");
		ignoreCategorySet.add("/image/");
		ignoreCategorySet.add("/help/");
	}

	private boolean isUnIgnoreCategory(String url) {
		// Compares the lowercased full URL, query string included.
		url = url.toLowerCase();
		for (String item : unIgnoreCategorySet) {
			if (url.contains(item)) {
				return true;
			}
		}
		return false;
	}
	
	private boolean isIgnoreCategory(String url) {
		// Drops the query string and any ;-parameters, so e.g. "/js/a.js?v=1" still matches
		// "/js/".
		url = StringUtils.substringBefore(StringUtils.substringBefore(url, "?"), ";").toLowerCase();
		for (String item : ignoreCategorySet) {
			if (url.contains(item)) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void destroy() {
		if (log.isInfoEnabled()) {
			log.info("destory the SfzhNeedVerified filter. ");
		}
	}

}
