/*
 * Checks that a reply parses as AuthGrantAddedRs and returns null for every input. A caller can
 * only observe whether parsing threw InvalidProtocolBufferException.
 */
package com.lanlano.security.client.impl.support;

import com.lanlano.framework.proto.ProtoResult;
import com.lanlano.framework.proto.support.ProtoConverter;
import com.lanlano.security.proto.SecurityProtos;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * @comment: 将proto转化成对象
 * 
 */
public class AuthGrantAddedRsConverter implements ProtoConverter<GrantAuthRs>  {

	/*
	 * @see com.lanlano.framework.proto.support.ProtoConverter
	 */
	public GrantAuthRs converFromProto(ProtoResult rs)
			throws InvalidProtocolBufferException {
		// 指定proto，仅做解析校验，结果不做转化，始终返回null
		SecurityProtos.AuthGrantAddedRs
				.parseFrom(rs.getProtoBytes());
		return null;
	}

}
