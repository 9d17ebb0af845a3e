/*
 * Decodes an AuthorityInfo protobuf message from the result's bytes and copies its desc, id, name,
 * type and resource fields one by one into a new GrantedAuthorityVo.
 */
package com.lanlano.security.client.impl.support;

import com.lanlano.framework.proto.ProtoResult;
import com.lanlano.framework.proto.support.ProtoConverter;
import com.lanlano.security.client.vo.GrantedAuthorityVo;
import com.lanlano.security.proto.SecurityProtos;
import com.google.protobuf.InvalidProtocolBufferException;

public class GrantedAuthorityConverter implements ProtoConverter<GrantedAuthorityVo> {

	@Override
	public GrantedAuthorityVo converFromProto(ProtoResult rs) throws InvalidProtocolBufferException {
		// Malformed bytes make parseFrom throw InvalidProtocolBufferException, which this method
		// passes on to its caller unchanged.
		SecurityProtos.AuthorityInfo info=SecurityProtos.AuthorityInfo.parseFrom(rs.getProtoBytes());
		if(info!=null){
			GrantedAuthorityVo vo=new GrantedAuthorityVo();
			vo.setDesc(info.getDesc());
			vo.setId(info.getId());
			vo.setName(info.getName());
			vo.setType(info.getType());
			vo.setResource(info.getResource());
			return vo;
		}
		return null;
	}

}
