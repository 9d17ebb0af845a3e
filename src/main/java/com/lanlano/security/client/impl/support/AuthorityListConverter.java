/*
 * Decodes an AuthorityInfoList reply into one GrantedAuthorityVo per entry, in reply order, each
 * filled by ConverterUtil.copyFromAuthorityProto. Null reply bytes give an empty list rather than
 * null.
 */
package com.lanlano.security.client.impl.support;

import com.lanlano.framework.proto.ProtoResult;
import com.lanlano.framework.proto.support.ProtoConverter;
import com.lanlano.security.client.vo.GrantedAuthorityVo;
import com.lanlano.security.proto.SecurityProtos;
import com.google.protobuf.InvalidProtocolBufferException;

import java.util.ArrayList;
import java.util.List;

/**
 * @comment: 将proto转化成列表
 * 
 */
public class AuthorityListConverter implements
		ProtoConverter<List<GrantedAuthorityVo>> {

	/*
	 * @see com.lanlano.framework.proto.support.ProtoConverter
	 */
	public List<GrantedAuthorityVo> converFromProto(ProtoResult rs)
			throws InvalidProtocolBufferException {
		// 取proto
		if (rs.getProtoBytes() == null) {
			return new ArrayList<GrantedAuthorityVo>(0);
		}

		SecurityProtos.AuthorityInfoList authorityInfoListRs = SecurityProtos.AuthorityInfoList
				.parseFrom(rs.getProtoBytes());
		List<SecurityProtos.AuthorityInfo> authorityInfoList = authorityInfoListRs
				.getObjectsList();

		// 解析参数
		List<GrantedAuthorityVo> result = new ArrayList<GrantedAuthorityVo>();
		for (SecurityProtos.AuthorityInfo item : authorityInfoList) {
			// A new object is needed for each entry because each one is stored in the result.
			// Reusing one would leave the list holding the same instance repeatedly.
			GrantedAuthorityVo vo = new GrantedAuthorityVo();
			ConverterUtil.copyFromAuthorityProto(vo, item);
			result.add(vo);
		}
		return result;
	}

}
