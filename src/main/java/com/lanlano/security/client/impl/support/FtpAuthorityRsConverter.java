/*
 * Decodes FTP authority service replies into FtpAuthorityVO lists. It first turns a call result
 * code of 11 into a RuntimeException carrying the server's error message. Otherwise it parses an
 * FtpAuthorityList and copies nine fields of each entry into a new FtpAuthorityVO, keeping reply
 * order.
 */
package com.lanlano.security.client.impl.support;

import com.lanlano.framework.proto.ProtoResult;
import com.lanlano.framework.proto.support.ProtoConverter;
import com.lanlano.security.client.vo.FtpAuthorityVO;
import com.lanlano.security.proto.SecurityProtos;
import com.google.protobuf.InvalidProtocolBufferException;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * FTP授权返回结果转化为FTPAuthority对象
 */
public class FtpAuthorityRsConverter implements
		ProtoConverter<List<FtpAuthorityVO>> {

	protected final Logger logger = LoggerFactory.getLogger(this.getClass());
	
	/*
	 * @see com.lanlano.framework.proto.support.ProtoConverter
	 */
	public List<FtpAuthorityVO> converFromProto(ProtoResult rs)
			throws InvalidProtocolBufferException {

		// 判断在调用服务端时是否有其他业务异常（调用结果码11）
		if (rs.getCallResult() == 11) {
			// The server message is logged at info level and becomes the exception text. Callers
			// of DefaultFtpAuthorityServiceClient receive it as an unchecked exception, including
			// from grant, remove and create calls.
			logger.info("FTP用户服务端异常：" + rs.getErrorMsg());
			throw new RuntimeException(rs.getErrorMsg());
		}

		List<FtpAuthorityVO> voList = new ArrayList<FtpAuthorityVO>();
		SecurityProtos.FtpAuthorityList dataList = SecurityProtos.FtpAuthorityList.parseFrom(rs
				.getProtoBytes());
	
		// An empty reply list yields an empty, non-null list.
		for (int i = 0; i < dataList.getListCount(); i++) {
			FtpAuthorityVO v = new FtpAuthorityVO();
			v.setId(dataList.getList(i).getId());
			v.setPrincipleId(dataList.getList(i).getPrincipleId());
			v.setPrincipleType(dataList.getList(i).getPrincipleType());
			v.setUploadRate(dataList.getList(i).getUploadRate());
			v.setDownloadRate(dataList.getList(i).getDownloadRate());
			v.setMaxLogNum(dataList.getList(i).getMaxLogNum());
			v.setMaxLogIp(dataList.getList(i).getMaxLogIp());
			v.setFileUrl(dataList.getList(i).getFileUrl());
			v.setAuthorities(dataList.getList(i).getAuthorities());
			voList.add(v);
		}
		
		return voList;
	}

}
