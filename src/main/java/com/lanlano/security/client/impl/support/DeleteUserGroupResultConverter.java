/*
 * Parses an AuthenticationDeleteRs reply and returns its deleted flag boxed as a Boolean.
 */
package com.lanlano.security.client.impl.support;

import com.lanlano.framework.proto.ProtoResult;
import com.lanlano.framework.proto.support.ProtoConverter;
import com.lanlano.security.proto.SecurityProtos;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * @comment: 删除角色将proto转化成delete标识
 * 
 */
public class DeleteUserGroupResultConverter implements
		ProtoConverter<Boolean> {

	/*
	 * @see com.lanlano.framework.proto.support.ProtoConverter
	 */
	public Boolean converFromProto(ProtoResult rs)
			throws InvalidProtocolBufferException {
		// 指定proto
		SecurityProtos.AuthenticationDeleteRs resultProto = SecurityProtos.AuthenticationDeleteRs
				.parseFrom(rs.getProtoBytes());
		// A reply without the flag set yields the protobuf default false, so absence reads as not
		// deleted.
		return resultProto.getDeleted();
	}

}
