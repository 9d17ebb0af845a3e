/*
 * STAND-IN: part of the in-memory replacement of the remote account, dictionary, authority and FTP
 * authority services, for running and testing the client library. Not the real service.
 */
package com.lanlano.stub;

import static com.lanlano.stub.StandInAccountService.error;
import static com.lanlano.stub.StandInAccountService.ok;

import com.lanlano.account.proto.AccountProtos;
import com.lanlano.framework.proto.ProtoResult;
import com.lanlano.security.proto.SecurityProtos;
import com.lanlano.security.service.AuthorityProtoService;
import com.lanlano.security.service.FtpAuthorityProtoService;

import com.google.protobuf.InvalidProtocolBufferException;

import java.util.List;
import java.util.Objects;
import java.util.function.Consumer;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * The authority and FTP authority services over the stand-in's tables. A grant of type 0 is held
 * by a user, of type 1 by a group.
 */
class StandInAuthorityService implements AuthorityProtoService, FtpAuthorityProtoService {

	// authority|id|name|type|desc|resource
	static final int AU_ID = 0, AU_NAME = 1, AU_TYPE = 2, AU_DESC = 3, AU_RESOURCE = 4;
	// group|id|name|desc
	static final int GR_ID = 0, GR_NAME = 1, GR_DESC = 2;
	// usergroup|id|userId|groupId|assignable
	static final int UG_ID = 0, UG_USER = 1, UG_GROUP = 2, UG_ASSIGNABLE = 3;
	// grant|id|grantee|grantor|authorityId|type|assignable|resource
	static final int GT_ID = 0, GT_GRANTEE = 1, GT_GRANTOR = 2, GT_AUTHORITY = 3, GT_TYPE = 4, GT_ASSIGNABLE = 5,
			GT_RESOURCE = 6;
	// ftpuser|id|userId|homeDir|idleTime|failTimes|locked|ip|enabled
	static final int FU_ID = 0, FU_USER = 1, FU_HOME = 2, FU_IDLE = 3, FU_FAILS = 4, FU_LOCKED = 5, FU_IP = 6,
			FU_ENABLED = 7;
	// ftpauth|id|principleId|principleType|uploadRate|downloadRate|maxLogNum|maxLogIp|fileUrl|authorities|enabled
	static final int FA_ID = 0, FA_PRINCIPLE = 1, FA_TYPE = 2, FA_UPLOAD = 3, FA_DOWNLOAD = 4, FA_LOGNUM = 5,
			FA_LOGIP = 6, FA_URL = 7, FA_AUTHORITIES = 8, FA_ENABLED = 9;

	/** The FTP services' business error code. */
	static final int FTP_ERROR = 11;

	private final StandInData data;

	StandInAuthorityService(StandInData data) {
		this.data = data;
	}

	private static SecurityProtos.AuthorityInfo authority(String[] r) {
		return SecurityProtos.AuthorityInfo.newBuilder().setId(r[AU_ID]).setName(r[AU_NAME])
				.setType(Integer.parseInt(r[AU_TYPE])).setDesc(r[AU_DESC]).setResource(r[AU_RESOURCE]).build();
	}

	private static SecurityProtos.GroupInfo group(String[] r) {
		return SecurityProtos.GroupInfo.newBuilder().setId(r[GR_ID]).setName(r[GR_NAME]).setDesc(r[GR_DESC]).build();
	}

	private SecurityProtos.UserGroupInfo userGroup(String[] r) {
		SecurityProtos.UserGroupInfo.Builder b = SecurityProtos.UserGroupInfo.newBuilder().setId(r[UG_ID])
				.setUserId(r[UG_USER]).setAssignable(Boolean.parseBoolean(r[UG_ASSIGNABLE]));
		String[] group = data.find("group", GR_ID, r[UG_GROUP]);
		return (group == null ? b : b.setGroupInfo(group(group))).build();
	}

	private SecurityProtos.AuthGrant grant(String[] r) {
		String[] authority = data.find("authority", AU_ID, r[GT_AUTHORITY]);
		return SecurityProtos.AuthGrant.newBuilder().setId(r[GT_ID]).setGrantee(r[GT_GRANTEE]).setGrantor(r[GT_GRANTOR])
				.setAuthority(authority == null ? r[GT_AUTHORITY] : authority[AU_NAME])
				.setType(Integer.parseInt(r[GT_TYPE])).setAssignable(Boolean.parseBoolean(r[GT_ASSIGNABLE]))
				.setResource(r[GT_RESOURCE]).build();
	}

