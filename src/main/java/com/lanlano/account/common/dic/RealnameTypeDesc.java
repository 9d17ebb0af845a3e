/*
 * Lists the real-name types as bit positions 0 to 5 of one status number, exposed through
 * StatusDesc.bitPos.
 */
package com.lanlano.account.common.dic;

import com.lanlano.framework.util.StatusFilter;

/**
 * The bits of an account's realname type.
 */
public enum RealnameTypeDesc implements StatusFilter.CustomEnumStatusFilter.StatusDesc {

	/**
	 * As a mask, each constant's flag is 1 shifted left by its position; for example, SFZH is 1 <<
	 * 5 = 32.
	 */
	MOBILE_PHONE(0), EDU_EMAIL(1), PUB_EMAIL(2), CLASSMATE(3), COURSEMATE(4), SFZH(5);

	private final int bitPos;

	private RealnameTypeDesc(int bitPos) {
		this.bitPos = bitPos;
	}

	@Override
	public int bitPos() {
		return bitPos;
	}
}
