/*
 * Looks up the authorityServiceClient bean in the account-client.xml Spring context and casts it
 * to AuthorityServiceClient.
 */
package com.lanlano.security.client;

import com.lanlano.framework.service.spring.SpringBeanLocator;

public class AuthorityServiceClientFactory {
	public static AuthorityServiceClient getAuthorityServiceClient() {
		return (AuthorityServiceClient) SpringBeanLocator.getInstance("account-client.xml").getBean("authorityServiceClient");
	}
}
