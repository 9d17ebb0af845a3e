/*
 * Converts a save reply into a Boolean: SaveUserRelationShipRs is parsed from the result's proto
 * bytes and its result flag is returned.
 */
package com.lanlano.account.client.support;

import com.lanlano.account.proto.AccountProtos;
import com.lanlano.framework.proto.ProtoResult;
import com.lanlano.framework.proto.support.ProtoConverter;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * 用户绑定结果转换
 **/
public class SaveUserRelationShipConvert implements ProtoConverter<Boolean> {
  @Override
  public Boolean converFromProto(ProtoResult pro) throws InvalidProtocolBufferException {
    // Malformed bytes throw InvalidProtocolBufferException instead of giving false.
    AccountProtos.SaveUserRelationShipRs saveUserRel = AccountProtos.SaveUserRelationShipRs.parseFrom(pro.getProtoBytes());
    return saveUserRel.getResult();
  }
}
