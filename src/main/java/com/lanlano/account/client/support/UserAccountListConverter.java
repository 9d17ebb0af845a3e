/*
 * Converts a UserAccountList protobuf reply into a list of UserAccountData, one entry per Account
 * element in message order. Each element is copied field by field, guarded by has-checks.
 */
package com.lanlano.account.client.support;

import com.lanlano.account.client.UserAccountData;
import com.lanlano.account.proto.AccountProtos;
import com.lanlano.framework.proto.ProtoResult;
import com.lanlano.framework.proto.support.ProtoConverter;
import com.google.protobuf.InvalidProtocolBufferException;

import java.util.ArrayList;
import java.util.List;

public class UserAccountListConverter implements ProtoConverter<List<UserAccountData>>{

	@Override
	public List<UserAccountData> converFromProto(ProtoResult rs) throws InvalidProtocolBufferException {
		// A null result or null bytes returns null; a message with no elements returns an empty
		// list instead.
		if(rs != null && rs.getProtoBytes() != null){
			byte[] b = rs.getProtoBytes();
			AccountProtos.UserAccountList userAccount = AccountProtos.UserAccountList.parseFrom(b);
			List<AccountProtos.Account> accountList = userAccount.getElementList();
			List<UserAccountData> userAccountDataList = new ArrayList<>();
			for(int i = 0; i< accountList.size(); i++){
				AccountProtos.Account account = accountList.get(i);
				UserAccountData userAccountData = new UserAccountData();
				// Only fields present in the message are set; absent ones keep whatever a new
				// UserAccountData starts with, unlike UserAccountConverter, which copies protobuf
				// defaults.
				if(account.hasId()) userAccountData.setId(account.getId());
				if(account.hasAccountType()) userAccountData.setAccountType(account.getAccountType());
				if(account.hasRealnameType()) userAccountData.setRealnameType(account.getRealnameType());
				if(account.hasStatus()) userAccountData.setStatus(account.getStatus());
				if(account.hasUsername()) userAccountData.setUsername(account.getUsername());
				userAccountDataList.add(userAccountData);
			}
			return userAccountDataList;
		}
		return null;
	}

}
