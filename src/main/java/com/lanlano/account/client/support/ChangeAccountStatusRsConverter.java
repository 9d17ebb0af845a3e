/*
 * Turns a remote result into a Boolean by parsing its proto bytes as a ChangeAccountStatusRs
 * message and returning its result field. Malformed bytes surface as
 * InvalidProtocolBufferException.
 */
package com.lanlano.account.client.support;

import com.lanlano.account.proto.AccountProtos;
import com.lanlano.framework.proto.ProtoResult;
import com.lanlano.framework.proto.support.ProtoConverter;
import com.google.protobuf.InvalidProtocolBufferException;

public class ChangeAccountStatusRsConverter implements ProtoConverter<Boolean> {

  @Override
  public Boolean converFromProto(ProtoResult rs)
      throws InvalidProtocolBufferException {
    AccountProtos.ChangeAccountStatusRs res = AccountProtos.ChangeAccountStatusRs.parseFrom(rs
        .getProtoBytes());
    return res.getResult();
  }

}
