/*
 * Supplies cache expiry times through static getters: the three lookup caches each return a fixed
 * 180, while the account-entity cache reads a private static field set to 30.
 */
package com.lanlano.account;

/** 
 * 存放客户端使用相关配置
 */
public class AccountClientConfig {
	/** 登录名、手机号获取用户数据缓存失效时间 **/
	public static int getClientUserAccountIdCacheExpiredTime() {
		return 180;
	}
	
	/** 用户ID缓存失效时间 **/
	public static int getClientPersonalInfoByUIdCacheExpiredTime() {
		return 180;
	}
	
	/** PersonalInfoID缓存失效时间 **/
	public static int getClientPersonalInfoByIdCacheExpiredTime() {
		return 180;
	}
	
	private static int LIMIT_CLIENT_USERDATA_CACHE_EXP = 30;
	
	/** 用户Account实体缓存失效时间 **/
	public static int getClientUserAccountCacheExpiredTime() {
		return LIMIT_CLIENT_USERDATA_CACHE_EXP;
	}
	
}
