package com.lanlano.account.common.dic;

/**
 * The kind of client a login came from, by its wire value.
 */
public enum ClientType {

	/**
	 * Lookups go by value, never by ordinal(), so reordering constants keeps the wire values.
	 */
	WEB(0), MOBILE(1), APP(2);

	private final int value;

	private ClientType(int value) {
		this.value = value;
	}

	/**
	 * @return null for an unknown value
	 */
	public static ClientType getClientTypeFromValue(int value) {
		for (ClientType type : values()) {
			if (type.value == value) {
				return type;
			}
		}
		return null;
	}
}
