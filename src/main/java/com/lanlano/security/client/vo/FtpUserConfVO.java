/*
 * Per-user FTP settings: a home directory, an idle time, a failure count, locked and enabled flags
 * and an IP, keyed by the record's own id and the owner's userId. Unlike the other value classes
 * here, it does not implement Serializable.
 */
package com.lanlano.security.client.vo;

/**
 * FTP用户配置
 */
public class FtpUserConfVO {

	private String id;

	private String userId;

	private String homeDir;

	/**
	 * The unit is not stated in this code; it is 0 when unset.
	 */
	private int idleTime;

	/**
	 * failTimes and locked are independent fields; nothing here raises the count or sets the lock
	 * from it.
	 */
	private int failTimes;

	private boolean locked;

	private boolean enabled;

	private String ip;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getHomeDir() {
		return homeDir;
	}

	public void setHomeDir(String homeDir) {
		this.homeDir = homeDir;
	}

	public int getIdleTime() {
		return idleTime;
	}

	public void setIdleTime(int idleTime) {
		this.idleTime = idleTime;
	}

	public int getFailTimes() {
		return failTimes;
	}

	public void setFailTimes(int failTimes) {
		this.failTimes = failTimes;
	}

	public boolean isLocked() {
		return locked;
	}

	public void setLocked(boolean locked) {
		this.locked = locked;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public String getIp() {
		return ip;
	}

	public void setIp(String ip) {
		this.ip = ip;
	}
}
