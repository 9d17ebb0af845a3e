/*
 * Reads the deleted flag from an AuthGrantDeleteRs message decoded from the result bytes and
 * returns it boxed as a Boolean.
 */
package com.lanlano.security.client.impl.support;

import com.lanlano.framework.proto.ProtoResult;
import com.lanlano.framework.proto.support.ProtoConverter;
import com.lanlano.security.proto.SecurityProtos;
import com.google.protobuf.InvalidProtocolBufferException;

public class RemoveAuthGrantResultConverter implements ProtoConverter<Boolean> {

	@Override
	public Boolean converFromProto(ProtoResult rs) throws InvalidProtocolBufferException {
		SecurityProtos.AuthGrantDeleteRs result=SecurityProtos.AuthGrantDeleteRs.parseFrom(rs.getProtoBytes());
		// If the message never set deleted, the protobuf getter returns the field's default,
		// false.
		return result.getDeleted();
	}

}
