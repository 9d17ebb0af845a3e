/*
 * Parses a PersonalInfoList and converts each PersonalInfo in its objects list, in order, into a
 * PersonalInfoData with ClientConverterUtil.convert. It returns null for a null result or null
 * bytes, and an empty list when the message has no objects.
 */
package com.lanlano.account.client.support;

import com.lanlano.account.client.PersonalInfoData;
import com.lanlano.account.proto.AccountProtos;
import com.lanlano.framework.proto.ProtoResult;
import com.lanlano.framework.proto.support.ProtoConverter;
import com.google.protobuf.InvalidProtocolBufferException;

import java.util.ArrayList;
import java.util.List;

public class PersonalInfoListConverter implements
        ProtoConverter<List<PersonalInfoData>> {

    @Override
    public List<PersonalInfoData> converFromProto(ProtoResult rs)
        throws InvalidProtocolBufferException {
        if (rs != null && rs.getProtoBytes() != null) {
            byte[] b = rs.getProtoBytes();
            AccountProtos.PersonalInfoList personalInfo = AccountProtos.PersonalInfoList.parseFrom(b);
            List<AccountProtos.PersonalInfo> pinfoList = personalInfo.getObjectsList();
            List<PersonalInfoData> psnInfoList =new ArrayList<PersonalInfoData>();
            for (int i = 0; i < pinfoList.size(); i++) {
                AccountProtos.PersonalInfo psnInfo = pinfoList.get(i);
                // A new object is needed for each entry. convert writes into dest in place and
                // skips fields absent from src, so a reused object would carry values over from
                // the previous entry.
                PersonalInfoData item = new PersonalInfoData();
                ClientConverterUtil.convert(item, psnInfo);
                psnInfoList.add(item);
            }
            return psnInfoList;
        }
        return null;
    }

}
