package com.lanlano.account.client;

import com.lanlano.account.client.request.CreateOrganizationUserRequest;
import com.lanlano.account.client.support.ChangeAccountStatusStrategy;
import com.lanlano.framework.page.Page;
import com.lanlano.framework.remote.RemoteCallRs;

import java.util.Calendar;
import java.util.List;

/**
 * 账户服务远程调用接口 
 */
public interface AccountServiceClient {

	/**
	 * 根据AccountId，获取用户数据
	 * @param accountId
	 * @return
	 */
	RemoteCallRs<UserAccountData> getAccountById(String accountId);

    /**
     * 根据用户登录名获取用户数据<br>
     * 【如果一个登录名多个用户，只返回最新一个；如果无登录名，返回null】
     * @param username
     * @return
     */
	RemoteCallRs<UserAccountData> getAccountByLoginname(String username);

    /**
     * 根据用户ID获取实名用户数据
     * @param userId
     * @return
     */
    RemoteCallRs<PersonalInfoData> getPersonalInfoByUserId(String userId);

	/**
	 * 根据实名用户ID获取实名用户数据
	 */
	RemoteCallRs<PersonalInfoData> getPersonalInfoById(String id);

	/**
	 * 根据手机号获取实名用户数据<br>
	 * ['0' or NULL]:空list<br>
	 * ['1',...]:返回包含的所有<br>
	 * @param mobilePhone
	 * @return
	 */
	RemoteCallRs<List<PersonalInfoData>> getPersonalInfoByMobilePhone(String mobilePhone);

	/**
	 * 获取用户登录信息历史
	 * @param userId 用户id
	 * @param beginTime (含)
	 * @param endTime (不含)
	 * @param pageNo 页码 从1开始
	 * @param pageSize 页大小
	 * @param sysType 系统分系统类别
	 * @return
	 */
	RemoteCallRs<Page<LoginInfoVo>> getLoginInfos(String userId, Calendar beginTime, Calendar endTime, int pageNo, int pageSize, int sysType);

	/**
	 * 根据用户Id获取机构用户信息
	 * @param userId 用户Id
	 * @return
	 */
	RemoteCallRs<OrganizationInfoData> getOrganizationInfoByUserId(String userId);

	/**
	 * 根据身份证号获取实名用户列表
	 * @param idNum 身份证号
	 * @return
	 */
	RemoteCallRs<List<PersonalInfoData>> getPersonalInfosByIdNum(String idNum);

	/**
	 * 根据用户Id获取机构用户关系信息
	 * @param userId 用户Id
	 * @return
	 */
	RemoteCallRs<UserOrganizationData> getUserOrganizationByUserId(String userId);

	/**
	 * 根据用户Id列表获取机构用户关系信息列表
	 * @param userIds 用户Id列表
	 * @return
	 */
	RemoteCallRs<List<UserOrganizationData>> getUserOrganizationByUserId(List<String> userIds);

	/**
	 *  修改用户状态
	 * @param userId 用户Id
	 * @param strategy
	 * @return
	 */
	RemoteCallRs<Boolean> changeAccountStatus(String userId, ChangeAccountStatusStrategy strategy);

	/**
	 *  修改用户状态
	 * @param userIds 用户Id列表
	 * @param strategy
	 * @return
	 */
	RemoteCallRs<Boolean> changeAccountStatus(List<String> userIds, ChangeAccountStatusStrategy strategy);

	/**
	 * 根据实名用户ID获取最后登陆信息
	 * @param userId
	 * @return LoginInfoVo
	 */
	RemoteCallRs<LoginInfoVo> getLastLoginInfoVO(String userId);

	/**
	 * 重置用户密码
	 * @param userId
	 * @param password
	 * @return
	 */
	RemoteCallRs<Boolean> updateYzSysAccountPassword(String userId, String password);

	/**
	 * 获取所有有效用户
	 * @param orgId 单位Id
	 * @return
	 */
	RemoteCallRs<List<UserAccountData>> getYzSysUserAccountInfoByOrgId(String orgId);

	/**
	 * 更新报名点
	 * @param orgData 单位信息
	 * @return
	 */
	RemoteCallRs<Boolean> updateYzSysOrganizationInfo(OrganizationInfoData orgData);

	/**
	 * 创建单位及用户信息
	 *
	 * @param organizationName
	 *            单位名称
	 * @param userRequest
	 *            管理用户数据
	 * @return
	 */
	RemoteCallRs<UserAccountData> createYzSysUserAccount(String organizationName, CreateOrganizationUserRequest userRequest);
    /**
     * yz和ks用户侧关系建立
     * @param subUserId 子用户Id
     * @param parentUserId 父用户Id
     * @return
     */
	RemoteCallRs<Boolean> saveUserRelationShip(String subUserId, String parentUserId);

    /**
     * 获取父用户Id下所有子用户列表
     * @param parentUserId 父用户ID
     * @return
     */
	RemoteCallRs<List<UserAccountData>> getUserAccountDataByPUserId(String parentUserId);
	/**
	 * 根据单位类型和单位名称获取单位信息
	 * @param type 单位类别
	 * @param name 单位name
	 * @return
	 */
	RemoteCallRs<OrganizationInfoData> getOrganizationInfo(long type, String name);

	/**
	 * 创建新的单位数据
	 * @param orgData 新的机构数据
	 * @return
	 */
	RemoteCallRs<OrganizationInfoData> createOrganizationInfo(OrganizationInfoData orgData);

	/**
	 * 更新用户的单位Id
	 * @param newOrgId 新的单位Id
	 * @param userId 用户Id
	 * @return
	 */
	RemoteCallRs<Boolean> updateUserOrganizationData(String newOrgId, String userId);

	/**
	 * 获取学生信息
	 * @param subUserId 子用户Id
	 * @return
	 */
	RemoteCallRs<List<UserAccountData>> getUserAccountBySubUserId(String subUserId);

	/**
	 * 根据单位Id获取所属人员的用户Id
	 * @param orgId 单位Id
	 * @return
	 */
	RemoteCallRs<List<String>> getAccountIdByOrgId(String orgId);

	/**
	 * 根据单位IdList获取所属人员的用户Id
	 * @param orgId 单位IdList
	 * @return
	 */
	RemoteCallRs<List<String>> getAccountIdByOrgId(List<String> orgId);
	/**
	 * 根据单位id获取单位信息
	 * @param orgId 单位Id
	 * @return
	 */
	RemoteCallRs<OrganizationInfoData> getOrganizationInfoById(String orgId);

	/**
	 * 根据单位idList 获取单位信息
	 * @param orgIds 单位IdList
	 * @return
	 */
	RemoteCallRs<List<OrganizationInfoData>> getOrganizationInfoById(List<String> orgIds);

    /**
     * Looks up the accounts whose organization matches the given orgCode.
     */
    RemoteCallRs<List<UserAccountData>> getRegulatedUsersByOrgCode(String orgCode);

    /**
     * Updates an organization of the JY school kind; the Boolean reports success.
     */
    RemoteCallRs<Boolean> updateJySchOrganizationInfo(OrganizationInfoData orgData);

}
