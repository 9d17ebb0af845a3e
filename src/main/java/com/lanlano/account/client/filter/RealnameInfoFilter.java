/*
 * Blocks student accounts whose real-name verification type is not among the allowed ones,
 * redirecting them to a configured tips page. init reads every setting from filter init parameters
 * once. doFilter then runs a fixed chain of pass-through checks: feature switch, the tips page
 * itself, ignored paths, missing account, non-student account, allowed real-name type. The account
 * is fetched per request from the injected AccountServiceClient using the user id held by
 * CallInfoHelper, so setAccountServiceClient must be called before a logged-in request reaches the
 * filter. The unIgnoreCategory list overrides ignored paths and turns a missing account into a
 * redirect instead of a pass.
 */
package com.lanlano.account.client.filter;

import com.lanlano.account.client.AccountServiceClient;
import com.lanlano.account.client.UserAccountData;
import com.lanlano.account.common.util.AccountInfoStatusUtil;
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
 * 强制绑定实名认证信息过滤器
 */
public class RealnameInfoFilter implements Filter {
	/**
	 * Injected through the setter; init does not set it.
	 */
	private AccountServiceClient accountServiceClient;

	public AccountServiceClient getAccountServiceClient() {
		return accountServiceClient;
	}

	public void setAccountServiceClient(AccountServiceClient accountServiceClient) {
		this.accountServiceClient = accountServiceClient;
	}

	protected Logger log = LoggerFactory.getLogger(getClass());
	private FilterConfig filterConfig;
	
	/**
	 * Replaced in init by the required init parameter, so after a successful init this initial
	 * value is no longer used.
	 */
	private String bindRealnameInfoTipsAddress = "https://portal.example/account/verifymp!vphone";
	// 是否启用强制绑定认证信息验证功能
	private boolean needBind = false;
	// 是否放行手机号实名用户
	private boolean realnamePhoneAllowed = true;
	// 是否放行教育邮箱实名用户
	private boolean realnameEduEmailAllowed = true;
	// 是否放行同学录实名用户
	private boolean realnameClassmateAllowed = false;
	// 是否放行同课人实名用户
	private boolean realnameCoursemateAllowed = false;
	// 忽略强制绑定实名认证信息验证的路径列表
	private Set<String> ignoreCategorySet = new HashSet<String>();
	/**
	 * URL substrings that must always be checked: a match cancels an ignoreCategory match and
	 * makes a missing account lead to a redirect.
	 */
	private Set<String> unIgnoreCategorySet = new HashSet<String>();

	@Override
	public void destroy() {
		if (log.isInfoEnabled()) {
			log.info("destory the Security filter info for archive service");
		}
	}

