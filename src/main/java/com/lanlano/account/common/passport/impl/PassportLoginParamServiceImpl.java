/*
 * Keeps one address string per client id in a cache and reads it back by the same id. The cache
 * client must be set through setCacheClient before either method is called.
 */
package com.lanlano.account.common.passport.impl;

import com.lanlano.account.common.passport.PassportLoginParamService;
import com.lanlano.cache.CacheClient;
import com.lanlano.cache.memcached.CacheExpireTimeUtil;

/**
 * 处理登录票据绿色通道服务参数
 * 
 * 
 */
public class PassportLoginParamServiceImpl implements PassportLoginParamService {

	/**
	 * Starts as null, so a get or save made before setCacheClient throws NullPointerException.
	 */
	private CacheClient cacheClient = null;

	@Override
	public String getPassportLoginServiceParamValue(String clientId) {
		// The cast throws ClassCastException if the value stored under this id is not a String.
		return (String) cacheClient.get(clientId);
	}

	@Override
	public void savePassportLoginServiceParam(String clientId, String serviceParamValue) {
		// Entries expire after 30 minutes; a second save for the same clientId replaces the first.
		cacheClient.set(clientId, serviceParamValue, CacheExpireTimeUtil.getExpireTimeInMin(30));
	}

	public CacheClient getCacheClient() {
		return cacheClient;
	}

	public void setCacheClient(CacheClient cacheClient) {
		this.cacheClient = cacheClient;
	}
}
