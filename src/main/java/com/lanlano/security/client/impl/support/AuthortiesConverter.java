/*
 * Parses an Authorities reply and returns its authority strings as an array in reply order.
 */
package com.lanlano.security.client.impl.support;

import com.lanlano.framework.proto.ProtoResult;
import com.lanlano.framework.proto.support.ProtoConverter;
import com.lanlano.security.proto.SecurityProtos;
import com.google.protobuf.InvalidProtocolBufferException;

import java.util.List;

/**
 * @comment: 将proto转化成对象
 * 
 */
public class AuthortiesConverter implements ProtoConverter<String[]>  {

	/*
	 * @see com.lanlano.framework.proto.support.ProtoConverter
	 */
	public String[] converFromProto(ProtoResult pr)
			throws InvalidProtocolBufferException {
		// 取proto
		SecurityProtos.Authorities authes = SecurityProtos.Authorities.parseFrom(pr.getProtoBytes());

		// 解析参数
		List<String> authList=authes.getAuthorityList();
		if(authList.size()==0){
			// An empty list gives null, not a zero-length array, so callers must check for null
			// before iterating.
			return null;
		}
		String [] array=new String[authList.size()];
		return authList.toArray(array);
	}

}
