package com.lanlano.framework.util;

/**
 * Status values kept as bits of one number.
 */
public interface StatusFilter {

	interface CustomEnumStatusFilter {

		/**
		 * A status whose flag is one bit of the status value.
		 */
		interface StatusDesc {

			/**
			 * Position 0 is the lowest bit, and position n has mask 1 << n.
			 */
			int bitPos();
		}
	}
}
