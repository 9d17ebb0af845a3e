package com.lanlano.cache;

import com.lanlano.cache.memcached.CacheExpireTimeUtil;

import java.io.IOException;

import net.spy.memcached.AddrUtil;
import net.spy.memcached.ConnectionFactoryBuilder;
import net.spy.memcached.MemcachedClient;

/**
 * Cache of serializable values in memcached.
 */
public class CacheClient {

	/** Expiry of the entries put by setCacheWithTime. */
	private static final int DEFAULT_EXPIRE_TIME = CacheExpireTimeUtil.getExpireTimeInMin(30);

	private final MemcachedClient client;

	/**
	 * @param servers memcached addresses, "host:port" separated by spaces
	 */
	public CacheClient(String servers) throws IOException {
		// Daemon connection threads let the JVM exit without a shutdown call.
		this.client = new MemcachedClient(new ConnectionFactoryBuilder().setDaemon(true).build(),
				AddrUtil.getAddresses(servers));
	}

	/**
	 * @return the cached value, null when absent or expired
	 */
	public Object get(String key) {
		return client.get(key);
	}

	/**
	 * Stores the value unless the key already holds one.
	 * 
	 * @param expireTime seconds
	 */
	public void add(String key, Object value, int expireTime) {
		// spymemcached queues this write and returns a Future, which is dropped here. The same
		// holds for set, so either call returns before the write completes and its outcome is not
		// seen.
		client.add(key, expireTime, value);
	}

	/**
	 * Stores the value, replacing what the key held.
	 * 
	 * @param expireTime seconds
	 */
	public void set(String key, Object value, int expireTime) {
		// memcached reads an expiry over 30 days (2592000 seconds) as an absolute Unix time, not a
		// duration.
		client.set(key, expireTime, value);
	}

	/**
	 * Stores the value for the default expiry time, replacing what the key held.
	 */
	public void setCacheWithTime(String key, Object value) {
		set(key, value, DEFAULT_EXPIRE_TIME);
	}

	/**
	 * Reads an entry of a cache group; each entry is stored under its own key, which the group
	 * names for the caller's records.
	 */
	public Object getGroupCache(String key, String group) {
		// The group plays no part in the lookup; the key alone finds the entry.
		return get(key);
	}
}
