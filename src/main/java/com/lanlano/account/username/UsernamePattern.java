package com.lanlano.account.username;

/**
 * The form a login name takes.
 */
public enum UsernamePattern {
	MOBILE_PHONE, EMAIL, ID_NUM, NORMAL
}