	private ProtoResult grants(Predicate<String[]> condition) {
		SecurityProtos.AuthGrantList.Builder list = SecurityProtos.AuthGrantList.newBuilder();
		data.filter("grant", condition).forEach(r -> list.addElement(grant(r)));
		return ok(list.build());
	}

	/** The authorities granted to the user itself, in the order of the grants. */
	private List<String[]> userAuthorities(String userId) {
		return data.filter("grant", r -> r[GT_GRANTEE].equals(userId) && r[GT_TYPE].equals("0")).stream()
				.map(r -> data.find("authority", AU_ID, r[GT_AUTHORITY])).filter(Objects::nonNull).collect(Collectors.toList());
	}

	private String[] authorityByName(String name) {
		return data.find("authority", AU_NAME, name);
	}

	@Override
	public ProtoResult getAuthorities(String userId) {
		return ok(SecurityProtos.Authorities.newBuilder()
				.addAllAuthority(userAuthorities(userId).stream().map(r -> r[AU_NAME]).collect(Collectors.toList())).build());
	}

	@Override
	public ProtoResult getGroupsInUser(String userId) {
		SecurityProtos.GroupInfoList.Builder list = SecurityProtos.GroupInfoList.newBuilder();
		data.filter("usergroup", UG_USER, userId).stream().map(r -> data.find("group", GR_ID, r[UG_GROUP]))
				.filter(Objects::nonNull).forEach(r -> list.addObjects(group(r)));
		return ok(list.build());
	}

	@Override
	public ProtoResult getAuthorityByName(String name) {
		String[] r = authorityByName(name);
		return ok(r == null ? null : authority(r));
	}

	@Override
	public ProtoResult getGrantedGroupByName(String name) {
		String[] r = data.find("group", GR_NAME, name);
		return ok(r == null ? null : group(r));
	}

	/** The authorities granted to the user. */
	@Override
	public ProtoResult getAuthorityInfos(String userId) {
		SecurityProtos.AuthorityInfoList.Builder list = SecurityProtos.AuthorityInfoList.newBuilder();
		userAuthorities(userId).forEach(r -> list.addObjects(authority(r)));
		return ok(list.build());
	}

	/** The user-group of that id. */
	@Override
	public ProtoResult getUserGroupById(String userGroupId) {
		String[] r = data.find("usergroup", UG_ID, userGroupId);
		return ok(r == null ? null : userGroup(r));
	}

	@Override
	public ProtoResult getUserGroupsByUserId(String userId) {
		SecurityProtos.UserGroupInfoList.Builder list = SecurityProtos.UserGroupInfoList.newBuilder();
		data.filter("usergroup", UG_USER, userId).forEach(r -> list.addUserGroupList(userGroup(r)));
		return ok(list.build());
	}

	@Override
	public ProtoResult getUserGroupByUserAndGroupId(String userId, String groupId) {
		return ok(data.filter("usergroup", r -> r[UG_USER].equals(userId) && r[UG_GROUP].equals(groupId)).stream()
				.findFirst().map(this::userGroup).orElse(null));
	}

	/** The accounts holding the authority of that name, from offset start, count of them. */
	@Override
	public ProtoResult getUserAccountByAuthority(String authority, int start, int count) {
		if (start < 0 || count < 1) {
			return error(1, "start must not be negative and count must be positive");
		}
		String[] auth = authorityByName(authority);
		List<String[]> holders = auth == null ? List.of()
				: data.filter("grant", r -> r[GT_AUTHORITY].equals(auth[AU_ID]) && r[GT_TYPE].equals("0")).stream()
						.map(r -> data.find("account", StandInAccountService.ACC_ID, r[GT_GRANTEE])).filter(Objects::nonNull)
						.distinct().collect(Collectors.toList());
		AccountProtos.AccountPagerInfo.Builder page = AccountProtos.AccountPagerInfo.newBuilder().setStart(start)
				.setPageCount((holders.size() + count - 1) / count).setTotalCount(holders.size());
		holders.stream().skip(start).limit(count).forEach(r -> page.addElement(StandInAccountService.account(r)));
		return ok(page.build());
	}

