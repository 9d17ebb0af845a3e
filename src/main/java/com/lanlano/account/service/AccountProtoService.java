/*
 * Declares account-side remote operations on accounts, personal info, login history, organizations
 * and parent/sub-user links, each returning a ProtoResult instead of a typed value. Several
 * lookups come in a single-id form and a List form under the same name. Several writes take their
 * record as a byte array.
 */
package com.lanlano.account.service;

import com.lanlano.framework.proto.ProtoResult;

import java.util.List;

public interface AccountProtoService {

    public ProtoResult getAccountById(String userId);

    public ProtoResult getAccountByLoginname(String loginname);

    public ProtoResult getPersonalInfoById(String personalInfoId);

    public ProtoResult getPersonalInfoByUserId(String userId);

    public ProtoResult getLoginInfos(String userId, long startDate, long endDate, int start, int count, int orderby);
    
    public ProtoResult getOrganizationInfoByUserId(String userId);

    public ProtoResult getPersonalInfosByIdNum(String idNum);
    
    public ProtoResult getPersonalInfoByMobilePhone(String mobilePhone);

    public ProtoResult getUserOrganizationByUserId(String userId);
    
    /**
     * Overloads the String version above. Anything that resolves these methods by name, such as a
     * reflective lookup, must also supply the parameter type (String or List) to reach the
     * intended one.
     */
    public ProtoResult getUserOrganizationByUserId(List<String> userIds);

    public ProtoResult changeAccountStatus(String userId, int status);
    
    public ProtoResult changeAccountStatus(List<String> userIds, int status);

    public ProtoResult getLastLoginInfo(String userId);
    

	public ProtoResult updateYzSysAccountPassword(String accountId, String password);

    public ProtoResult getYzSysUserAccountInfoByOrgId(String yzOrgId);

	public ProtoResult updateYzSysOrganizationInfo(byte[] yz_organization_t);

	/**
	 * The account record arrives as bytes, while the login name is passed separately as a String.
	 */
	public ProtoResult createYzSysUserAccount(String loginName,byte[] yzAccount);
	
	public ProtoResult saveUserRelationShip(String parentUserId, String subUserId);

	public ProtoResult getUserAccountDataByPUserId(String parentUserId);

	public ProtoResult getOrganizationInfo(long orgType, String orgCode);
	
	public ProtoResult createOrganizationInfo(byte[] org);

	public ProtoResult updateUserOrganizationData(String orgId, String userId);

	public ProtoResult getUserAccountBySubUserId(String subUserId);
	
	public ProtoResult getAccountIdByOrgId(List<String> orgIds);
	
	public ProtoResult getAccountIdByOrgId(String orgId);

	public ProtoResult getOrganizationInfoById(List<String> orgIds);
	
	public ProtoResult getOrganizationInfoById(String orgId);
	
	public ProtoResult getRegulatedUsersByOrgCode(String orgCode);
	
	public ProtoResult updateJySchOrganizationInfo(byte[] orgJySch);
}
