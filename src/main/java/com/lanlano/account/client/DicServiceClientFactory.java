/*
 * Fetches the dicServiceClient bean from the account-client.xml classpath configuration through
 * SpringBeanLocator and casts it to DicServiceClient.
 */
package com.lanlano.account.client;

import com.lanlano.framework.service.spring.SpringBeanLocator;

public class DicServiceClientFactory {

    public static DicServiceClient getDicServiceClient() {
        String confPath = "account-client.xml";
        return (DicServiceClient) SpringBeanLocator.getInstance(confPath).getBean("dicServiceClient");
    }
}
