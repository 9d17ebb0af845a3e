package com.lanlano.account.common.passport;

/**
 * 处理登录票据绿色通道服务参数
 * 
 * 
 */
public interface PassportLoginParamService {

	/**
	 * 保存登录绿色上行地址
	 * 
	 * @param clientId
	 *            访问客户端标识
	 * @param serviceParamValue
	 *            登录绿色通道上行地址
	 */
	void savePassportLoginServiceParam(String clientId, String serviceParamValue);

	/**
	 * 获取登录绿色通道地址
	 * 
	 * @param clientId
	 *            客户端标识
	 * @return 绿色通道地址
	 */
	String getPassportLoginServiceParamValue(String clientId);
}
