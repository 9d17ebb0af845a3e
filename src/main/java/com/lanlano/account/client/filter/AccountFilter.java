/*
 * An abstract servlet filter whose init, doFilter and destroy only delegate to
 * BaseBindCallInfoFilter, with helpers that subclasses can use to resolve the caller's account id.
 * getUserId takes the container's remote user name and looks up its account through the client
 * from AccountServiceClientFactory. If there is no name or the lookup fails, it falls back to a
 * fixed anonymous id.
 */
package com.lanlano.account.client.filter;

import com.lanlano.account.client.AccountServiceClientFactory;
import com.lanlano.account.client.UserAccountData;
import com.lanlano.framework.remote.RemoteCallRs;
import com.lanlano.framework.web.filter.BaseBindCallInfoFilter;

import java.io.IOException;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class AccountFilter extends BaseBindCallInfoFilter implements Filter {

	@Override
	public void destroy() {
		super.destroy();
	}
	/**
	 * Created with getClass(), so a subclass logs under its own class name.
	 */
	private Logger logger = LoggerFactory.getLogger(getClass());

	@Override
	public void doFilter(ServletRequest request, ServletResponse response, FilterChain fc) throws IOException, ServletException {
		super.doFilter(request, response, fc);
	}

	@Override
	public void init(FilterConfig fc) throws ServletException {		
		super.init(fc);
	}
	
	private UserAccountData getUserAccountData(String username) {
		RemoteCallRs<UserAccountData> accountRs = AccountServiceClientFactory.getAccountServiceClient().getAccountByLoginname(username);
		
		// Any non-zero call result counts as failure: it is logged and null is returned instead of
		// the value, which getUserId turns into the anonymous id.
		if (accountRs.getCallResult() != 0) {
			if (logger.isErrorEnabled()) {
				logger.error(String.format("调用AccountServiceClient服务获取用户账户信息失败, res:%s, msg:%s", accountRs.getCallResult(), accountRs.getErrorMsg()));
			}
			return null;
		}
		
		return accountRs.getValue();
	}
	
	public String getUserId(HttpServletRequest request) {
		String defaultUserId = "Anonymous";
		
		UserAccountData account = null;
		String username = request.getRemoteUser();
				
		if (StringUtils.isNotBlank(username)) {
			account = getUserAccountData(username);
		}
		
		// "Anonymous" is returned both when no remote user is set (a blank name skips the remote
		// call) and when the lookup returned null.
		return account == null ? defaultUserId: account.getId();
	}
	
    /**
     * Returns true for every request; the argument is not read.
     */
    public boolean isPubUser(HttpServletRequest request) {
        return true;
    }
}
