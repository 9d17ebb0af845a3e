/*
 * STAND-IN: part of the in-memory replacement of the remote account, dictionary, authority and FTP
 * authority services, for running and testing the client library. Not the real service.
 */
package com.lanlano.stub;

import com.lanlano.account.dic.OrgType;
import com.lanlano.account.proto.AccountProtos;
import com.lanlano.account.service.AccountProtoService;
import com.lanlano.account.service.DicProtoService;
import com.lanlano.framework.proto.ProtoResult;

import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

/**
 * The account and dictionary services over the stand-in's tables. Each argument means what the
 * client interface's javadoc says of its position.
 */
class StandInAccountService implements AccountProtoService, DicProtoService {

	// account|id|username|accountType|status|realnameType|password
	static final int ACC_ID = 0, ACC_USERNAME = 1, ACC_TYPE = 2, ACC_STATUS = 3, ACC_REALNAME = 4, ACC_PASSWORD = 5;
	// personal|id|accountId|xm|mobilePhone|idNum|idType|email|gender|birthday|liveCity
	static final int PSN_ID = 0, PSN_ACCOUNT = 1, PSN_XM = 2, PSN_PHONE = 3, PSN_IDNUM = 4, PSN_IDTYPE = 5,
			PSN_EMAIL = 6, PSN_GENDER = 7, PSN_BIRTHDAY = 8, PSN_CITY = 9;
	// login|userId|username|userip|status|clientType|createdon (yyyy-MM-ddTHH:mm:ss)|sysType
	static final int LOG_USER = 0, LOG_USERNAME = 1, LOG_IP = 2, LOG_STATUS = 3, LOG_CLIENT = 4, LOG_TIME = 5,
			LOG_SYSTYPE = 6;
	// org|id|name|code|type
	static final int ORG_ID = 0, ORG_NAME = 1, ORG_CODE = 2, ORG_TYPE = 3;
	// userorg|id|accountId|orgId
	static final int UO_ID = 0, UO_ACCOUNT = 1, UO_ORG = 2;
	// relation|parentUserId|subUserId
	static final int REL_PARENT = 0, REL_SUB = 1;
	// city|id|name|code|provinceId
	static final int CITY_ID = 0, CITY_NAME = 1, CITY_CODE = 2, CITY_PROVINCE = 3;

	private final StandInData data;

	StandInAccountService(StandInData data) {
		this.data = data;
	}

	static ProtoResult ok(MessageLite message) {
		return new ProtoResult(0, null, message == null ? null : message.toByteArray());
	}

	static ProtoResult error(int callResult, String message) {
		return new ProtoResult(callResult, message, null);
	}

	static AccountProtos.Account account(String[] r) {
		return AccountProtos.Account.newBuilder().setId(r[ACC_ID]).setUsername(r[ACC_USERNAME])
				.setAccountType(Long.parseLong(r[ACC_TYPE])).setStatus(Long.parseLong(r[ACC_STATUS]))
				.setRealnameType(Long.parseLong(r[ACC_REALNAME])).build();
	}

	private static AccountProtos.UserAccountList accounts(List<String[]> rows) {
		AccountProtos.UserAccountList.Builder list = AccountProtos.UserAccountList.newBuilder();
		rows.stream().filter(Objects::nonNull).forEach(r -> list.addElement(account(r)));
		return list.build();
	}

	private static AccountProtos.PersonalInfo personal(String[] r) {
		AccountProtos.PersonalInfo.Builder b = AccountProtos.PersonalInfo.newBuilder().setId(r[PSN_ID])
				.setAccountId(r[PSN_ACCOUNT]).setXm(r[PSN_XM]).setIdNum(r[PSN_IDNUM]);
		if (!r[PSN_PHONE].isEmpty()) {
			b.setMobilePhone(r[PSN_PHONE]);
		}
		if (!r[PSN_IDTYPE].isEmpty()) {
			b.setIdType(Long.parseLong(r[PSN_IDTYPE]));
		}
		if (!r[PSN_EMAIL].isEmpty()) {
			b.setEmail(r[PSN_EMAIL]);
		}
		if (!r[PSN_GENDER].isEmpty()) {
			b.setGender(Long.parseLong(r[PSN_GENDER]));
		}
		if (!r[PSN_BIRTHDAY].isEmpty()) {
			b.setBirthday(r[PSN_BIRTHDAY]);
		}
		return b.setLiveCity(r[PSN_CITY]).build();
	}

	private static ProtoResult personals(List<String[]> rows) {
		AccountProtos.PersonalInfoList.Builder list = AccountProtos.PersonalInfoList.newBuilder();
		rows.forEach(r -> list.addObjects(personal(r)));
		return ok(list.build());
	}

