/*
 * Converts a UserOrganizationInfoList protobuf reply into a list of UserOrganizationData, one per
 * element in message order. The per-element copy is the same has-checked mapping
 * UserOrganizationConverter applies to a single message, with type mapped through
 * OrgType.getFromValue. Unlike the single converter, every path returns a list: a missing reply or
 * an empty element list both give a new empty list, never null.
 */
package com.lanlano.account.client.support;

import com.lanlano.account.client.OrganizationInfoData;
import com.lanlano.account.client.UserOrganizationData;
import com.lanlano.account.proto.AccountProtos;
import com.lanlano.framework.proto.ProtoResult;
import com.lanlano.framework.proto.support.ProtoConverter;
import com.google.protobuf.InvalidProtocolBufferException;

import java.util.ArrayList;
import java.util.List;

/**
 * 包名：com.lanlano.account.client.support
 * 描述: 单位用户数据列表转换器
 */
public class UserOrganizationListConverter implements ProtoConverter<List<UserOrganizationData>>{
    @Override
    public List<UserOrganizationData> converFromProto(ProtoResult rs)
            throws InvalidProtocolBufferException {
        // A null result or null bytes skips parsing and falls through to the empty list at the
        // end.
        if (rs != null && rs.getProtoBytes() != null) {
            AccountProtos.UserOrganizationInfoList protoList = AccountProtos.UserOrganizationInfoList.parseFrom(rs
                    .getProtoBytes());
            List<AccountProtos.UserOrganizationInfo> infoList = protoList.getElementsList();
            // An empty element list also returns a fresh empty list, so callers can iterate
            // without a null check.
            if(infoList != null && infoList.size() != 0){
                // Capacity 0 is only an initial size; the ArrayList grows as elements are added.
                List<UserOrganizationData> result = new ArrayList<UserOrganizationData>(0);
                for(AccountProtos.UserOrganizationInfo itemInfo : infoList){
                    if(itemInfo != null){
                        UserOrganizationData itemResult = new UserOrganizationData();
                        // Fields missing from the message are not set, so they keep the values a
                        // new UserOrganizationData starts with.
                        if (itemInfo.hasAccountId()) {
                            itemResult.setAccountId(itemInfo.getAccountId());
                        }
                        if (itemInfo.hasAccountType()) {
                            itemResult.setAccountType(itemInfo.getAccountType());
                        }
                        if (itemInfo.hasCode()) {
                            itemResult.setCode(itemInfo.getCode());
                        }
                        if (itemInfo.hasId()) {
                            itemResult.setId(itemInfo.getId());
                        }
                        if (itemInfo.hasName()) {
                            itemResult.setName(itemInfo.getName());
                        }
                        if (itemInfo.hasOrgId()) {
                            itemResult.setOrgId(itemInfo.getOrgId());
                        }
                        if (itemInfo.hasStatus()) {
                            itemResult.setStatus(itemInfo.getStatus());
                        }
                        if (itemInfo.hasType()) {
                            // Type is the only converted field; keep this in step with
                            // UserOrganizationConverter.
                            itemResult.setType(OrganizationInfoData.OrgType.getFromValue(itemInfo.getType()));
                        }
                        if (itemInfo.hasUsername()) {
                            itemResult.setUsername(itemInfo.getUsername());
                        }
                        result.add(itemResult);
                    }
                }
                return result;
            }else{
                return new ArrayList<UserOrganizationData>(0);
            }
        }
        return new ArrayList<UserOrganizationData>(0);
    }
}
