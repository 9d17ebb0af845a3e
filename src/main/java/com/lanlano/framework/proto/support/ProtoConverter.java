package com.lanlano.framework.proto.support;

import com.lanlano.framework.proto.ProtoResult;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Turns the protobuf bytes of a remote reply into a client value.
 */
public interface ProtoConverter<T> {

	/**
	 * Receives the whole ProtoResult, so it can read the call result code itself.
	 */
	T converFromProto(ProtoResult rs) throws InvalidProtocolBufferException;
}