	@Override
	public ProtoResult getAuthGrantsByGrantorAndAuthorityId(String grantor, String authorityId) {
		return grants(r -> r[GT_GRANTOR].equals(grantor) && r[GT_AUTHORITY].equals(authorityId));
	}

	@Override
	public ProtoResult getAuthGrantsByGranteeAndAuthorityId(String grantee, String authorityId) {
		return grants(r -> r[GT_GRANTEE].equals(grantee) && r[GT_AUTHORITY].equals(authorityId));
	}

	@Override
	public ProtoResult getAuthGrantsByGranteeAndType(String grantee, int type) {
		return grants(r -> r[GT_GRANTEE].equals(grantee) && r[GT_TYPE].equals(String.valueOf(type)));
	}

	@Override
	public ProtoResult getAuthGrantsByGrantorAndType(String grantor, int type) {
		return grants(r -> r[GT_GRANTOR].equals(grantor) && r[GT_TYPE].equals(String.valueOf(type)));
	}

	/** Deletes the user-group of that id. */
	@Override
	public ProtoResult deleteAuthentication(String userGroupId) {
		boolean deleted = data.rows("usergroup").removeIf(r -> r[UG_ID].equals(userGroupId));
		return ok(SecurityProtos.AuthenticationDeleteRs.newBuilder().setDeleted(deleted).build());
	}

	/** Grants each authority, by name, to the user: 1 when granted now, 0 when unknown or already held. */
	@Override
	public ProtoResult grantAuthorities(String granteeId, byte[] authorities) {
		try {
			SecurityProtos.GrantAuthoritiesRs.Builder rs = SecurityProtos.GrantAuthoritiesRs.newBuilder();
			for (SecurityProtos.GrantAuthority g : SecurityProtos.GrantAuthorities.parseFrom(authorities).getElementList()) {
				String[] auth = authorityByName(g.getGrantedAuthority().getAuthority());
				boolean grant = auth != null && !userAuthorities(granteeId).contains(auth);
				if (grant) {
					data.add("grant", data.newId(), granteeId, "", auth[AU_ID], "0", String.valueOf(g.getAssignable()), "");
				}
				rs.addGranted(grant ? 1 : 0);
			}
			return ok(rs.build());
		} catch (InvalidProtocolBufferException e) {
			return error(1, e.getMessage());
		}
	}

	/** Revokes each authority, by name, from the user: 1 when revoked, 0 when not held. */
	@Override
	public ProtoResult revokeAuthorities(String granteeId, List<String> authorityNames) {
		SecurityProtos.RevokeAuthorityRs.Builder rs = SecurityProtos.RevokeAuthorityRs.newBuilder();
		for (String name : authorityNames) {
			String[] auth = authorityByName(name);
			boolean revoked = auth != null && data.rows("grant").removeIf(
					r -> r[GT_GRANTEE].equals(granteeId) && r[GT_TYPE].equals("0") && r[GT_AUTHORITY].equals(auth[AU_ID]));
			rs.addRevoked(revoked ? 1 : 0);
		}
		return ok(rs.build());
	}

	@Override
	public ProtoResult getGrantedAuth(String userId) {
		return grants(r -> r[GT_GRANTEE].equals(userId));
	}

	/** Gives the authority of that name, creating it when there is none. */
	@Override
	public ProtoResult newAuthority(String authName) {
		String[] r = authorityByName(authName);
		return ok(authority(r != null ? r : data.add("authority", data.newId(), authName, "0", "", "")));
	}

	@Override
	public ProtoResult deleteAuthGrant(String authGrantId) {
		boolean deleted = data.rows("grant").removeIf(r -> r[GT_ID].equals(authGrantId));
		return ok(SecurityProtos.AuthGrantDeleteRs.newBuilder().setDeleted(deleted).build());
	}

