/*
 * Serializable bean for one group: id, name and description behind plain getters and setters.
 * UserGroupVo nests it, and the group lookups return it directly.
 */
package com.lanlano.security.client.vo;

import java.io.Serializable;

/**
 * 组(角色)数据
 */
public class GroupVo implements Serializable {

	private static final long serialVersionUID = 1L;

	private String id;

	private String name;

	private String desc;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}
}
