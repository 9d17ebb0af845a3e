package com.lanlano.framework.web;

import javax.servlet.http.HttpServletRequest;

public class UrlUtil {

	/**
	 * The full URL of the request, with its query string when it has one.
	 */
	public static String getRequestURL(HttpServletRequest request) {
		String query = request.getQueryString();
		StringBuffer url = request.getRequestURL();
		// getRequestURL builds a new buffer on each call, so appending to it is allowed. The query
		// string is appended undecoded.
		return query == null ? url.toString() : url.append('?').append(query).toString();
	}
}
