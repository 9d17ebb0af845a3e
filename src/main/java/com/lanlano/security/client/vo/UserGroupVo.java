/*
 * Serializable bean for one user's membership in one group: the membership's own id, the user's
 * id, an assignable flag and the nested GroupVo that carries the group's name.
 */
package com.lanlano.security.client.vo;

import java.io.Serializable;

/**
 * 用户所属的组
 */
public class UserGroupVo implements Serializable {

	private static final long serialVersionUID = 1L;

	private String id;

	private String userId;

	/**
	 * Java's default of false applies until setAssignable is called.
	 */
	private boolean assignable;

	private GroupVo groupVo;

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

	public boolean isAssignable() {
		return assignable;
	}

	public void setAssignable(boolean assignable) {
		this.assignable = assignable;
	}

	public GroupVo getGroupVo() {
		return groupVo;
	}

	public void setGroupVo(GroupVo groupVo) {
		this.groupVo = groupVo;
	}
}
