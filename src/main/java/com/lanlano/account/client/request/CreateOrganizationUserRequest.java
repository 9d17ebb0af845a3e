/*
 * Serializable request carrying what is needed to create an organization's managing user: the
 * organization's code and numeric type, and the new user's login name, name, password and status.
 */
package com.lanlano.account.client.request;

import java.io.Serializable;

/**
 * 创建单位管理用户的请求：单位代码与类型，用户的登录名、姓名、密码和状态
 */
public class CreateOrganizationUserRequest implements Serializable {

	private static final long serialVersionUID = 1L;

	private String code;

	/**
	 * Held as a long here, while UserOrganizationData holds the organization type as
	 * OrganizationInfoData.OrgType.
	 */
	private long type;

	private String loginname;

	private String name;

	private String password;

	/**
	 * A plain long with no meaning assigned in this class; it defaults to 0 when not set.
	 */
	private long status;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public long getType() {
		return type;
	}

	public void setType(long type) {
		this.type = type;
	}

	public String getLoginname() {
		return loginname;
	}

	public void setLoginname(String loginname) {
		this.loginname = loginname;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public long getStatus() {
		return status;
	}

	public void setStatus(long status) {
		this.status = status;
	}
}