	private static long time(String[] login) {
		return LocalDateTime.parse(login[LOG_TIME]).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
	}

	private static AccountProtos.LoginInfo login(String[] r) {
		return AccountProtos.LoginInfo.newBuilder().setUserid(r[LOG_USER]).setUsername(r[LOG_USERNAME])
				.setUserip(r[LOG_IP]).setStatus(Integer.parseInt(r[LOG_STATUS]))
				.setClientType(Integer.parseInt(r[LOG_CLIENT])).setCreatedon(time(r)).build();
	}

	private static AccountProtos.OrganizationInfo org(String[] r) {
		return AccountProtos.OrganizationInfo.newBuilder().setId(r[ORG_ID]).setName(r[ORG_NAME]).setCode(r[ORG_CODE])
				.setType(Long.parseLong(r[ORG_TYPE])).build();
	}

	private String[] accountRow(String id) {
		return data.find("account", ACC_ID, id);
	}

	private String[] orgRow(String id) {
		return data.find("org", ORG_ID, id);
	}

	private String[] linkOf(String userId) {
		return data.find("userorg", UO_ACCOUNT, userId);
	}

	private AccountProtos.UserOrganizationInfo userOrganization(String[] link) {
		String[] account = accountRow(link[UO_ACCOUNT]);
		String[] org = orgRow(link[UO_ORG]);
		AccountProtos.UserOrganizationInfo.Builder b = AccountProtos.UserOrganizationInfo.newBuilder()
				.setId(link[UO_ID]).setAccountId(link[UO_ACCOUNT]).setOrgId(link[UO_ORG]);
		if (account != null) {
			b.setUsername(account[ACC_USERNAME]).setAccountType(Long.parseLong(account[ACC_TYPE]))
					.setStatus(Long.parseLong(account[ACC_STATUS]));
		}
		if (org != null) {
			b.setCode(org[ORG_CODE]).setName(org[ORG_NAME]).setType(Long.parseLong(org[ORG_TYPE]));
		}
		return b.build();
	}

	/** The accounts linked to the organizations, in the order of the links. */
	private List<String[]> accountsOfOrgs(List<String> orgIds) {
		return data.filter("userorg", l -> orgIds.contains(l[UO_ORG])).stream().map(l -> accountRow(l[UO_ACCOUNT]))
				.filter(Objects::nonNull).collect(Collectors.toList());
	}

	@Override
	public ProtoResult getAccountById(String userId) {
		String[] r = accountRow(userId);
		return ok(r == null ? null : account(r));
	}

	/** The newest account of the login name, the one added last. */
	@Override
	public ProtoResult getAccountByLoginname(String loginname) {
		List<String[]> found = data.filter("account", ACC_USERNAME, loginname);
		return ok(found.isEmpty() ? null : account(found.get(found.size() - 1)));
	}

	@Override
	public ProtoResult getPersonalInfoById(String personalInfoId) {
		String[] r = data.find("personal", PSN_ID, personalInfoId);
		return ok(r == null ? null : personal(r));
	}

	@Override
	public ProtoResult getPersonalInfoByUserId(String userId) {
		String[] r = data.find("personal", PSN_ACCOUNT, userId);
		return ok(r == null ? null : personal(r));
	}

	/**
	 * The user's logins of the system type in [beginTime, endTime) (-1: unbounded), page pageNo
	 * (from 1) of pageSize.
	 */
	@Override
	public ProtoResult getLoginInfos(String userId, long beginTime, long endTime, int pageNo, int pageSize,
			int sysType) {
		if (pageNo < 1 || pageSize < 1) {
			return error(1, "pageNo and pageSize start at 1");
		}
		List<String[]> found = data.filter("login",
				r -> r[LOG_USER].equals(userId) && r[LOG_SYSTYPE].equals(String.valueOf(sysType))
						&& (beginTime == -1 || time(r) >= beginTime) && (endTime == -1 || time(r) < endTime));
		int start = (pageNo - 1) * pageSize;
		AccountProtos.PagerInfo.Builder page = AccountProtos.PagerInfo.newBuilder().setStart(start)
				.setPageCount((found.size() + pageSize - 1) / pageSize).setTotalCount(found.size());
		found.stream().skip(start).limit(pageSize).forEach(r -> page.addObjects(login(r)));
		return ok(page.build());
	}

	@Override
	public ProtoResult getOrganizationInfoByUserId(String userId) {
		String[] link = linkOf(userId);
		String[] org = link == null ? null : orgRow(link[UO_ORG]);
		return ok(org == null ? null : org(org));
	}

	@Override
	public ProtoResult getPersonalInfosByIdNum(String idNum) {
		return personals(data.filter("personal", PSN_IDNUM, idNum));
	}

