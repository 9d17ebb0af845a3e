/*
 * Builds the protobuf byte arrays that DefaultFtpAuthorityServiceClient.creatFtpUser sends. It
 * produces one FtpUserConf from an FtpUserConfVO and one FtpAuthorityList from FtpAuthorityVO
 * items, each item built by changeAuthToProto. Non-positive numeric inputs are replaced by zero or
 * defaults before serialization.
 */
package com.lanlano.security.client.impl.support;

import com.lanlano.security.client.FtpPrincipleType;
import com.lanlano.security.client.vo.FtpAuthorityVO;
import com.lanlano.security.client.vo.FtpUserConfVO;
import com.lanlano.security.proto.SecurityProtos;

import java.util.List;

/**
 * 转化FTP用户相关信息
 */
public class FtpUserInfoConverter {

	/**
	 * 将FtpUserConfVO转化为proto
	 * 
	 * @param conf
	 * @return
	 */
	public static byte[] changeConfToProto(FtpUserConfVO conf) {
		SecurityProtos.FtpUserConf.Builder builder = SecurityProtos.FtpUserConf.newBuilder();
		// Protobuf builder setters reject null strings with NullPointerException, so the user id
		// and home dir must be non-null. The id and ip are not written.
		builder.setUserId(conf.getUserId());
		builder.setHomeDir(conf.getHomeDir());
		// A negative idle time or fail count is clamped to 0; for example, -3 becomes 0 while 5
		// stays 5.
		builder.setIdleTime(conf.getIdleTime() > 0 ? conf.getIdleTime() : 0);
		builder.setIsEnable(conf.isEnabled());
		builder.setFailTimes(conf.getFailTimes() > 0 ? conf.getFailTimes() : 0);
		builder.setIsLocked(conf.isLocked());
		return builder.build().toByteArray();
	}

	/**
	 * FtpAuthorityVO列表转化为proto
	 * 
	 * @param authList
	 * @return
	 */
	public static byte[] changeAuthListToProto(List<FtpAuthorityVO> authList) {
		SecurityProtos.FtpAuthorityList.Builder listBuilder = SecurityProtos.FtpAuthorityList.newBuilder();
		// A null list throws NullPointerException here; an empty one yields an empty serialized
		// list.
		for (FtpAuthorityVO v : authList) {
			SecurityProtos.FtpAuthority.Builder protoAuth = changeAuthToProto(v);
			listBuilder.addList(protoAuth);
		}
		return listBuilder.build().toByteArray();
	}

	/**
	 * FtpAuthorityVO转化为proto
	 * 
	 * @param auth
	 * @return
	 */
	public static SecurityProtos.FtpAuthority.Builder changeAuthToProto(FtpAuthorityVO auth) {
		SecurityProtos.FtpAuthority.Builder builder = SecurityProtos.FtpAuthority.newBuilder();
		builder.setPrincipleId(auth.getPrincipleId());
		// The principle type is always USER's ordinal, whatever the VO holds, and isEnable is set
		// to 1 for every entry.
		builder.setPrincipleType(FtpPrincipleType.USER.ordinal());
		builder.setAuthorities(auth.getAuthorities());
		builder.setFileUrl(auth.getFileUrl());
		// 无参数默认为上传速率200，下载速率200，2个ip地址，2次登录
		builder.setDownloadRate(auth.getDownloadRate() > 0 ? auth
				.getDownloadRate() : 200);
		// Zero or negative values fall back to the defaults; for example, an uploadRate of -1
		// becomes 200 while a maxLogIp of 3 stays 3.
		builder.setUploadRate(auth.getUploadRate() > 0 ? auth.getUploadRate()
				: 200);
		builder.setMaxLogIp(auth.getMaxLogIp() > 0 ? auth.getMaxLogIp() : 2);
		builder.setMaxLogNum(auth.getMaxLogNum() > 0 ? auth.getMaxLogNum() : 2);
		builder.setIsEnable(1);
		return builder;
	}
}
