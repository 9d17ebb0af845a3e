/*
 * Turns the proto bytes of a remote result into one LoginInfoVo by parsing a LoginInfo message and
 * copying each optional field only when it is set, so unset fields keep the VO's defaults. The
 * same per-field rules appear in LastLoginInfoConverter and in the loop of
 * LoginInfoPagerConverter, so a field change must be made in all three. A null result or null
 * bytes returns null.
 */
package com.lanlano.account.client.support;

import com.lanlano.account.client.LoginInfoVo;
import com.lanlano.account.common.dic.ClientType;
import com.lanlano.account.proto.AccountProtos;
import com.lanlano.framework.proto.ProtoResult;
import com.lanlano.framework.proto.support.ProtoConverter;
import com.google.protobuf.InvalidProtocolBufferException;

import java.util.Calendar;

public class LoginInfoConverter implements ProtoConverter<LoginInfoVo> {

    @Override
    public LoginInfoVo converFromProto(ProtoResult rs)
        throws InvalidProtocolBufferException {
        if (rs != null && rs.getProtoBytes() != null) {
            AccountProtos.LoginInfo loginInfo = AccountProtos.LoginInfo.parseFrom(rs.getProtoBytes());
            if (loginInfo != null) {
                LoginInfoVo vo = new LoginInfoVo();
                // username
                if (loginInfo.hasUsername()) {
                    vo.setUsername(loginInfo.getUsername());
                }
                // userid
                if (loginInfo.hasUserid()) {
                    vo.setId(loginInfo.getUserid());
                }
                // userip
                if (loginInfo.hasUserip()) {
                    vo.setUserip(loginInfo.getUserip());
                }
                // status
                if (loginInfo.hasStatus()) {
                    vo.setStatus(loginInfo.getStatus());
                }
                //client_type
                if(loginInfo.hasClientType()) {
                    vo.setClientType(ClientType.getClientTypeFromValue(loginInfo.getClientType()));
                }
                // created_on
                if (loginInfo.hasCreatedon()) {
                    // Only the instant is taken from the millis, in the JVM's default time zone.
                    // For example, 86400000 becomes one day after the epoch.
                    Calendar cal = Calendar.getInstance();
                    cal.setTimeInMillis(loginInfo.getCreatedon());
                    vo.setCreatedon(cal);
                }
                return vo;
            }
        }
        return null;
    }

}
