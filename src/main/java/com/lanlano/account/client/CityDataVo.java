/*
 * Serializable value holding one city's id, name and code and the id of the province it belongs
 * to, filled and read through plain getters and setters.
 */
package com.lanlano.account.client;

import java.io.Serializable;

/**
 * 城市数据
 */
public class CityDataVo implements Serializable {

	/**
	 * Fixed at 1 so serialized instances stay readable across builds; changing it makes earlier
	 * serialized forms fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;

	private String id;

	private String name;

	private String code;

	private String provinceId;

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

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getProvinceId() {
		return provinceId;
	}

	public void setProvinceId(String provinceId) {
		this.provinceId = provinceId;
	}
}
