package com.lanlano.security.service;

import com.lanlano.framework.proto.ProtoResult;

import java.util.List;

/**
 * FTP account authority service; every method returns its outcome wrapped in a ProtoResult rather
 * than as a typed value.
 */
public interface FtpAuthorityProtoService {
	public ProtoResult getFtpAuthorities(List<String> principleIds, int principleType, String fileUrl);
	public ProtoResult traceFtpAuthorities(List<String> principleIds, int principleType,String fileUrl);
	public ProtoResult getFtpUserConfByAccountId(String accountId);
	public ProtoResult lockFtpUser(String accountId);
	public ProtoResult unlockFtpUser(String accountId);
	public ProtoResult addFtpUserLoginFailTime(String accountId);
	public ProtoResult resetFtpUserLoginFailTime(String accountId);
	/**
	 * 
	 * @param principleId
	 * @param principleType
	 * @param maxLogIp
	 * @param maxLogNum
	 * @param uploadRate
	 * @param downloadRate
	 * @param authorities
	 * @param fileUrl
	 * @return
	 */
	public ProtoResult grantFtpAuthority(String principleId, int principleType, int maxLogIp,
										 int maxLogNum, int uploadRate, int downloadRate, int authorities,
										 String fileUrl);
	/**
	 * 删除ftp授权信息
	 * @deprecated
	 * @param principleId
	 * @param principleType
	 * @param fileUrl
	 * @return
	 */
	@Deprecated
	public ProtoResult removeFtpAuthority(String principleId, int principleType,
			String fileUrl); 
	/**
	 * The two byte arrays are passed as given; their content format is set by the implementation.
	 */
	public ProtoResult creatFtpUser(byte[] conf,byte[] authorities) throws Exception;
	
	/**
	 * Same as the two-argument overload, with userEnable deciding whether the new FTP user is
	 * created enabled.
	 */
	public ProtoResult creatFtpUser(byte[] conf,byte[] authorities,boolean userEnable) throws Exception;
}
