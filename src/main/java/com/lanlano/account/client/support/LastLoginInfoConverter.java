/*
 * Builds a single LoginInfoVo from a LoginInfo proto, copying created time, status, user ip, user
 * name, user id and client type only when each is set. The mapping matches LoginInfoConverter
 * field for field; only the copy order and the use of a local that starts as null differ. A null
 * result or null bytes returns null.
 */
package com.lanlano.account.client.support;

import com.lanlano.account.client.LoginInfoVo;
import com.lanlano.account.common.dic.ClientType;
import com.lanlano.account.proto.AccountProtos;
import com.lanlano.framework.proto.ProtoResult;
import com.lanlano.framework.proto.support.ProtoConverter;
import com.google.protobuf.InvalidProtocolBufferException;

import java.util.Calendar;

public class LastLoginInfoConverter implements ProtoConverter<LoginInfoVo> {

    @Override
    public LoginInfoVo converFromProto(ProtoResult rs)
        throws InvalidProtocolBufferException {
        if (rs != null && rs.getProtoBytes() != null) {
            AccountProtos.LoginInfo loginInfoProto = AccountProtos.LoginInfo.parseFrom(rs.getProtoBytes());
            LoginInfoVo vo = null;
            if (loginInfoProto != null) {
                vo = new LoginInfoVo();
                if (loginInfoProto.hasCreatedon()) {
                    // createdon is read as epoch milliseconds into a Calendar in the default time
                    // zone. For example, 0 gives the epoch instant itself.
                    Calendar cal = Calendar.getInstance();
                    cal.setTimeInMillis(loginInfoProto.getCreatedon());
                    vo.setCreatedon(cal);
                }
                if (loginInfoProto.hasStatus()) {
                    vo.setStatus(loginInfoProto.getStatus());
                }
                if (loginInfoProto.hasUserip()) {
                    vo.setUserip(loginInfoProto.getUserip());
                }
                if (loginInfoProto.hasUsername()) {
                    vo.setUsername(loginInfoProto.getUsername());
                }
                if (loginInfoProto.hasUserid()) {
                    vo.setId(loginInfoProto.getUserid());
                }
                if (loginInfoProto.hasClientType()) {
                    // The client type arrives as a raw value and is resolved by
                    // ClientType.getClientTypeFromValue. What an unknown value yields is decided
                    // by that method.
                    vo.setClientType(ClientType
                        .getClientTypeFromValue(loginInfoProto.getClientType()));
                }

            }
            return vo;
        }
        return null;
    }

}
