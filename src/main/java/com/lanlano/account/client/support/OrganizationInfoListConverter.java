/*
 * Converts an OrganizationInfoList proto into a list of OrganizationInfoData in the same order as
 * the message, with one object per entry. A null result or null bytes gives null, and a message
 * with no entries gives an empty list.
 */
package com.lanlano.account.client.support;

import com.lanlano.account.client.OrganizationInfoData;
import com.lanlano.account.proto.AccountProtos;
import com.lanlano.framework.proto.ProtoResult;
import com.lanlano.framework.proto.support.ProtoConverter;
import com.google.protobuf.InvalidProtocolBufferException;

import java.util.ArrayList;
import java.util.List;

public class OrganizationInfoListConverter
        implements
        ProtoConverter<List<OrganizationInfoData>> {

    @Override
    public List<OrganizationInfoData> converFromProto(
        ProtoResult rs)
        throws InvalidProtocolBufferException {
        if (rs != null
            && rs.getProtoBytes() != null) {
            AccountProtos.OrganizationInfoList protoList =
                    AccountProtos.OrganizationInfoList.parseFrom(rs
                        .getProtoBytes());
            if (protoList != null) {
                List<AccountProtos.OrganizationInfo> organizationInfoList =
                        protoList.getOrganizationInfoList();
                List<OrganizationInfoData> organInfoList =
                        new ArrayList<OrganizationInfoData>();
                // Every entry is added, including one with no fields set, which becomes an object
                // holding only defaults.
                for (AccountProtos.OrganizationInfo org : organizationInfoList) {
                    OrganizationInfoData o = new OrganizationInfoData();
                    if (org.hasId()) {
                        o.setId(org.getId());
                    }
                    if (org.hasCode()) {
                        o.setCode(org.getCode());
                    }
                    if (org.hasName()) {
                        o.setName(org.getName());
                    }
                    // The type is mapped only when present, so a missing type leaves the data
                    // object's default. The single-item converter always maps it.
                    if (org.hasType()) {
                        o.setType(OrganizationInfoData.OrgType.getFromValue(org.getType()));
                    }
                    organInfoList.add(o);
                }
                return organInfoList;
            }
        }
        return null;
    }

}
