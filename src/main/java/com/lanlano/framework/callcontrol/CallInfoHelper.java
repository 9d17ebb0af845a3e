package com.lanlano.framework.callcontrol;

/**
 * Holds the user id of the call that the current thread serves.
 */
public class CallInfoHelper {

	/**
	 * One value per thread. A pooled thread keeps it until removeCurrentUser runs.
	 */
	private static final ThreadLocal<String> CURRENT_USER = new ThreadLocal<String>();

	public static String getCurrentUser() {
		return CURRENT_USER.get();
	}

	public static void setCurrentUser(String userId) {
		CURRENT_USER.set(userId);
	}

	public static void removeCurrentUser() {
		CURRENT_USER.remove();
	}
}