	@Override
	public ProtoResult getPersonalInfoByMobilePhone(String mobilePhone) {
		return personals(data.filter("personal", PSN_PHONE, mobilePhone));
	}

	@Override
	public ProtoResult getUserOrganizationByUserId(String userId) {
		String[] link = linkOf(userId);
		return ok(link == null ? null : userOrganization(link));
	}

	@Override
	public ProtoResult getUserOrganizationByUserId(List<String> userIds) {
		AccountProtos.UserOrganizationInfoList.Builder list = AccountProtos.UserOrganizationInfoList.newBuilder();
		userIds.stream().map(this::linkOf).filter(Objects::nonNull).forEach(l -> list.addElements(userOrganization(l)));
		return ok(list.build());
	}

	/** status: the ordinal of ChangeAccountStatusStrategy, ENABLE sets the enabled bit, UNENABLE clears it. */
	@Override
	public ProtoResult changeAccountStatus(String userId, int status) {
		return changeAccountStatus(List.of(userId), status);
	}

	@Override
	public ProtoResult changeAccountStatus(List<String> userIds, int status) {
		if (status != 0 && status != 1) {
			return error(1, "unknown status change strategy " + status);
		}
		boolean all = true;
		for (String userId : userIds) {
			String[] r = accountRow(userId);
			if (r == null) {
				all = false;
			} else {
				long value = Long.parseLong(r[ACC_STATUS]);
				r[ACC_STATUS] = String.valueOf(status == 0 ? value | 1 : value & ~1L);
			}
		}
		return ok(AccountProtos.ChangeAccountStatusRs.newBuilder().setResult(all).build());
	}

	@Override
	public ProtoResult getLastLoginInfo(String userId) {
		return ok(data.filter("login", LOG_USER, userId).stream().max(Comparator.comparingLong(StandInAccountService::time))
				.map(StandInAccountService::login).orElse(null));
	}

	@Override
	public ProtoResult updateYzSysAccountPassword(String userId, String password) {
		String[] r = accountRow(userId);
		if (r != null) {
			r[ACC_PASSWORD] = password;
		}
		return ok(AccountProtos.UpdateAccountPasswordRs.newBuilder().setResult(r != null).build());
	}

	/** The enabled accounts of the unit. */
	@Override
	public ProtoResult getYzSysUserAccountInfoByOrgId(String orgId) {
		return ok(accounts(accountsOfOrgs(List.of(orgId)).stream()
				.filter(r -> (Long.parseLong(r[ACC_STATUS]) & 1L) == 1L).collect(Collectors.toList())));
	}

	private boolean updateOrg(byte[] orgBytes, boolean jySchOnly) throws InvalidProtocolBufferException {
		AccountProtos.OrganizationInfo info = AccountProtos.OrganizationInfo.parseFrom(orgBytes);
		String[] r = orgRow(info.getId());
		if (r == null || (jySchOnly && !OrgType.isOrgTypeJySch(Long.parseLong(r[ORG_TYPE])))) {
			return false;
		}
		if (info.hasName()) {
			r[ORG_NAME] = info.getName();
		}
		if (info.hasCode()) {
			r[ORG_CODE] = info.getCode();
		}
		if (info.hasType()) {
			r[ORG_TYPE] = String.valueOf(info.getType());
		}
		return true;
	}

	@Override
	public ProtoResult updateYzSysOrganizationInfo(byte[] organization) {
		try {
			return ok(AccountProtos.UpdateOrganizationInfoRs.newBuilder().setResult(updateOrg(organization, false)).build());
		} catch (InvalidProtocolBufferException e) {
			return error(1, e.getMessage());
		}
	}

	/** Updates the organization only when it is of the JY school kind. */
	@Override
	public ProtoResult updateJySchOrganizationInfo(byte[] orgJySch) {
		try {
			return ok(AccountProtos.UpdateOrganizationInfoRs.newBuilder().setResult(updateOrg(orgJySch, true)).build());
		} catch (InvalidProtocolBufferException e) {
			return error(1, e.getMessage());
		}
	}

	private String[] orgOrNew(String name, String code, long type) {
		for (String[] r : data.filter("org", ORG_CODE, code)) {
			if (Long.parseLong(r[ORG_TYPE]) == type) {
				return r;
			}
		}
		return data.add("org", data.newId(), name, code, String.valueOf(type));
	}

