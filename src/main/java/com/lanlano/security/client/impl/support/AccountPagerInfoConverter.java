/*
 * Decodes an AccountPagerInfo reply into a Page of UserAccountData. Each Account element is copied
 * field by field into a new UserAccountData. The resulting list and the paging numbers from the
 * reply are then handed to PageUtil.getPage, and a null result yields Page.EMPTY_PAGE.
 */
package com.lanlano.security.client.impl.support;

import com.lanlano.account.client.UserAccountData;
import com.lanlano.account.proto.AccountProtos;
import com.lanlano.framework.page.Page;
import com.lanlano.framework.page.PageUtil;
import com.lanlano.framework.proto.ProtoResult;
import com.lanlano.framework.proto.support.ProtoConverter;
import com.google.protobuf.InvalidProtocolBufferException;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * @comment: 对AccountPagerInfo进行解码，返回Page对象，其中的List元素为UserAccountData(省级用户数据)
 * 
 */
public class AccountPagerInfoConverter implements ProtoConverter<Page<UserAccountData>> {
	
	/**
	 * Named after the runtime class and passed to PageUtil.getPage along with the page data.
	 */
	protected Logger commonLogger = LoggerFactory.getLogger(this.getClass());

	public Page<UserAccountData> converFromProto(ProtoResult rs)
			throws InvalidProtocolBufferException {
        //若调用时并未返回AccountPagerInfo，将rs设置为null时，需要返回空
        if (rs == null) {
            return Page.EMPTY_PAGE;
        }
		AccountProtos.AccountPagerInfo pagerInfo = AccountProtos.AccountPagerInfo
				.parseFrom(rs.getProtoBytes());
		List<AccountProtos.Account> accountProtoList = pagerInfo
				.getElementList();
		List<UserAccountData> userAccountList = new ArrayList<UserAccountData>();
		// Reply order is kept. An empty element list still produces a Page built from the reply's
		// start and counts.
		for (int i = 0; i < accountProtoList.size(); i++) {
			AccountProtos.Account itemProto = accountProtoList.get(i);
			UserAccountData item = new UserAccountData();
			item.setAccountType(itemProto.getAccountType());
			item.setId(itemProto.getId());
			item.setRealnameType(itemProto.getRealnameType());
			item.setStatus(itemProto.getStatus());
			item.setUsername(itemProto.getUsername());
			userAccountList.add(item);
		}
		//构造Page对象，start、totalCount等都依赖服务接口返回的对应内容
		return PageUtil.getPage(userAccountList.iterator(),  
				pagerInfo.getStart(),
				pagerInfo.getPageCount(), 
				pagerInfo.getTotalCount(),
				commonLogger);
	}

}
