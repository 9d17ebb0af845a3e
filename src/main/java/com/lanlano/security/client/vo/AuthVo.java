/*
 * Serializable record of one grant: its id, the grantee and grantor, the authority, an int type,
 * whether it is assignable, and a resource.
 */
package com.lanlano.security.client.vo;

import java.io.Serializable;

/**
 * 一条授权：被授权人(用户或组)得到的权限
 */
public class AuthVo implements Serializable {

	private static final long serialVersionUID = 1L;

	private String id;

	/**
	 * grantee and grantor are plain String ids; nothing here checks that they are set or that they
	 * differ.
	 */
	private String grantee;

	private String grantor;

	private String authority;

	/**
	 * A plain int with no mapping in this code; it is 0 when unset.
	 */
	private int type;

	private boolean assignable;

	/**
	 * Null when unset; nothing here ties it to the authority field.
	 */
	private String resource;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getGrantee() {
		return grantee;
	}

	public void setGrantee(String grantee) {
		this.grantee = grantee;
	}

	public String getGrantor() {
		return grantor;
	}

	public void setGrantor(String grantor) {
		this.grantor = grantor;
	}

	public String getAuthority() {
		return authority;
	}

	public void setAuthority(String authority) {
		this.authority = authority;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public boolean isAssignable() {
		return assignable;
	}

	public void setAssignable(boolean assignable) {
		this.assignable = assignable;
	}

	public String getResource() {
		return resource;
	}

	public void setResource(String resource) {
		this.resource = resource;
	}
}
