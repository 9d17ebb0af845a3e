/*
 * Decodes a RevokeAuthorityRs message and copies its repeated revoked integers into an Integer
 * array of the same length and order.
 */
package com.lanlano.security.client.impl.support;

import com.lanlano.framework.proto.ProtoResult;
import com.lanlano.framework.proto.support.ProtoConverter;
import com.lanlano.security.proto.SecurityProtos;
import com.google.protobuf.InvalidProtocolBufferException;

import java.util.List;

public class RevokeAuthorityRsConverter implements ProtoConverter<Integer[]>{
	@Override
	public Integer[] converFromProto(ProtoResult rs) throws InvalidProtocolBufferException {
		SecurityProtos.RevokeAuthorityRs res=SecurityProtos.RevokeAuthorityRs.parseFrom(rs.getProtoBytes());
		List<Integer> resList=res.getRevokedList();
		int index=0;
		// Sized from the list so every slot is filled; revoked values 3 and 7 give {3, 7}, and no
		// values give a zero-length array.
		Integer[] result=new Integer[resList.size()];
		for(Integer item:resList){
			result[index++]=item;
		}
		return result;
	}
	
}
