/*
 * Turns the byte payload of a ProtoResult into a GroupVo by parsing a GroupInfo message and
 * handing both the new vo and the message to ConverterUtil.copyFromGroupProto.
 */
package com.lanlano.security.client.impl.support;

import com.lanlano.framework.proto.ProtoResult;
import com.lanlano.framework.proto.support.ProtoConverter;
import com.lanlano.security.client.vo.GroupVo;
import com.lanlano.security.proto.SecurityProtos;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * 封装Conver逻辑，将proto结构转换为对应的vo结构
 *
 */
public class GroupConverter implements ProtoConverter<GroupVo>{

	@Override
	public GroupVo converFromProto(ProtoResult rs) throws InvalidProtocolBufferException {
		GroupVo dest=null;
		// A result without bytes yields null rather than an empty GroupVo, so callers must check
		// for null.
		if(rs.getProtoBytes()==null){
			return dest;
		}
		SecurityProtos.GroupInfo groupInfo=SecurityProtos.GroupInfo.parseFrom(rs.getProtoBytes());
		if(groupInfo!=null){
			dest=new GroupVo();
			ConverterUtil.copyFromGroupProto(dest,groupInfo);
		}
		return dest;
	}


}
