/*
 * The two-valued kind passed to the FTP authority lookups: ROLE or USER.
 */
package com.lanlano.security.client;

public enum FtpPrincipleType {
	
	ROLE,
	
	USER;

}
