/*
 * Maps each account status flag to its bit position in the status number and to its label.
 */
package com.lanlano.account.common.dic;

/**
 * The bits of an account status.
 */
public enum AccountStatusDesc {

	/**
	 * Declaration order sets the order in which AccountStatus.getStatusDesc lists the labels of
	 * bits that are on.
	 */
	ENABLED(0, "可用"),
	UN_ACTIVATED(4, "未激活"),
	CERT_NEEDED(5, "需审核"),
	ID_NUM_NEED_VERIFY(8, "身份证号需核实"),
	ASSIS_VERIFIED(9, "身份证号已辅助核实");

	private final int bit;

	private final String desc;

	private AccountStatusDesc(int bit, String desc) {
		this.bit = bit;
		this.desc = desc;
	}

	public int getBit() {
		return bit;
	}

	public String getDesc() {
		return desc;
	}
}
