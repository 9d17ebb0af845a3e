/*
 * Serializable result of saving a membership. It mirrors AuthenticationSavedCriteria but holds the
 * saved record's id where the criteria hold a user id.
 */
package com.lanlano.security.client.impl.support;

import java.io.Serializable;

/**
 * 保存的用户所属组(authentication)
 */
public class AuthenticationSavedRs implements Serializable {

	private static final long serialVersionUID = 1L;

	private String id;

	private String authorityId;

	/**
	 * A primitive boolean, so it is false unless set.
	 */
	private boolean assignable;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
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
