/*
 * Serializable record of a real-name user's personal data, linked to its account through accountId
 * and to a city through liveCity. The example program reads xm, mobilePhone and liveCity from it,
 * using the last as the key for a city lookup.
 */
package com.lanlano.account.client;

import java.io.Serializable;
import java.util.Calendar;

/**
 * 实名用户数据
 */
public class PersonalInfoData implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Id of this personal record itself, distinct from accountId; AccountCacheKey builds keys both
	 * by personal-record id and by user id.
	 */
	private String id;

	/**
	 * The account this record belongs to; the example fetches this record by the account's id.
	 */
	private String accountId;

	private String xm;

	private String nickname;

	private String avatarPath;

	/**
	 * Kept as a String rather than a date type, so no format is enforced here.
	 */
	private String birthday;

	/**
	 * gender and idType are plain ints with no mapping in this code; both default to 0 when unset.
	 */
	private int gender;

	private int idType;

	private String idNum;

	private String mobilePhone;

	private String email;

	/**
	 * Null until set; the getter returns this same mutable Calendar.
	 */
	private Calendar emailVerifiedTime;

	/**
	 * Holds a city id, which the example passes to getCityDataById.
	 */
	private String liveCity;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getAccountId() {
		return accountId;
	}

	public void setAccountId(String accountId) {
		this.accountId = accountId;
	}

	public String getXm() {
		return xm;
	}

	public void setXm(String xm) {
		this.xm = xm;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getAvatarPath() {
		return avatarPath;
	}

	public void setAvatarPath(String avatarPath) {
		this.avatarPath = avatarPath;
	}

	public String getBirthday() {
		return birthday;
	}

	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}

	public int getGender() {
		return gender;
	}

	public void setGender(int gender) {
		this.gender = gender;
	}

	public int getIdType() {
		return idType;
	}

	public void setIdType(int idType) {
		this.idType = idType;
	}

	public String getIdNum() {
		return idNum;
	}

	public void setIdNum(String idNum) {
		this.idNum = idNum;
	}

	public String getMobilePhone() {
		return mobilePhone;
	}

	public void setMobilePhone(String mobilePhone) {
		this.mobilePhone = mobilePhone;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public Calendar getEmailVerifiedTime() {
		return emailVerifiedTime;
	}

	public void setEmailVerifiedTime(Calendar emailVerifiedTime) {
		this.emailVerifiedTime = emailVerifiedTime;
	}

	public String getLiveCity() {
		return liveCity;
	}

	public void setLiveCity(String liveCity) {
		this.liveCity = liveCity;
	}
}
