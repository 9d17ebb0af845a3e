/*
 * Reads the outcome of a password update: UpdateAccountPasswordRs is parsed from the result bytes
 * and its result flag becomes the returned Boolean.
 */
package com.lanlano.account.client.support;

import com.lanlano.account.proto.AccountProtos;
import com.lanlano.framework.proto.ProtoResult;
import com.lanlano.framework.proto.support.ProtoConverter;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * 更新用户研招系统密码
 */
public class UpdateYzSysAccountPasswordConverter implements ProtoConverter<Boolean> {

  @Override
  public Boolean converFromProto(ProtoResult rs) throws InvalidProtocolBufferException {
    // Malformed bytes raise InvalidProtocolBufferException rather than returning false.
    AccountProtos.UpdateAccountPasswordRs updatePasswordRs = AccountProtos.UpdateAccountPasswordRs.parseFrom(rs.getProtoBytes());
    return updatePasswordRs.getResult();
  }

}
