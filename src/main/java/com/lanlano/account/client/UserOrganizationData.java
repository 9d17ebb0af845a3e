/*
 * Serializable join of one user to one organization. It carries the user's account id, username,
 * account type and status alongside the organization's id, code, name and type, so one object
 * answers for both sides.
 */
package com.lanlano.account.client;

import java.io.Serializable;

/**
 * 用户与单位的关系，带用户和单位的数据
 */
public class UserOrganizationData implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Id of the relation itself, separate from accountId and orgId.
	 */
	private String id;

	private String accountId;

	private String username;

	/**
	 * accountType and status are longs that default to 0 when unset; nothing here interprets their
	 * values.
	 */
	private long accountType;

	private long status;

	private String orgId;

	private String code;

	private String name;

	/**
	 * Shares OrganizationInfoData's nested OrgType rather than declaring a type of its own, so
	 * both classes use one set of organization types.
	 */
	private OrganizationInfoData.OrgType type;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getAccountId() {
		return accountId;
	}

	public void setAccountId(String accountId) {
		this.accountId = accountId;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public long getAccountType() {
		return accountType;
	}

	public void setAccountType(long accountType) {
		this.accountType = accountType;
	}

	public long getStatus() {
		return status;
	}

	public void setStatus(long status) {
		this.status = status;
	}

	public String getOrgId() {
		return orgId;
	}

	public void setOrgId(String orgId) {
		this.orgId = orgId;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public OrganizationInfoData.OrgType getType() {
		return type;
	}

	public void setType(OrganizationInfoData.OrgType type) {
		this.type = type;
	}
}
