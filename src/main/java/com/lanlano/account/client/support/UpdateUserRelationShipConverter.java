/*
 * Turns an UpdateUserRelationShipRs reply into a Boolean: the result bytes are parsed and the
 * message's result flag is returned.
 */
package com.lanlano.account.client.support;

import com.lanlano.account.proto.AccountProtos;
import com.lanlano.framework.proto.ProtoResult;
import com.lanlano.framework.proto.support.ProtoConverter;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * 更新用户绑定数据转换器
 */
public class UpdateUserRelationShipConverter implements ProtoConverter<Boolean> {


  @Override
  public Boolean converFromProto(ProtoResult rs) throws InvalidProtocolBufferException {
    // A parse failure propagates as InvalidProtocolBufferException.
    AccountProtos.UpdateUserRelationShipRs updateUserRs = AccountProtos.UpdateUserRelationShipRs.parseFrom(rs.
        getProtoBytes());

    return updateUserRs.getResult();
  }

}
