/*
 * Forwards each FTP authority and FTP user operation to the FtpAuthorityProtoService in
 * ftpAuthorityService through ProtoCallTemplate.callProtoMethod2. Each call names the remote
 * method as a string and passes the argument values alongside a Class array of the same length and
 * order. Authority replies are decoded by FtpAuthorityRsConverter and single user configurations
 * by FtpUserConfRsConverter; both turn a call result code of 11 into a RuntimeException. The
 * service must be set before any call, and creatFtpUser first serializes its inputs with
 * FtpUserInfoConverter.
 */
package com.lanlano.security.client.impl;

import com.lanlano.framework.proto.support.ProtoCallTemplate;
import com.lanlano.security.client.FtpAuthorityServiceClient;
import com.lanlano.security.client.FtpPrincipleType;
import com.lanlano.security.client.impl.support.FtpAuthorityRsConverter;
import com.lanlano.security.client.impl.support.FtpUserConfRsConverter;
import com.lanlano.security.client.impl.support.FtpUserInfoConverter;
import com.lanlano.security.client.vo.FtpAuthorityVO;
import com.lanlano.security.client.vo.FtpUserConfVO;
import com.lanlano.security.service.FtpAuthorityProtoService;

import java.util.List;

/**
 * FTP权限管理客户端
 */
public final class DefaultFtpAuthorityServiceClient implements FtpAuthorityServiceClient {

	/***
	 * 权限管理服务接口
	 */
	protected FtpAuthorityProtoService ftpAuthorityService;

	/**
	 * @return the ftpAuthorityService
	 */
	public FtpAuthorityProtoService getFtpAuthorityService() {
		return ftpAuthorityService;
	}

	/**
	 * @param ftpAuthorityService
	 *            the ftpAuthorityService to set
	 */
	public void setFtpAuthorityService(
			FtpAuthorityProtoService ftpAuthorityService) {
		// This setter is the only assignment of the field in this class, and every other method
		// passes the field to callProtoMethod2 without a null check, so it must run first.
		this.ftpAuthorityService = ftpAuthorityService;
	}


	public List<FtpAuthorityVO> getEnabledFtpAuthorities(List<String> pIds,
			FtpPrincipleType pType, String fileUrl) {
		// The principle type is sent as its enum ordinal, so reordering the FtpPrincipleType
		// constants changes the number the service receives. A null pType throws
		// NullPointerException before the call. Each Class entry must stay at the same position as
		// its value.
		return ProtoCallTemplate.callProtoMethod2(
				new FtpAuthorityRsConverter(), ftpAuthorityService,
				"getFtpAuthorities", new Object[] { pIds, pType.ordinal(),
						fileUrl },
				new Class[] { List.class, int.class, String.class });
	}

	public List<FtpAuthorityVO> traceEnabledUserFtpAuthorities(
			List<String> pIds, FtpPrincipleType pType, String fileUrl) {
		// Takes the same arguments as getEnabledFtpAuthorities but invokes the remote
		// traceFtpAuthorities method.
		return ProtoCallTemplate.callProtoMethod2(
				new FtpAuthorityRsConverter(), ftpAuthorityService,
				"traceFtpAuthorities", new Object[] { pIds, pType.ordinal(),
						fileUrl },
				new Class[] { List.class, int.class, String.class });
	}

	public FtpUserConfVO getFtpUserConfByAccountId(String accountId) {
		return ProtoCallTemplate.callProtoMethod2(
				new FtpUserConfRsConverter(), ftpAuthorityService,
				"getFtpUserConfByAccountId",
				new Object[] { accountId }, new Class[] { String.class });
	}

	public void lockFtpUser(String ftpUserId) {
		// The decoded FtpUserConfVO is discarded. The converter still matters because its code 11
		// check turns a server business error into a RuntimeException.
		ProtoCallTemplate.callProtoMethod2(new FtpUserConfRsConverter(),
				ftpAuthorityService, "lockFtpUser",
				new Object[] { ftpUserId }, new Class[] { String.class });
	}

