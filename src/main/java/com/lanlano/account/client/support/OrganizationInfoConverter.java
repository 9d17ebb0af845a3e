/*
 * Builds one OrganizationInfoData from an OrganizationInfo proto, copying code, id and name only
 * when set. A null result or null bytes returns null.
 */
package com.lanlano.account.client.support;

import com.lanlano.account.client.OrganizationInfoData;
import com.lanlano.account.proto.AccountProtos;
import com.lanlano.framework.proto.ProtoResult;
import com.lanlano.framework.proto.support.ProtoConverter;
import com.google.protobuf.InvalidProtocolBufferException;

public class OrganizationInfoConverter implements
        ProtoConverter<OrganizationInfoData> {

    @Override
    public OrganizationInfoData converFromProto(ProtoResult rs)
        throws InvalidProtocolBufferException {
        if (rs != null && rs.getProtoBytes() != null) {
            AccountProtos.OrganizationInfo organProto =
                    AccountProtos.OrganizationInfo.parseFrom(rs.getProtoBytes());
            OrganizationInfoData info = new OrganizationInfoData();
            if (organProto != null) {
                if (organProto.hasCode()) {
                    info.setCode(organProto.getCode());
                }
                if (organProto.hasId()) {
                    info.setId(organProto.getId());
                }
                if (organProto.hasName()) {
                    info.setName(organProto.getName());
                }
                // There is no hasType guard, so an unset type still passes the proto default to
                // OrgType.getFromValue. OrganizationInfoListConverter instead leaves type
                // untouched when it is absent.
                info.setType(OrganizationInfoData.OrgType.getFromValue(organProto.getType()));
                return info;
            }
        }
        return null;
    }

}
