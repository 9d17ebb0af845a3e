/*
 * Builds one UserGroupVo from a ProtoResult by parsing its bytes as a UserGroupInfo message and
 * passing the new vo and the message to ConverterUtil.copyFromProto.
 */
package com.lanlano.security.client.impl.support;

import com.lanlano.framework.proto.ProtoResult;
import com.lanlano.framework.proto.support.ProtoConverter;
import com.lanlano.security.client.vo.UserGroupVo;
import com.lanlano.security.proto.SecurityProtos;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * 封装Conver逻辑，将proto结构转换为对应的vo结构
 *
 */
public class UserGroupConverter implements ProtoConverter<UserGroupVo>{

	@Override
	public UserGroupVo converFromProto(ProtoResult rs) throws InvalidProtocolBufferException {
		UserGroupVo dest=null;
		// Without bytes no parsing happens and null is returned, so callers must handle a null vo.
		if(rs.getProtoBytes()==null){
			return dest;
		}
		SecurityProtos.UserGroupInfo userGroupInfo=SecurityProtos.UserGroupInfo.parseFrom(rs.getProtoBytes());
		if(userGroupInfo!=null){
			dest=new UserGroupVo();
			ConverterUtil.copyFromProto(dest,userGroupInfo);
		}
		return dest;
	}


}