	public void unlockFtpUser(String ftpUserId) {
		ProtoCallTemplate.callProtoMethod2(new FtpUserConfRsConverter(),
				ftpAuthorityService, "unlockFtpUser",
				new Object[] { ftpUserId }, new Class[] { String.class });
	}

	public int addFtpUserLoginFailTime(String ftpUserId) {
		FtpUserConfVO ftpUserConf = ProtoCallTemplate.callProtoMethod2(
				new FtpUserConfRsConverter(), ftpAuthorityService,
				"addFtpUserLoginFailTime",
				new Object[] { ftpUserId }, new Class[] { String.class });
		// The count is read from the configuration the service returns, not counted here.
		return ftpUserConf.getFailTimes();
	}

	public void resetFtpUserLoginFailTime(String ftpUserId) {
		ProtoCallTemplate.callProtoMethod2(new FtpUserConfRsConverter(),
				ftpAuthorityService, "resetFtpUserLoginFailTime",
				new Object[] { ftpUserId }, new Class[] { String.class });
	}

	public void grantFtpAuthority(String userId, FtpAuthorityVO ftpAuthority) {
		// Eight values are sent in this order, each with a matching Class entry. The int.class
		// slots carry the principle type, the IP and login limits, the two rates and the
		// authorities. The userId parameter is not part of the call.
		ProtoCallTemplate.callProtoMethod2(new FtpAuthorityRsConverter(),
				ftpAuthorityService, "grantFtpAuthority", new Object[] {
						ftpAuthority.getPrincipleId(),
						ftpAuthority.getPrincipleType(),
						ftpAuthority.getMaxLogIp(),
						ftpAuthority.getMaxLogNum(),
						ftpAuthority.getUploadRate(),
						ftpAuthority.getDownloadRate(),
						ftpAuthority.getAuthorities(),
						ftpAuthority.getFileUrl() }, new Class[] { String.class,
						int.class, int.class, int.class, int.class, int.class,
						int.class, String.class });
	}

	public void removeFtpAuthority(String userId, FtpAuthorityVO ftpAuthority) {
		// Only the principle id, principle type and file URL are sent to identify the authority to
		// remove.
		ProtoCallTemplate.callProtoMethod2(new FtpAuthorityRsConverter(),
				ftpAuthorityService, "removeFtpAuthority", new Object[] {
						ftpAuthority.getPrincipleId(),
						ftpAuthority.getPrincipleType(),
						ftpAuthority.getFileUrl() }, new Class[] { String.class,
						int.class, String.class });
	}

	public void creatFtpUser(FtpUserConfVO conf, List<FtpAuthorityVO> authList) {
		// Both inputs are serialized before the call. changeAuthToProto sets each entry's
		// principle type to USER and replaces non-positive rates and limits with defaults.
		byte[] protoConf = FtpUserInfoConverter.changeConfToProto(conf);
		byte[] protoAuthList = FtpUserInfoConverter.changeAuthListToProto(authList);
		ProtoCallTemplate.callProtoMethod2(new FtpAuthorityRsConverter(),
				ftpAuthorityService, "creatFtpUser", new Object[] {
						protoConf, protoAuthList }, new Class[] { byte[].class,
								byte[].class});		
	}
	
	/*
	 * 扩充creatFtpUser接口
	 */
	public void creatFtpUser(FtpUserConfVO conf, List<FtpAuthorityVO> authList,
			boolean userEnable) {
		byte[] protoConf = FtpUserInfoConverter.changeConfToProto(conf);
		byte[] protoAuthList = FtpUserInfoConverter.changeAuthListToProto(authList);
		// Works like the two-argument creatFtpUser but also sends userEnable, with boolean.class,
		// so the call names the three-parameter remote signature.
		ProtoCallTemplate.callProtoMethod2(new FtpAuthorityRsConverter(),
				ftpAuthorityService, "creatFtpUser", new Object[] {
						protoConf, protoAuthList, userEnable }, new Class[] { byte[].class,
								byte[].class, boolean.class});
	}
}
