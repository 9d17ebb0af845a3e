/*
 * Copies the granted list of a GrantAuthoritiesRs reply into an Integer array of the same length
 * and order.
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
public class GrantAuthoritiesRsConverter implements ProtoConverter<Integer[]>  {

	/*
	 * @see com.lanlano.framework.proto.support.ProtoConverter
	 */
	public Integer[] converFromProto(ProtoResult pr)
			throws InvalidProtocolBufferException {
		// 取proto
		SecurityProtos.GrantAuthoritiesRs grantAuthoritiesRs = SecurityProtos.GrantAuthoritiesRs.parseFrom(pr.getProtoBytes());

		// 解析参数
		Integer[] rs=new Integer[grantAuthoritiesRs.getGrantedList().size()];
		// The array is sized from the list, so the index stays in range. For example, granted [1,
		// 0, 1] gives {1, 0, 1}, and an empty list gives a zero-length array.
		int i=0;
		for(Integer granted:grantAuthoritiesRs.getGrantedList()){
			rs[i]=granted;
			i++;
		}
		return rs;
	}

}
