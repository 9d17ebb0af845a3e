/*
 * Parses a GroupInfoList message and builds a list with one GroupVo per contained GroupInfo, kept
 * in the message's order, each filled through ConverterUtil.copyFromGroupProto.
 */
package com.lanlano.security.client.impl.support;

import com.lanlano.framework.proto.ProtoResult;
import com.lanlano.framework.proto.support.ProtoConverter;
import com.lanlano.security.client.vo.GroupVo;
import com.lanlano.security.proto.SecurityProtos;
import com.google.protobuf.InvalidProtocolBufferException;

import java.util.ArrayList;
import java.util.List;

/**
 * 封装Conver逻辑，将proto结构转换为对应的VO结构
 *
 */
public class GroupListConverter implements ProtoConverter<List<GroupVo>> {

	@Override
	public List<GroupVo> converFromProto(ProtoResult rs) throws InvalidProtocolBufferException {
		// Missing bytes give an empty list, never null, so callers can iterate the result
		// directly.
		if(rs.getProtoBytes()==null){
			return new ArrayList<GroupVo>(0);
		}
		SecurityProtos.GroupInfoList userGroupInfoListRs=SecurityProtos.GroupInfoList.parseFrom(rs.getProtoBytes());
		List<SecurityProtos.GroupInfo> groupInfoList=userGroupInfoListRs.getObjectsList();
		List<GroupVo> result=new ArrayList<GroupVo>();
		// A message with no entries skips the loop and returns an empty list; three entries give
		// three VOs.
		for(SecurityProtos.GroupInfo item:groupInfoList){
			GroupVo vo=new GroupVo();
			ConverterUtil.copyFromGroupProto(vo, item);
			result.add(vo);
		}
		return result;
	}

}
