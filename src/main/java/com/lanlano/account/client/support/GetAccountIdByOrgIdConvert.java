/*
 * Extracts account ids from a remote result by parsing a GetAccountIdByOrgId message. A null
 * result or null bytes gives null, while a message with no ids gives an empty list.
 */
package com.lanlano.account.client.support;

import com.lanlano.account.proto.AccountProtos;
import com.lanlano.framework.proto.ProtoResult;
import com.lanlano.framework.proto.support.ProtoConverter;
import com.google.protobuf.InvalidProtocolBufferException;

import java.util.List;

public class GetAccountIdByOrgIdConvert implements
        ProtoConverter<List<String>> {

    @Override
    public List<String> converFromProto(ProtoResult rs)
        throws InvalidProtocolBufferException {
        if (rs != null
            && rs.getProtoBytes() != null) {
            AccountProtos.GetAccountIdByOrgId accountIds =
                    AccountProtos.GetAccountIdByOrgId.parseFrom(rs
                        .getProtoBytes());
            if (accountIds != null) {
                // The list comes straight from the parsed message. Protobuf repeated-field lists
                // are unmodifiable, so callers must copy the list before changing it.
                return accountIds.getAccountIdList();
            }
        }
        return null;
    }

}
