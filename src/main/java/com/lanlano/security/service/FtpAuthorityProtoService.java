package com.lanlano.security.service;

import com.lanlano.framework.proto.ProtoResult;

import java.util.List;

/**
 * FTP account authority service; every method returns its outcome wrapped in a ProtoResult rather
 * than as a typed value.
 */
public interface FtpAuthorityProtoService {
	public ProtoResult getFtpAuthorities(List<String> shardKeys, int pageIndex, String accountId);
	public ProtoResult traceFtpAuthorities(List<String> shardKeys, int pageIndex,String accountId);
	public ProtoResult getFtpUserConfByAccountId(String accountId);
	public ProtoResult lockFtpUser(String accountId);
	public ProtoResult unlockFtpUser(String accountId);
	public ProtoResult addFtpUserLoginFailTime(String accountId);
	public ProtoResult resetFtpUserLoginFailTime(String accountId);
	/**
	 * 
	 * @param accountId
	 * @param accessRead
	 * @param accessWrite
	 * @param accessDelete
	 * @param accessRename
	 * @param mkdir
	 * @param accessList
	 * @param homePath
	 * @return
	 */
	public ProtoResult grantFtpAuthority(String accountId, int accessRead, int accessWrite,
										 int accessDelete, int accessRename, int mkdir, int accessList,
										 String homePath);
	/**
	 * 删除ftp授权信息
	 * @deprecated
	 * @param deleteType
	 * @param id
	 * @param shardKey
	 * @return
	 */
	@Deprecated
	public ProtoResult removeFtpAuthority(String deleteType, int id,
			String shardKey); 
	/**
	 * The two byte arrays are passed as given; their content format is set by the implementation.
	 */
	public ProtoResult creatFtpUser(byte[] param1,byte[] param2) throws Exception;
	
	/**
	 * Same as the two-argument overload, with enabledSync choosing whether synchronization is
	 * applied.
	 */
	public ProtoResult creatFtpUser(byte[] param1,byte[] param2,boolean enabledSync) throws Exception;
}
