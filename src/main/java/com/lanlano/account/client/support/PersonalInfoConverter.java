/*
 * Parses a remote result as a PersonalInfo and fills a new PersonalInfoData through
 * ClientConverterUtil.convert. A null result or null bytes returns null.
 */
package com.lanlano.account.client.support;

import com.lanlano.account.client.PersonalInfoData;
import com.lanlano.account.proto.AccountProtos;
import com.lanlano.framework.proto.ProtoResult;
import com.lanlano.framework.proto.support.ProtoConverter;
import com.google.protobuf.InvalidProtocolBufferException;

public class PersonalInfoConverter implements ProtoConverter<PersonalInfoData> {

    @Override
    public PersonalInfoData converFromProto(ProtoResult rs)
        throws InvalidProtocolBufferException {
        if (rs != null && rs.getProtoBytes() != null) {
            byte[] b = rs.getProtoBytes();
            AccountProtos.PersonalInfo personalInfo = AccountProtos.PersonalInfo.parseFrom(b);
            // The field rules live in ClientConverterUtil and are shared with
            // PersonalInfoListConverter, so changes belong there.
            PersonalInfoData personalInfoData = new PersonalInfoData();
            ClientConverterUtil.convert(personalInfoData, personalInfo);
            return personalInfoData;
        }
        return null;
    }

}
