/*
 * Builds memcached keys and group names for account and personal-info lookups by putting a fixed
 * label in front of an MD5 hex digest of the looked-up value. The label keeps key spaces apart, so
 * one id gives different keys for account, personal-info and group use.
 */
package com.lanlano.account.common;

import java.nio.charset.StandardCharsets;

import org.springframework.util.DigestUtils;

/**
 * Cache keys and cache group names of the account client. The looked-up value is hashed, so every
 * key is a short memcached key without spaces or control characters.
 */
public class AccountCacheKey {

	/**
	 * The result is the prefix plus 32 lowercase hex characters; for any id, 11 + 32 = 43
	 * characters.
	 */
	public static String getClientAccountByIdCacheKey(String accountId) {
		return "account:id:" + hash(accountId);
	}

	public static String getClientAccountByLoginnameCacheKey(String loginname) {
		return "account:loginname:" + hash(loginname);
	}

	public static String getAccountInfoGroupName(String accountId) {
		return "group:account:id:" + hash(accountId);
	}

	public static String getAccountInfoGroupNameFromLgname(String loginname) {
		return "group:account:loginname:" + hash(loginname);
	}

	public static String getClientPersonalInfoByUserIdCacheKey(String userId) {
		return "personal:userid:" + hash(userId);
	}

	public static String getClientPersonalInfoByIdCacheKey(String personalInfoId) {
		return "personal:id:" + hash(personalInfoId);
	}

	public static String getPersonalInfoGroupNameByUserId(String userId) {
		return "group:personal:userid:" + hash(userId);
	}

	public static String getPersonalInfoGroupName(String personalInfoId) {
		return "group:personal:id:" + hash(personalInfoId);
	}

	/**
	 * The user id is hashed, but status, start and count stay as decimal numbers, so each paging
	 * window of a user's login list gets its own key.
	 */
	public static String getLoginInfosCacheKey(String userId, int status, int start, int count) {
		return String.format("logininfos:%s:%s:%s:%s", hash(userId), status, start, count);
	}

	private static String hash(String value) {
		// String.valueOf turns a null value into the text "null", so a null id hashes like that
		// literal string instead of throwing.
		return DigestUtils.md5DigestAsHex(String.valueOf(value).getBytes(StandardCharsets.UTF_8));
	}
}
