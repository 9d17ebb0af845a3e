/*
 * Looks up the ftpAuthorityServiceClient bean in the account-client.xml Spring context and casts
 * it to FtpAuthorityServiceClient.
 */
package com.lanlano.security.client;

import com.lanlano.framework.service.spring.SpringBeanLocator;

public class FtpAuthorityServiceClientFactory {

	public static FtpAuthorityServiceClient getFtpAuthorityServiceClient() {
		return (FtpAuthorityServiceClient) SpringBeanLocator.getInstance("account-client.xml").getBean("ftpAuthorityServiceClient");
	}
}
