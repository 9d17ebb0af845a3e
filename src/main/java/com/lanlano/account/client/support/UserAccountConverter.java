/*
 * Builds one UserAccountData from an Account protobuf message held in a call result, copying id,
 * username, account type, status and realname type.
 */
package com.lanlano.account.client.support;

import com.lanlano.account.client.UserAccountData;
import com.lanlano.account.proto.AccountProtos;
import com.lanlano.framework.proto.ProtoResult;
import com.lanlano.framework.proto.support.ProtoConverter;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * 包    名：com.lanlano.account.client.support
 * 功    能：用户信息查询返回值的转换
 */
public class UserAccountConverter implements ProtoConverter<UserAccountData>{
    public UserAccountData converFromProto(ProtoResult rs) throws InvalidProtocolBufferException {
        // A null result or null bytes yields null, not an empty object.
        if(rs != null && rs.getProtoBytes() != null){
            byte[] b = rs.getProtoBytes();
            UserAccountData userAccountData = new UserAccountData();
            AccountProtos.Account account = AccountProtos.Account.parseFrom(b);
            // Fields are copied without has-checks, so a field missing from the message is set to
            // its protobuf default value rather than left unset.
            userAccountData.setId(account.getId());
            userAccountData.setUsername(account.getUsername());
            userAccountData.setAccountType(account.getAccountType());
            userAccountData.setStatus(account.getStatus());
            userAccountData.setRealnameType(account.getRealnameType());
            return userAccountData;
        }
        return null;
    }

}
