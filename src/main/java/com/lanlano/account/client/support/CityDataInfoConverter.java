/*
 * Builds a CityDataVo from the proto bytes of a remote reply and is the converter
 * DefaultDicServiceClientImpl hands to the proto call. A null reply or null bytes returns null.
 */
package com.lanlano.account.client.support;

import com.lanlano.account.client.CityDataVo;
import com.lanlano.account.proto.AccountProtos;
import com.lanlano.framework.proto.ProtoResult;
import com.lanlano.framework.proto.support.ProtoConverter;
import com.google.protobuf.InvalidProtocolBufferException;

public class CityDataInfoConverter implements ProtoConverter<CityDataVo> {

    @Override
    public CityDataVo converFromProto(ProtoResult result)
        throws InvalidProtocolBufferException {
        if (result != null && result.getProtoBytes() != null) {
            AccountProtos.CityDataInfo cityDataInfo = AccountProtos.CityDataInfo.parseFrom(result.getProtoBytes());
            if (cityDataInfo != null) {
                CityDataVo cityDataVo = new CityDataVo();
                // Each field is copied only when it is set, so an unset field stays at the VO's
                // default. Without the guard, a missing name would be copied as the proto default,
                // an empty string.
                if (cityDataInfo.hasId()) {
                    cityDataVo.setId(cityDataInfo.getId());
                }
                if (cityDataInfo.hasName()) {
                    cityDataVo.setName(cityDataInfo.getName());
                }
                if (cityDataInfo.hasCode()) {
                    cityDataVo.setCode(cityDataInfo.getCode());
                }
                if (cityDataInfo.hasProvinceId()) {
                    cityDataVo.setProvinceId(cityDataInfo.getProvinceId());
                }
                return cityDataVo;
            }
        }
        return null;
    }

}