	/**
	 * Creates the unit's user (account type 1, a unit user) in the unit of the request's code and
	 * type, creating the unit with the given name when there is none.
	 */
	@Override
	public ProtoResult createYzSysUserAccount(String organizationName, byte[] request) {
		try {
			AccountProtos.CreateOrganizationUserRequest rq = AccountProtos.CreateOrganizationUserRequest.parseFrom(request);
			if (data.find("account", ACC_USERNAME, rq.getLoginName()) != null) {
				return error(3, "login name already used: " + rq.getLoginName());
			}
			String[] org = orgOrNew(organizationName, rq.getCode(), rq.getType());
			String[] account = data.add("account", data.newId(), rq.getLoginName(), "1", String.valueOf(rq.getStatus()),
					"0", rq.getPassword());
			data.add("userorg", data.newId(), account[ACC_ID], org[ORG_ID]);
			data.add("personal", data.newId(), account[ACC_ID], rq.getName(), "", "", "", "", "", "", "");
			return ok(account(account));
		} catch (InvalidProtocolBufferException e) {
			return error(1, e.getMessage());
		}
	}

	@Override
	public ProtoResult saveUserRelationShip(String subUserId, String parentUserId) {
		boolean known = accountRow(subUserId) != null && accountRow(parentUserId) != null;
		if (known && data.filter("relation", r -> r[REL_PARENT].equals(parentUserId) && r[REL_SUB].equals(subUserId)).isEmpty()) {
			data.add("relation", parentUserId, subUserId);
		}
		return ok(AccountProtos.SaveUserRelationShipRs.newBuilder().setResult(known).build());
	}

	@Override
	public ProtoResult getUserAccountDataByPUserId(String parentUserId) {
		return ok(accounts(data.filter("relation", REL_PARENT, parentUserId).stream().map(r -> accountRow(r[REL_SUB]))
				.collect(Collectors.toList())));
	}

	@Override
	public ProtoResult getUserAccountBySubUserId(String subUserId) {
		return ok(accounts(data.filter("relation", REL_SUB, subUserId).stream().map(r -> accountRow(r[REL_PARENT]))
				.collect(Collectors.toList())));
	}

	@Override
	public ProtoResult getOrganizationInfo(long orgType, String orgCode) {
		return ok(data.filter("org", ORG_CODE, orgCode).stream().filter(r -> Long.parseLong(r[ORG_TYPE]) == orgType)
				.findFirst().map(StandInAccountService::org).orElse(null));
	}

	/** Gives the organization of the same code and type, creating it when there is none. */
	@Override
	public ProtoResult createOrganizationInfo(byte[] org) {
		try {
			AccountProtos.OrganizationInfo info = AccountProtos.OrganizationInfo.parseFrom(org);
			return ok(org(orgOrNew(info.getName(), info.getCode(), info.getType())));
		} catch (InvalidProtocolBufferException e) {
			return error(1, e.getMessage());
		}
	}

	/** Moves the user to the new organization. */
	@Override
	public ProtoResult updateUserOrganizationData(String newOrgId, String userId) {
		boolean known = accountRow(userId) != null && orgRow(newOrgId) != null;
		if (known) {
			String[] link = linkOf(userId);
			if (link == null) {
				data.add("userorg", data.newId(), userId, newOrgId);
			} else {
				link[UO_ORG] = newOrgId;
			}
		}
		return ok(AccountProtos.UpdateUserRelationShipRs.newBuilder().setResult(known).build());
	}

	@Override
	public ProtoResult getAccountIdByOrgId(List<String> orgIds) {
		return ok(AccountProtos.GetAccountIdByOrgId.newBuilder()
				.addAllAccountId(accountsOfOrgs(orgIds).stream().map(r -> r[ACC_ID]).collect(Collectors.toList())).build());
	}

	@Override
	public ProtoResult getAccountIdByOrgId(String orgId) {
		return getAccountIdByOrgId(List.of(orgId));
	}

	@Override
	public ProtoResult getOrganizationInfoById(List<String> orgIds) {
		AccountProtos.OrganizationInfoList.Builder list = AccountProtos.OrganizationInfoList.newBuilder();
		orgIds.stream().map(this::orgRow).filter(Objects::nonNull).forEach(r -> list.addOrganizationInfo(org(r)));
		return ok(list.build());
	}

	@Override
	public ProtoResult getOrganizationInfoById(String orgId) {
		String[] r = orgRow(orgId);
		return ok(r == null ? null : org(r));
	}

	@Override
	public ProtoResult getRegulatedUsersByOrgCode(String orgCode) {
		return ok(accounts(accountsOfOrgs(data.filter("org", ORG_CODE, orgCode).stream().map(r -> r[ORG_ID])
				.collect(Collectors.toList()))));
	}

	@Override
	public ProtoResult getCityDataById(String cityId) {
		String[] r = data.find("city", CITY_ID, cityId);
		return ok(r == null ? null : AccountProtos.CityDataInfo.newBuilder().setId(r[CITY_ID]).setName(r[CITY_NAME])
				.setCode(r[CITY_CODE]).setProvinceId(r[CITY_PROVINCE]).build());
	}
}
