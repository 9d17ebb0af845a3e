package com.lanlano.cache.memcached;

public class CacheExpireTimeUtil {

	/**
	 * memcached expiry, in seconds, of the given number of minutes.
	 */
	public static int getExpireTimeInMin(int minutes) {
		// For example, 30 gives 1800. Above 35791394 minutes the int product overflows.
		return minutes * 60;
	}
}
