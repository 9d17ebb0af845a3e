/*
 * Parses UpdateOrganizationInfoRs from a result's bytes and returns its result flag, treating an
 * absent reply as false.
 */
package com.lanlano.account.client.support;

import com.lanlano.account.proto.AccountProtos;
import com.lanlano.framework.proto.ProtoResult;
import com.lanlano.framework.proto.support.ProtoConverter;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * 描述: (更新阳光高考内部系统数据结果值转换句柄)
 */
public class UpdateJySchOrganizationConvert implements ProtoConverter<Boolean> {

	@Override
	public Boolean converFromProto(ProtoResult result)
			throws InvalidProtocolBufferException {
		// A null result or null bytes returns false, the same value a reply reporting a failed
		// update gives, so callers cannot tell the two apart.
		if (null != result
				&& result.getProtoBytes() != null) {
			AccountProtos.UpdateOrganizationInfoRs updateOrgResult = AccountProtos.UpdateOrganizationInfoRs.parseFrom(result.getProtoBytes());
			return updateOrgResult.getResult();
		}
		return false;
	}
}
