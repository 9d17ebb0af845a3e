/*
 * Serializable criteria for saving a user's membership: the user id, the authority id, and whether
 * the membership is assignable.
 */
package com.lanlano.security.client.impl.support;

import java.io.Serializable;

/**
 * 保存用户所属组(authentication)的条件
 */
public class AuthenticationSavedCriteria implements Serializable {

	private static final long serialVersionUID = 1L;

	private String userId;

	private String authorityId;

	/**
	 * A primitive boolean, so it is false when unset.
	 */
	private boolean assignable;

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getAuthorityId() {
		return authorityId;
	}

	public void setAuthorityId(String authorityId) {
		this.authorityId = authorityId;
	}

	public boolean isAssignable() {
		return assignable;
	}

	public void setAssignable(boolean assignable) {
		this.assignable = assignable;
	}
}
