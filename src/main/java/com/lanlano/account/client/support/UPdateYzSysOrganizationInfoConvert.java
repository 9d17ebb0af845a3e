/*
 * Converts the reply of an organization info update into a Boolean by parsing
 * UpdateOrganizationInfoRs from the result bytes and returning its result flag.
 */
package com.lanlano.account.client.support;

import com.lanlano.account.proto.AccountProtos;
import com.lanlano.framework.proto.ProtoResult;
import com.lanlano.framework.proto.support.ProtoConverter;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * 更新研招网单位信息的返回值
 */
public class UPdateYzSysOrganizationInfoConvert implements ProtoConverter<Boolean> {

  @Override
  public Boolean converFromProto(ProtoResult rs) throws InvalidProtocolBufferException {
    // Bytes that do not parse raise InvalidProtocolBufferException to the caller.
    AccountProtos.UpdateOrganizationInfoRs updateOrgRs = AccountProtos.UpdateOrganizationInfoRs.parseFrom(rs.getProtoBytes());
    return updateOrgRs.getResult();
  }

}
