/*
 * Serializable bean for one authority as the authority client returns it: an id, a name such as
 * ROLE_AUDIT, an int type, a description and a resource path. Each field has a plain getter and
 * setter with no checks or defaults.
 */
package com.lanlano.security.client.vo;

import java.io.Serializable;

/**
 * 权限(角色)数据
 */
public class GrantedAuthorityVo implements Serializable {

	private static final long serialVersionUID = 1L;

	private String id;

	private String name;

	private int type;

	private String desc;

	private String resource;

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

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public String getResource() {
		return resource;
	}

	public void setResource(String resource) {
		this.resource = resource;
	}
}
