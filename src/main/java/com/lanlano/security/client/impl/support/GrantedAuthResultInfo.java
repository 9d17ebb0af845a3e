package com.lanlano.security.client.impl.support;

import java.io.Serializable;

/**
 * The grant that an authority grant request produced, carried by GrantAuthRs.
 */
public class GrantedAuthResultInfo implements Serializable {

	/**
	 * Declares no fields, so only its type carries information.
	 */
	private static final long serialVersionUID = 1L;
}
