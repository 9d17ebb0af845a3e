/*
 * Decodes an FTP user service reply into one FtpUserConfVO. It applies the same code 11 check as
 * FtpAuthorityRsConverter, logging the server message and rethrowing it as a RuntimeException. On
 * any other code it parses an FtpUserConf and copies eight fields.
 */
package com.lanlano.security.client.impl.support;

import com.lanlano.framework.proto.ProtoResult;
import com.lanlano.framework.proto.support.ProtoConverter;
import com.lanlano.security.client.vo.FtpUserConfVO;
import com.lanlano.security.proto.SecurityProtos;
import com.google.protobuf.InvalidProtocolBufferException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * FTP用户信息返回结果转化为FTPUserConf对象
 */
public class FtpUserConfRsConverter implements
		ProtoConverter<FtpUserConfVO> {

	protected final Logger logger = LoggerFactory.getLogger(this.getClass());
	
	/*
	 * @see com.lanlano.framework.proto.support.ProtoConverter
	 */
	public FtpUserConfVO converFromProto(ProtoResult rs)
			throws InvalidProtocolBufferException {
		
		// 判断在调用服务端时是否有其他业务异常（调用结果码11）
		if (rs.getCallResult() == 11) {
			logger.info("FTP用户服务端异常：" + rs.getErrorMsg());
			throw new RuntimeException(rs.getErrorMsg());
		}
		
		FtpUserConfVO fcvo = new FtpUserConfVO();
		SecurityProtos.FtpUserConf data = SecurityProtos.FtpUserConf.parseFrom(rs.getProtoBytes());
		
		fcvo.setId(data.getId());
		fcvo.setUserId(data.getUserId());
		fcvo.setIdleTime(data.getIdleTime());
		fcvo.setHomeDir(data.getHomeDir());
		fcvo.setFailTimes(data.getFailTimes());
		// The proto fields isLocked and isEnable map to the VO's locked and enabled flags. Fields
		// missing from the reply arrive as protobuf defaults.
		fcvo.setLocked(data.getIsLocked());
		fcvo.setIp(data.getIp());
		fcvo.setEnabled(data.getIsEnable());
		return fcvo;
	}
}
