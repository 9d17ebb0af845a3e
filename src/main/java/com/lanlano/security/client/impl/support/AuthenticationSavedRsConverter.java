/*
 * Parses an AuthenticationSavedRs reply and copies its assignable flag, authority id and id into a
 * new AuthenticationSavedRs.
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
public class AuthenticationSavedRsConverter implements ProtoConverter<AuthenticationSavedRs>  {

	/*
	 * @see com.lanlano.framework.proto.support.ProtoConverter
	 */
	public AuthenticationSavedRs converFromProto(ProtoResult rs)
			throws InvalidProtocolBufferException {
		// 指定proto
		AuthenticationSavedRs result;
		SecurityProtos.AuthenticationSavedRs resultProto = SecurityProtos.AuthenticationSavedRs
				.parseFrom(rs.getProtoBytes());
		result = new AuthenticationSavedRs();
		// These fields are copied without has checks, so a field missing from the reply arrives as
		// its protobuf default value.
		result.setAssignable(resultProto.getAssignable());
		result.setAuthorityId(resultProto.getAuthorityId());
		result.setId(resultProto.getId());

		return result;
	}

}
