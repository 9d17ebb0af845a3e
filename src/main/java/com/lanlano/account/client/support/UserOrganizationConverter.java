/*
 * Maps a single UserOrganizationInfo protobuf message from a call result onto a
 * UserOrganizationData. Each of the nine fields is copied only when the message has it set, and
 * the type field is turned into an OrgType through OrganizationInfoData.OrgType.getFromValue.
 */
package com.lanlano.account.client.support;

import com.lanlano.account.client.OrganizationInfoData;
import com.lanlano.account.client.UserOrganizationData;
import com.lanlano.account.proto.AccountProtos;
import com.lanlano.framework.proto.ProtoResult;
import com.lanlano.framework.proto.support.ProtoConverter;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * 包名：com.lanlano.account.client.support
 * 描述: 单位用户数据转换器
 */
public class UserOrganizationConverter implements ProtoConverter<UserOrganizationData>{

    @Override
    public UserOrganizationData converFromProto(ProtoResult rs) throws InvalidProtocolBufferException {
        // A null result or null bytes returns null rather than an empty object.
        if (rs != null && rs.getProtoBytes() != null) {
            AccountProtos.UserOrganizationInfo userOrgProto = AccountProtos.UserOrganizationInfo.parseFrom(rs.getProtoBytes());
            UserOrganizationData result = new UserOrganizationData();
            // Has-checks keep absent fields at UserOrganizationData's initial values instead of
            // writing protobuf defaults over them.
            if (userOrgProto.hasAccountId()) {
                result.setAccountId(userOrgProto.getAccountId());
            }
            if (userOrgProto.hasAccountType()) {
                result.setAccountType(userOrgProto.getAccountType());
            }
            if (userOrgProto.hasCode()) {
                result.setCode(userOrgProto.getCode());
            }
            if (userOrgProto.hasId()) {
                result.setId(userOrgProto.getId());
            }
            if (userOrgProto.hasName()) {
                result.setName(userOrgProto.getName());
            }
            if (userOrgProto.hasOrgId()) {
                result.setOrgId(userOrgProto.getOrgId());
            }
            if (userOrgProto.hasStatus()) {
                result.setStatus(userOrgProto.getStatus());
            }
            if (userOrgProto.hasType()) {
                // Only the type field is converted rather than copied; what getFromValue returns
                // for a value it does not know is decided by OrgType.
                result.setType(OrganizationInfoData.OrgType.getFromValue(userOrgProto.getType()));
            }
            if (userOrgProto.hasUsername()) {
                result.setUsername(userOrgProto.getUsername());
            }
            // The same mapping is repeated per element in UserOrganizationListConverter; change
            // both together.
            return result;
        }
        return null;
    }
}
