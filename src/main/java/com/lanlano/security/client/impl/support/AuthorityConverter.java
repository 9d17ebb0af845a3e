/*
 * Decodes one AuthorityInfo reply into a GrantedAuthorityVo through
 * ConverterUtil.copyFromAuthorityProto, which sets id, name, type, description and resource. Null
 * reply bytes give null.
 */
package com.lanlano.security.client.impl.support;

import com.lanlano.framework.proto.ProtoResult;
import com.lanlano.framework.proto.support.ProtoConverter;
import com.lanlano.security.client.vo.GrantedAuthorityVo;
import com.lanlano.security.proto.SecurityProtos;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * @comment: 将proto转化成Authority对象
 * 
 */
public class AuthorityConverter implements ProtoConverter<GrantedAuthorityVo> {

	public AuthorityConverter() {

	}

	/*
	 * @see com.lanlano.framework.proto.support.ProtoConverter
	 */
	public GrantedAuthorityVo converFromProto(ProtoResult rs) throws InvalidProtocolBufferException {
		GrantedAuthorityVo dest = null;
		// This returns null rather than an empty object, unlike AuthorityListConverter, which
		// returns an empty list in the same case, so callers must check.
		if (rs.getProtoBytes() == null) {
		
			return dest;
		}
		SecurityProtos.AuthorityInfo grantedAuthorityVoInfo = SecurityProtos.AuthorityInfo.parseFrom(rs.getProtoBytes());
		if (grantedAuthorityVoInfo != null) {
			dest = new GrantedAuthorityVo();
			ConverterUtil.copyFromAuthorityProto(dest, grantedAuthorityVoInfo);
		}
		return dest;
	}

}
