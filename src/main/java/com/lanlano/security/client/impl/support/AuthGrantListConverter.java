/*
 * Turns an AuthGrantList reply into one AuthVo per element, in reply order. Each of the seven
 * fields is copied only when the element has it set.
 */
package com.lanlano.security.client.impl.support;

import com.lanlano.framework.proto.ProtoResult;
import com.lanlano.framework.proto.support.ProtoConverter;
import com.lanlano.security.client.vo.AuthVo;
import com.lanlano.security.proto.SecurityProtos;
import com.google.protobuf.InvalidProtocolBufferException;

import java.util.ArrayList;
import java.util.List;

/**
 * @comment: 将proto转化成对象
 * 
 */
public class AuthGrantListConverter implements ProtoConverter<List<AuthVo>>  {

	/*
	 * @see com.lanlano.framework.proto.support.ProtoConverter
	 */
	public List<AuthVo> converFromProto(ProtoResult rs)
			throws InvalidProtocolBufferException {
		// 取proto
		SecurityProtos.AuthGrantList authGrantProtoList = SecurityProtos.AuthGrantList
				.parseFrom(rs.getProtoBytes());

		// 解析参数
		List<AuthVo> result = new ArrayList<AuthVo>();
		List<SecurityProtos.AuthGrant> authGrantList=authGrantProtoList.getElementList();
		// A null element list returns the empty result; an empty list reaches the same result
		// through the loop.
		if(authGrantList==null){
			return result;
		}
		for (SecurityProtos.AuthGrant itemAuthGrant : authGrantList) {
			AuthVo vo = new AuthVo();
			// Without these has checks, an unset field would be overwritten with its protobuf
			// default instead of keeping the AuthVo's own initial value.
			if (itemAuthGrant.hasAssignable()) {
				vo.setAssignable(itemAuthGrant.getAssignable());
			}
			if (itemAuthGrant.hasAuthority()) {
				vo.setAuthority(itemAuthGrant.getAuthority());
			}
			if (itemAuthGrant.hasGrantee()) {
				vo.setGrantee(itemAuthGrant.getGrantee());
			}
			if (itemAuthGrant.hasGrantor()) {
				vo.setGrantor(itemAuthGrant.getGrantor());
			}
			if (itemAuthGrant.hasId()) {
				vo.setId(itemAuthGrant.getId());
			}
			if (itemAuthGrant.hasType()) {
				vo.setType(itemAuthGrant.getType());
			}
			if (itemAuthGrant.hasResource()) {
				vo.setResource(itemAuthGrant.getResource());
			}
			result.add(vo);
		}
		return result;
	}

}
