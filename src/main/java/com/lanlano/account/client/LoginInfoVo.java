/*
 * Serializable record of one login: the user's id and username, the IP the login came from, an int
 * status, the ClientType of the client, and the time it was created.
 */
package com.lanlano.account.client;

import com.lanlano.account.common.dic.ClientType;

import java.io.Serializable;
import java.util.Calendar;

/**
 * 用户登录信息，id 为登录用户的ID
 */
public class LoginInfoVo implements Serializable {

	private static final long serialVersionUID = 1L;

	private String id;

	private String username;

	private String userip;

	/**
	 * A plain int with no mapping to meanings in this code; it defaults to 0 when unset.
	 */
	private int status;

	/**
	 * Nothing here requires a value, so this may be null; ClientType.getClientTypeFromValue also
	 * yields null for an unknown wire value.
	 */
	private ClientType clientType;

	/**
	 * The getter hands out this same mutable Calendar, so a caller changing it changes this
	 * record.
	 */
	private Calendar createdon;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getUserip() {
		return userip;
	}

	public void setUserip(String userip) {
		this.userip = userip;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public ClientType getClientType() {
		return clientType;
	}

	public void setClientType(ClientType clientType) {
		this.clientType = clientType;
	}

	public Calendar getCreatedon() {
		return createdon;
	}

	public void setCreatedon(Calendar createdon) {
		this.createdon = createdon;
	}
}