	/** Puts the user in the group (the criteria's authority id), or updates its assignable flag. */
	@Override
	public ProtoResult saveAuthentication(byte[] criteria) {
		try {
			SecurityProtos.AuthenticationSavedCriteria c = SecurityProtos.AuthenticationSavedCriteria.parseFrom(criteria);
			if (data.find("group", GR_ID, c.getAuthorityId()) == null) {
				return error(1, "no group " + c.getAuthorityId());
			}
			String[] r = data.filter("usergroup", u -> u[UG_USER].equals(c.getUserId()) && u[UG_GROUP].equals(c.getAuthorityId()))
					.stream().findFirst().orElseGet(() -> data.add("usergroup", data.newId(), c.getUserId(), c.getAuthorityId(), ""));
			r[UG_ASSIGNABLE] = String.valueOf(c.getAssignable());
			return ok(SecurityProtos.AuthenticationSavedRs.newBuilder().setId(r[UG_ID]).setAuthorityId(r[UG_GROUP])
					.setAssignable(c.getAssignable()).build());
		} catch (InvalidProtocolBufferException e) {
			return error(1, e.getMessage());
		}
	}

	// ---- FTP ----

	private static SecurityProtos.FtpUserConf ftpUser(String[] r) {
		return SecurityProtos.FtpUserConf.newBuilder().setId(r[FU_ID]).setUserId(r[FU_USER]).setHomeDir(r[FU_HOME])
				.setIdleTime(Integer.parseInt(r[FU_IDLE])).setFailTimes(Integer.parseInt(r[FU_FAILS]))
				.setIsLocked(Boolean.parseBoolean(r[FU_LOCKED])).setIp(r[FU_IP])
				.setIsEnable(Boolean.parseBoolean(r[FU_ENABLED])).build();
	}

	private static SecurityProtos.FtpAuthority ftpAuthority(String[] r) {
		return SecurityProtos.FtpAuthority.newBuilder().setId(r[FA_ID]).setPrincipleId(r[FA_PRINCIPLE])
				.setPrincipleType(Integer.parseInt(r[FA_TYPE])).setUploadRate(Integer.parseInt(r[FA_UPLOAD]))
				.setDownloadRate(Integer.parseInt(r[FA_DOWNLOAD])).setMaxLogNum(Integer.parseInt(r[FA_LOGNUM]))
				.setMaxLogIp(Integer.parseInt(r[FA_LOGIP])).setFileUrl(r[FA_URL])
				.setAuthorities(Integer.parseInt(r[FA_AUTHORITIES])).setIsEnable(Integer.parseInt(r[FA_ENABLED])).build();
	}

	private static ProtoResult ftpAuthorities(List<String[]> rows) {
		SecurityProtos.FtpAuthorityList.Builder list = SecurityProtos.FtpAuthorityList.newBuilder();
		rows.forEach(r -> list.addList(ftpAuthority(r)));
		return ok(list.build());
	}

	/** Applies the change to the account's FTP user and gives its conf, or the business error. */
	private ProtoResult changeFtpUser(String accountId, Consumer<String[]> change) {
		String[] r = data.find("ftpuser", FU_USER, accountId);
		if (r == null) {
			return error(FTP_ERROR, "FTP用户不存在: " + accountId);
		}
		change.accept(r);
		return ok(ftpUser(r));
	}

	private List<String[]> enabledFtpAuthorities(List<String> principleIds, int principleType, Predicate<String> fileUrl) {
		return data.filter("ftpauth", r -> principleIds.contains(r[FA_PRINCIPLE]) && r[FA_TYPE].equals(String.valueOf(principleType))
				&& r[FA_ENABLED].equals("1") && fileUrl.test(r[FA_URL]));
	}

	/** The enabled authorities of the principals on exactly that file URL. */
	@Override
	public ProtoResult getFtpAuthorities(List<String> principleIds, int principleType, String fileUrl) {
		return ftpAuthorities(enabledFtpAuthorities(principleIds, principleType, fileUrl::equals));
	}

	/** The enabled authorities of the principals on the file URL or on any folder above it. */
	@Override
	public ProtoResult traceFtpAuthorities(List<String> principleIds, int principleType, String fileUrl) {
		return ftpAuthorities(enabledFtpAuthorities(principleIds, principleType, url -> fileUrl.equals(url) || fileUrl.startsWith(url + "/")));
	}

