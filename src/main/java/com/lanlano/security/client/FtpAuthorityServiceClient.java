/*
 * Declares FTP account management: resolving enabled FTP authorities for roles or users, reading
 * per-account FTP settings, locking and unlocking accounts, counting failed logins, and granting,
 * removing and creating FTP users.
 */
package com.lanlano.security.client;

import com.lanlano.security.client.vo.FtpAuthorityVO;
import com.lanlano.security.client.vo.FtpUserConfVO;

import java.util.List;

public interface FtpAuthorityServiceClient {

	public List<FtpAuthorityVO> getEnabledFtpAuthorities(List<String> roleNames, FtpPrincipleType principleType, String uniqueName);
	
	public List<FtpAuthorityVO> traceEnabledUserFtpAuthorities(List<String> accountIds, FtpPrincipleType principleType, String uniqueName);
	
	public FtpUserConfVO getFtpUserConfByAccountId(String accountId);
	
	public void lockFtpUser(String accountId);
	
	public void unlockFtpUser(String accountId);
	
	/**
	 * Paired with resetFtpUserLoginFailTime, which takes the same account id and returns nothing.
	 */
	public int addFtpUserLoginFailTime(String accountId);
	
	public void resetFtpUserLoginFailTime(String accountId);
	
	public void grantFtpAuthority(String accountId, FtpAuthorityVO ftpAuthorityVO);
	
	public void removeFtpAuthority(String accountId, FtpAuthorityVO ftpAuthorityVO);
	
	/**
	 * @deprecated use {@link #creatFtpUser(FtpUserConfVO, List, boolean)}
	 * @param ftpUserConfVO
	 */
	@Deprecated
	public void creatFtpUser(FtpUserConfVO ftpUserConfVO, List<FtpAuthorityVO> ftpAuthorityVOList);
	
	/**
	 * The deprecated two-argument form points to this one, which adds the userEnable flag.
	 */
	public void creatFtpUser(FtpUserConfVO ftpUserConfVO, List<FtpAuthorityVO> ftpAuthorityVOList, boolean userEnable);
}
