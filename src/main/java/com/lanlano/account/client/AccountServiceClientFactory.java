/*
 * Hands out AccountServiceClient instances from Spring configuration. The no-argument form passes
 * the default account-client.xml to the other form, which looks up the accountServiceClient bean.
 */
package com.lanlano.account.client;

import com.lanlano.framework.service.spring.SpringBeanLocator;

/**
 * 账户服务远程调用接口工厂
 */
public class AccountServiceClientFactory {

	/**
	 * 账户服务远程调用接口
	 * @return
	 */
	public static AccountServiceClient getAccountServiceClient() {
		return getAccountServiceClient("account-client.xml");
	}

   	/**
     * 获取远程调用接口
     * @param confFileClassPath
     * @return
     */
    public static AccountServiceClient getAccountServiceClient(String confFileClassPath) {
        // If that bean is of another type, the cast fails with ClassCastException.
        return (AccountServiceClient) SpringBeanLocator.getInstance(confFileClassPath).getBean("accountServiceClient");
    }

}
