/*
 * Servlet filter base that asks a subclass for each request's user id and stores it in
 * CallInfoHelper's thread-local while the rest of the chain runs. It clears the thread-local
 * afterwards.
 */
package com.lanlano.framework.web.filter;

import com.lanlano.framework.callcontrol.CallInfoHelper;

import java.io.IOException;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;

/**
 * Binds the request's user id as the current user while the rest of the chain runs.
 */
public abstract class BaseBindCallInfoFilter implements Filter {

	/**
	 * Called once per request before the chain runs; a null return leaves the current user null.
	 */
	public abstract String getUserId(HttpServletRequest request);

	@Override
	public void init(FilterConfig fc) throws ServletException {
	}

	@Override
	public void doFilter(ServletRequest request, ServletResponse response, FilterChain fc)
			throws IOException, ServletException {
		// The cast assumes an HTTP request; any other kind of request throws ClassCastException
		// here.
		CallInfoHelper.setCurrentUser(getUserId((HttpServletRequest) request));
		try {
			fc.doFilter(request, response);
		} finally {
			// Runs even when the chain throws, so a pooled thread does not carry this user into
			// its next request.
			CallInfoHelper.removeCurrentUser();
		}
	}

	@Override
	public void destroy() {
	}
}
