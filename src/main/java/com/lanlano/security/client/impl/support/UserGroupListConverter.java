/*
 * Converts a UserGroupInfoList payload into a list of UserGroupVo, one per entry of the message's
 * userGroupList field, each filled by ConverterUtil.copyFromProto and kept in message order.
 */
package com.lanlano.security.client.impl.support;

import com.lanlano.framework.proto.ProtoResult;
import com.lanlano.framework.proto.support.ProtoConverter;
import com.lanlano.security.client.vo.UserGroupVo;
import com.lanlano.security.proto.SecurityProtos;
import com.google.protobuf.InvalidProtocolBufferException;

import java.util.ArrayList;
import java.util.List;

/**
 * 封装Conver逻辑，将proto结构转换为对应的VO结构
 *
 */
public class UserGroupListConverter implements ProtoConverter<List<UserGroupVo>>{

	@Override
	public List<UserGroupVo> converFromProto(ProtoResult rs) throws InvalidProtocolBufferException {
		// Null bytes return an empty list instead of null, unlike the single-item
		// UserGroupConverter, so list callers need no null check.
		if(rs.getProtoBytes()==null){
			return new ArrayList<UserGroupVo>(0);
		}
		SecurityProtos.UserGroupInfoList userGroupInfoListRs=SecurityProtos.UserGroupInfoList.parseFrom(rs.getProtoBytes());
		List<SecurityProtos.UserGroupInfo> userGroupInfoList=userGroupInfoListRs.getUserGroupListList();
		List<UserGroupVo> result=new ArrayList<UserGroupVo>();
		// An empty userGroupList leaves the loop unrun, so the result is an empty list as well.
		for(SecurityProtos.UserGroupInfo item:userGroupInfoList){
			UserGroupVo vo=new UserGroupVo();
			ConverterUtil.copyFromProto(vo, item);
			result.add(vo);
		}
		return result;
	}

}
