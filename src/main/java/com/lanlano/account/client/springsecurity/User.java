package com.lanlano.account.client.springsecurity;

import com.lanlano.account.common.dic.AccountStatus;

import org.springframework.security.GrantedAuthority;
import org.springframework.security.userdetails.UserDetails;

/**
 * A Spring Security user of an account: the login name, the account's roles, and the account
 * status bits deciding whether it may log in.
 */
public class User implements UserDetails {

	private static final long serialVersionUID = 1L;

	private String username;

	private AccountStatus status;

	private GrantedAuthority[] authorities;

	@Override
	public GrantedAuthority[] getAuthorities() {
		// The array is returned as set, not copied.
		return authorities;
	}

	public void setAuthorities(GrantedAuthority[] authorities) {
		this.authorities = authorities;
	}

	/**
	 * The password stays with the account service, so none is held here.
	 */
	@Override
	public String getPassword() {
		return null;
	}

	@Override
	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public void setStatus(AccountStatus status) {
		this.status = status;
	}

	/**
	 * Expiry, locking and credential age are not tracked, so only isEnabled can refuse a login.
	 */
	@Override
	public boolean isAccountNonExpired() {
		return true;
	}

	@Override
	public boolean isAccountNonLocked() {
		return true;
	}

	@Override
	public boolean isCredentialsNonExpired() {
		return true;
	}

	/**
	 * Enabled when the account's enabled bit is on and it has been activated.
	 */
	@Override
	public boolean isEnabled() {
		// Needs setStatus first; a null status throws NullPointerException here. Status 1 is
		// enabled, while 17 (bit 4 on) is not activated and so is refused.
		return status.isEnabled() && status.isActivated();
	}
}
