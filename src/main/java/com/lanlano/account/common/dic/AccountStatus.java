package com.lanlano.account.common.dic;

import java.io.Serializable;

/**
 * An account status value read bit by bit, as AccountStatusDesc lays it out.
 */
public class AccountStatus implements Serializable {

	private static final long serialVersionUID = 1L;

	private final long status;

	public AccountStatus(long status) {
		this.status = status;
	}

	private boolean isOn(AccountStatusDesc desc) {
		// Shifts the chosen bit down to position 0 and masks it. For example, status 33 has bits 0
		// and 5 on.
		return ((status >> desc.getBit()) & 1L) == 1L;
	}

	public boolean isEnabled() {
		return isOn(AccountStatusDesc.ENABLED);
	}

	public boolean isActivated() {
		// Inverted: the bit marks "not activated", so an off bit means activated.
		return !isOn(AccountStatusDesc.UN_ACTIVATED);
	}

	public boolean isCertRequired() {
		return isOn(AccountStatusDesc.CERT_NEEDED);
	}

	/**
	 * The descriptions of the bits that are on, "不可用" first when the enabled bit is off.
	 */
	public String getStatusDesc() {
		StringBuilder sb = new StringBuilder(isEnabled() ? "" : "不可用");
		for (AccountStatusDesc desc : AccountStatusDesc.values()) {
			if (isOn(desc)) {
				// For example, 33 gives "可用,需审核" and 16 gives "不可用,未激活". Bits without an
				// AccountStatusDesc entry never show.
				sb.append(sb.length() == 0 ? "" : ",").append(desc.getDesc());
			}
		}
		return sb.toString();
	}
}
