/*
 * Static helpers that look up data about the user of the current call: each reads the user id from
 * CallInfoHelper, asks the AccountServiceClient from AccountServiceClientFactory for the matching
 * record, and returns the value only when the remote call reports result code 0, otherwise null.
 * Each method makes its own remote request.
 */
package com.lanlano.account.client.util;

import com.lanlano.account.client.AccountServiceClient;
import com.lanlano.account.client.AccountServiceClientFactory;
import com.lanlano.account.client.OrganizationInfoData;
import com.lanlano.account.client.PersonalInfoData;
import com.lanlano.account.client.UserAccountData;
import com.lanlano.framework.callcontrol.CallInfoHelper;
import com.lanlano.framework.remote.RemoteCallRs;

public class CurrentUserInfoUtil {

	/**
	 * 获取当前用户的系统类型
	 */
	public static String getCurrUserSysType(){
		// Null comes back both when the call fails and when it succeeds without organization info.
		String sysType = null;
		String userId = CallInfoHelper.getCurrentUser();
		RemoteCallRs<OrganizationInfoData> orgInfoRs = getAccountService().getOrganizationInfoByUserId(userId);
		if(remoteCallSuccess(orgInfoRs)){
			OrganizationInfoData orgInfo = orgInfoRs.getValue();
			if(null != orgInfo){
				sysType = orgInfo.getSysType();
			}
		}
		return sysType;
	}

	/**
	 * 获取当前用户的账户信息（与个人绑定）
	 */
	public static PersonalInfoData getCurrentPersonalInfo()	{
		String userId = CallInfoHelper.getCurrentUser();
		RemoteCallRs<PersonalInfoData> currentUser = getAccountService().getPersonalInfoByUserId(userId);
		return remoteCallSuccess(currentUser) ? currentUser.getValue() : null;
	}

	/**
	 * 获取当前用户的账户信息（与系统用户绑定）
	 */
	public static UserAccountData getCurrentUser(){
        String userId = CallInfoHelper.getCurrentUser();
        RemoteCallRs<UserAccountData> currentUser = getAccountService().getAccountById(userId);
        return remoteCallSuccess(currentUser) ? currentUser.getValue() : null;
	}

	protected static AccountServiceClient getAccountService()
    {
        return AccountServiceClientFactory.getAccountServiceClient();
    }
	
	/**
	 * A null call result counts as failure, and so does any code other than 0.
	 */
	private static boolean remoteCallSuccess(RemoteCallRs remoteCall)
	{
		boolean success = false;
		if (remoteCall != null){
			// 0 表示远程调用成功
			success = remoteCall.getCallResult() == 0;
		}
		return success;
	}
}