	@Override
	public void doFilter(ServletRequest request, ServletResponse response,
			FilterChain fc) throws IOException, ServletException {

		// The casts assume an HTTP container; the response is needed for sendRedirect.
		HttpServletRequest hreq = (HttpServletRequest) request;
		HttpServletResponse hresp = (HttpServletResponse) response;

		// 未启用强制绑定实名认证信息验证功能，则直接放行
		if (!needBind) {
			fc.doFilter(request, response);
			return;
		}

		// 绑定实名认证信息提示页URL,则直接放行.避免死循环重定向
		String currentUrl = UrlUtil.getRequestURL(hreq);
		if (StringUtils.equals(currentUrl, bindRealnameInfoTipsAddress)) {
			fc.doFilter(request, response);
			return;
		}
		
		// Ignored paths pass only if no unIgnoreCategory entry also matches; e.g. with ignore
		// "/help/" and unignore "/help/pay", a request to /help/pay is still checked.
		if (isIgnoreCategory(currentUrl) && !isUnIgnoreCategory(currentUrl)) {
			fc.doFilter(request, response);
			return;
		}

		UserAccountData account = getCurrentLoginedUserAccountInfo();
		// 如果不是必须拦截的地址，并且未获取到当前用户登录信息，则直接放行
		if (!isUnIgnoreCategory(currentUrl) && account == null) {
			fc.doFilter(request, response);
			return;
		}
		if (null == account && log.isWarnEnabled()) {
			log.warn(String.format("访问受限,未获取到当前登录用户的信息,URL[%s]",currentUrl));
		}
		
		// If the URL matches unIgnoreCategory but no account was found, the warning above is
		// logged and the request is redirected to the tips page.
		if (null == account) {
			hresp.sendRedirect(bindRealnameInfoTipsAddress);
			return;
		}
		long userType = account.getAccountType();
		// 仅对学生用户进行限制
		if (userType != 0) {
			fc.doFilter(request, response);
			return;
		}
		
		// The four checks are combined with OR, so a type that matches several kinds passes if any
		// one of those kinds is allowed.
		int realnameType = (int) account.getRealnameType();
		boolean isPhoneRegister = AccountInfoStatusUtil.isPhoneRealnameType(realnameType);
		boolean isRealnameEmailRegister = AccountInfoStatusUtil.isEduEmailRealnameType(realnameType);
		boolean isRealnameClassmateregister = AccountInfoStatusUtil.isClassmateRealnameType(realnameType);
		boolean isRealnameCoursemateRegister = AccountInfoStatusUtil.isCoursemateRealnameType(realnameType);
		// 如果当前用户的实名类型被允许,则直接放行
		if ((isPhoneRegister && realnamePhoneAllowed)
				|| (isRealnameEmailRegister && realnameEduEmailAllowed)
				|| (isRealnameClassmateregister && realnameClassmateAllowed)
				|| (isRealnameCoursemateRegister && realnameCoursemateAllowed)) {
			fc.doFilter(request, response);
			return;
		}
		
		// Reached only on the redirect path, after no allowed type matched.
		if (log.isDebugEnabled()) {
			log.debug(String.format("当前用户[%s]的实名注册类型(realnameType=%s)", account.getUsername(), realnameType));
		}
		// 重定向到实名信息认证提示页面上    
		hresp.sendRedirect(bindRealnameInfoTipsAddress);
		return;
	}

	private UserAccountData getCurrentLoginedUserAccountInfo() {
		String currentUserId = CallInfoHelper.getCurrentUser();

		// The id comparison ignores case, so "Anonymous" and "anonymous" both count as not logged
		// in, and no remote call is made for them or for a null id.
		if (null != currentUserId && !StringUtils.equals("anonymous", currentUserId.toLowerCase())) {
			RemoteCallRs<UserAccountData> currentUserDataRs = getAccountServiceClient().getAccountById(currentUserId);
			return currentUserDataRs.getValue();
		}

		return null;
	}
	private void initRealnamePhoneAllowed(FilterConfig config) {
		String realnamePhoneAllowedStr = config.getInitParameter("realnamePhoneAllowed");
		realnamePhoneAllowedStr = StringUtils.isBlank(realnamePhoneAllowedStr) ? "true" : realnamePhoneAllowedStr.toLowerCase().trim();
		// Defaults to allowed: any value other than "false" after trim and lowercase, e.g. "no",
		// leaves it true.
		realnamePhoneAllowed = !"false".equals(realnamePhoneAllowedStr);
	}
	private void initRealnameEduEmailAllowed(FilterConfig config) {
		String realnameEduEmailAllowedStr = config.getInitParameter("realnameEduEmailAllowed");
		realnameEduEmailAllowedStr = StringUtils.isBlank(realnameEduEmailAllowedStr) ? "true" : realnameEduEmailAllowedStr.toLowerCase().trim();
		realnameEduEmailAllowed = !"false".equals(realnameEduEmailAllowedStr);
	}
	private void initRealnameClassmateAllowed(FilterConfig config) {
		String realnameClassmateAllowedStr = config.getInitParameter("realnameClassmateAllowed");
		realnameClassmateAllowedStr = StringUtils.isBlank(realnameClassmateAllowedStr) ? "false" : realnameClassmateAllowedStr.toLowerCase().trim();
		// Defaults to denied: only "true" (case-insensitive, trimmed) enables it;
		// initRealnameCoursemateAllowed follows the same rule.
		realnameClassmateAllowed = "true".equals(realnameClassmateAllowedStr);
	}
	private void initRealnameCoursemateAllowed(FilterConfig config) {
		String realnameCoursemateAllowedStr = config.getInitParameter("realnameCoursemateAllowed");
		realnameCoursemateAllowedStr = StringUtils.isBlank(realnameCoursemateAllowedStr) ? "false" : realnameCoursemateAllowedStr.toLowerCase().trim();
		realnameCoursemateAllowed = "true".equals(realnameCoursemateAllowedStr);
	}
	private void initIgnoreCategoryParameter(FilterConfig config) {
		// Reads through the filterConfig field, not the argument, so init must assign the field
		// first. All whitespace is removed and the list is split on commas, e.g. " /a/ , /b/"
		// gives "/a/" and "/b/".
		String ignoreCategoryStr = filterConfig.getInitParameter("ignoreCategory");
		if (StringUtils.isNotBlank(ignoreCategoryStr)) {
			String[] ignoreCategoryStrArray = ignoreCategoryStr.replaceAll("\\s+", "").split(",");
			for (String item : ignoreCategoryStrArray) {
				ignoreCategorySet.add(item);
			}
		}
	}
	private void initUnIgnoreCategoryParameter(FilterConfig config) {
		String unIgnoreCategoryStr = filterConfig.getInitParameter("unIgnoreCategory");
		if (StringUtils.isNotBlank(unIgnoreCategoryStr)) {
			String[] unIgnoreCategoryStrArray = unIgnoreCategoryStr.replaceAll("\\s+", "").split(",");
			for (String item : unIgnoreCategoryStrArray) {
				unIgnoreCategorySet.add(item);
			}
		}
	}
	private void initNeedBindParameter(FilterConfig config) {
		String needBindStr = filterConfig.getInitParameter("needBind");
		needBindStr = StringUtils.isBlank(needBindStr) ? "false" : needBindStr.toLowerCase().trim();
		// Only "true" enables the check; an absent or any other value lets every request pass at
		// the top of doFilter.
		needBind = "true".equals(needBindStr);
	}
	private void initBindRealnameInfoTipsAddressParameter(FilterConfig config) {
		bindRealnameInfoTipsAddress = filterConfig.getInitParameter("bindRealnameInfoTipsAddress");
		if (StringUtils.isBlank(bindRealnameInfoTipsAddress) ) {
			// A blank tips address fails init with NullPointerException, so the filter cannot
			// start without it.
			throw new NullPointerException("parameter[bindRealnameInfoTipsAddress]不允许为空");
		}
	}

