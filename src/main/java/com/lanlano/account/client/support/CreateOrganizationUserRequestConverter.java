/*
 * Rebuilds a client-side CreateOrganizationUserRequest from the proto bytes of a remote result.
 * Code, login name, name, password, status and type are each copied only if the message sets them,
 * so an unset field keeps the request object's own default instead of the proto default. No values
 * are mapped or validated on the way.
 */
package com.lanlano.account.client.support;

import com.lanlano.account.client.request.CreateOrganizationUserRequest;
import com.lanlano.account.proto.AccountProtos;
import com.lanlano.framework.proto.ProtoResult;
import com.lanlano.framework.proto.support.ProtoConverter;
import com.google.protobuf.InvalidProtocolBufferException;

public class CreateOrganizationUserRequestConverter
    implements
        ProtoConverter<CreateOrganizationUserRequest> {

    @Override
    public CreateOrganizationUserRequest converFromProto(
        ProtoResult rs)
        throws InvalidProtocolBufferException {
        // A null result or null bytes returns null. Bytes that cannot be parsed make parseFrom
        // throw InvalidProtocolBufferException, which propagates to the caller.
        if (rs != null && rs.getProtoBytes() != null) {
            AccountProtos.CreateOrganizationUserRequest request =
                    AccountProtos.CreateOrganizationUserRequest
                        .parseFrom(rs.getProtoBytes());
            if (request != null) {
                CreateOrganizationUserRequest createOrganizationUserRequest =
                        new CreateOrganizationUserRequest();
                if (request.hasCode()) {
                    createOrganizationUserRequest.setCode(request.getCode());
                }
                if (request.hasLoginName()) {
                    createOrganizationUserRequest.setLoginname(request
                        .getLoginName());
                }
                if (request.hasName()) {
                    createOrganizationUserRequest.setName(request.getName());
                }
                if (request.hasPassword()) {
                    createOrganizationUserRequest.setPassword(request
                        .getPassword());
                }
                // Status and type are passed through as raw values, with no translation to enums
                // in this converter.
                if (request.hasStatus()) {
                    createOrganizationUserRequest
                        .setStatus(request.getStatus());
                }
                if (request.hasType()) {
                    createOrganizationUserRequest.setType(request.getType());
                }
                return createOrganizationUserRequest;
            }
        }
        return null;
    }

}
