/*
 * Serializable account record carrying id, login name, account type, real-name type and status.
 * Its helpers interpret status through AccountStatus, and status starts at -1 until set.
 */
package com.lanlano.account.client;

import com.lanlano.account.common.dic.AccountStatus;

import java.io.Serializable;

public class UserAccountData implements Serializable {

	private static final long serialVersionUID = 3312587507746743665L;

	/**
	 * 系统ID
	 */
	private String id;

	/**
	 * 登录名
	 * （可重复）
	 */
	private String username;

	/**
	 * 账户类型
	 */
	private long accountType;

	/***
	 * 实名类型（1、2、3 为实名）
	 */
	private long realnameType;

	/**
	 * 账户状态（-1 表示未初始化）
	 */
	private long status = -1;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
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

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}



	public long getRealnameType () {
		return realnameType;
	}

	public void setRealnameType(long realnameType) {
		this.realnameType = realnameType;
	}

	@Deprecated
	public boolean isRealname() {
		// Only realnameType 1, 2 or 3 counts; the unset default of 0 gives false.
		return realnameType == 1 || realnameType == 2 || realnameType == 3;
	}

	public boolean isRequiredCert() {
		// Unlike getStatusDesc, this does not reject the -1 default and passes it to AccountStatus
		// as it is.
		AccountStatus accountStatus = new AccountStatus(status);
		return accountStatus.isCertRequired();
	}

	public String getStatusDesc() {
		// Guards against the -1 default left when setStatus was never called, so no description is
		// built for an uninitialised account.
		if(status == -1) {
			throw new IllegalStateException("账户状态未初始化");
		}
		AccountStatus accountStatus = new AccountStatus(status);
		return accountStatus.getStatusDesc();
	}

}