	@Override
	public void init(FilterConfig config) throws ServletException {
		if (log.isInfoEnabled()) {
			log.info("init realname info filter ");
		}
		this.filterConfig = config;
		initBindRealnameInfoTipsAddressParameter(config);
		initNeedBindParameter(config);
		// Built-in static-resource paths are added before the configured ignoreCategory entries,
		// which are then merged into the same set.
		initIgnoreCategorySet();
		initRealnamePhoneAllowed(filterConfig);
		initRealnameEduEmailAllowed(filterConfig);
		initRealnameClassmateAllowed(filterConfig);
		initRealnameCoursemateAllowed(filterConfig);
		initIgnoreCategoryParameter(filterConfig);
		initUnIgnoreCategoryParameter(filterConfig);

		if (log.isDebugEnabled()) {
			log.debug("ignore realname bind category is:");
			for (String item : ignoreCategorySet) {
				log.debug(item);
			}
		}
	}

	private boolean isUnIgnoreCategory(String url) {
		// Matches on the whole lowercased URL, including any query string, unlike
		// isIgnoreCategory.
		url = url.toLowerCase();
		for (String item : unIgnoreCategorySet) {
			if (url.contains(item)) {
				return true;
			}
		}
		return false;
	}
	
	private boolean isIgnoreCategory(String url) {
		// Cuts at "?" first and then at ";" before lowercasing, so "/x/js/a.js;jsessionid=1?v=2"
		// is tested as "/x/js/a.js".
		url = StringUtils.substringBefore(StringUtils.substringBefore(url, "?"), ";").toLowerCase();
		for (String item : ignoreCategorySet) {
			if (url.contains(item)) {
				return true;
			}
		}
		return false;
	}

	private void initIgnoreCategorySet() {
		ignoreCategorySet.add("/css/");
		ignoreCategorySet.add("/images/");
		ignoreCategorySet.add("/js/");
		ignoreCategorySet.add("/image/");
		ignoreCategorySet.add("/help/");
	}

}