	@Override
	public ProtoResult getFtpUserConfByAccountId(String accountId) {
		return changeFtpUser(accountId, r -> {
		});
	}

	@Override
	public ProtoResult lockFtpUser(String accountId) {
		return changeFtpUser(accountId, r -> r[FU_LOCKED] = "true");
	}

	@Override
	public ProtoResult unlockFtpUser(String accountId) {
		return changeFtpUser(accountId, r -> r[FU_LOCKED] = "false");
	}

	@Override
	public ProtoResult addFtpUserLoginFailTime(String accountId) {
		return changeFtpUser(accountId, r -> r[FU_FAILS] = String.valueOf(Integer.parseInt(r[FU_FAILS]) + 1));
	}

	@Override
	public ProtoResult resetFtpUserLoginFailTime(String accountId) {
		return changeFtpUser(accountId, r -> r[FU_FAILS] = "0");
	}

	/** Sets the principal's authority on the file URL, adding it when there is none. */
	@Override
	public ProtoResult grantFtpAuthority(String principleId, int principleType, int maxLogIp, int maxLogNum, int uploadRate,
			int downloadRate, int authorities, String fileUrl) {
		List<String[]> found = data.filter("ftpauth", r -> r[FA_PRINCIPLE].equals(principleId)
				&& r[FA_TYPE].equals(String.valueOf(principleType)) && r[FA_URL].equals(fileUrl));
		String[] r = found.isEmpty() ? data.add("ftpauth", data.newId(), principleId, String.valueOf(principleType), "", "", "", "", fileUrl, "", "1")
				: found.get(0);
		r[FA_LOGIP] = String.valueOf(maxLogIp);
		r[FA_LOGNUM] = String.valueOf(maxLogNum);
		r[FA_UPLOAD] = String.valueOf(uploadRate);
		r[FA_DOWNLOAD] = String.valueOf(downloadRate);
		r[FA_AUTHORITIES] = String.valueOf(authorities);
		return ftpAuthorities(List.<String[]>of(r));
	}

	/** Removes the principal's authorities on the file URL and gives the removed ones. */
	@Override
	public ProtoResult removeFtpAuthority(String principleId, int principleType, String fileUrl) {
		Predicate<String[]> match = r -> r[FA_PRINCIPLE].equals(principleId) && r[FA_TYPE].equals(String.valueOf(principleType))
				&& r[FA_URL].equals(fileUrl);
		List<String[]> removed = data.filter("ftpauth", match);
		data.rows("ftpauth").removeIf(match);
		return ftpAuthorities(removed);
	}

	@Override
	public ProtoResult creatFtpUser(byte[] conf, byte[] authorities) throws Exception {
		return creatFtpUser(conf, authorities, SecurityProtos.FtpUserConf.parseFrom(conf).getIsEnable());
	}

	/** Creates the FTP user, enabled or not as userEnable says, with its authorities. */
	@Override
	public ProtoResult creatFtpUser(byte[] conf, byte[] authorities, boolean userEnable) throws Exception {
		SecurityProtos.FtpUserConf c = SecurityProtos.FtpUserConf.parseFrom(conf);
		if (data.find("ftpuser", FU_USER, c.getUserId()) != null) {
			return error(FTP_ERROR, "FTP用户已存在: " + c.getUserId());
		}
		data.add("ftpuser", data.newId(), c.getUserId(), c.getHomeDir(), String.valueOf(c.getIdleTime()),
				String.valueOf(c.getFailTimes()), String.valueOf(c.getIsLocked()), c.getIp(), String.valueOf(userEnable));
		List<String[]> added = SecurityProtos.FtpAuthorityList.parseFrom(authorities).getListList().stream()
				.map(a -> data.add("ftpauth", data.newId(), a.getPrincipleId(), String.valueOf(a.getPrincipleType()),
						String.valueOf(a.getUploadRate()), String.valueOf(a.getDownloadRate()), String.valueOf(a.getMaxLogNum()),
						String.valueOf(a.getMaxLogIp()), a.getFileUrl(), String.valueOf(a.getAuthorities()),
						String.valueOf(a.getIsEnable())))
				.collect(Collectors.toList());
		return ftpAuthorities(added);
	}
}
