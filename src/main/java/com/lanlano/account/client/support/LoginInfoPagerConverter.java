/*
 * Converts a page of login records. It parses a PagerInfo message and maps each LoginInfo in its
 * objects list to a LoginInfoVo, using the same field rules as LoginInfoConverter. The VOs are
 * then wrapped in a Page by PageUtil, together with the start, page count and total count from the
 * message. A null result or null bytes returns null. An empty objects list still yields a page,
 * just with no items.
 */
package com.lanlano.account.client.support;

import com.lanlano.account.client.LoginInfoVo;
import com.lanlano.account.common.dic.ClientType;
import com.lanlano.account.proto.AccountProtos;
import com.lanlano.framework.page.Page;
import com.lanlano.framework.page.PageUtil;
import com.lanlano.framework.proto.ProtoResult;
import com.lanlano.framework.proto.support.ProtoConverter;
import com.google.protobuf.InvalidProtocolBufferException;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class LoginInfoPagerConverter implements
        ProtoConverter<Page<LoginInfoVo>> {

    @Override
    public Page<LoginInfoVo> converFromProto(ProtoResult rs)
        throws InvalidProtocolBufferException {
        if (rs != null && rs.getProtoBytes() != null) {

            // parseFrom either returns a message or throws InvalidProtocolBufferException, which
            // goes to the caller unchanged.
            AccountProtos.PagerInfo pagerInfo = AccountProtos.PagerInfo.parseFrom(rs.getProtoBytes());
            List<AccountProtos.LoginInfo> loginInfoList =
                    pagerInfo.getObjectsList();
            List<LoginInfoVo> loginInfoVoList = new ArrayList<LoginInfoVo>();
            for (int i = 0; i < loginInfoList.size(); i++) {
                AccountProtos.LoginInfo loginInfo = loginInfoList.get(i);
                // A null entry would be skipped rather than added, so the VO list follows the
                // source order without placeholders.
                if (loginInfo != null) {
                    LoginInfoVo vo = new LoginInfoVo();
                    // username
                    if (loginInfo.hasUsername()) {
                        vo.setUsername(loginInfo.getUsername());
                    }
                    // userid
                    if (loginInfo.hasUserid()) {
                        vo.setId(loginInfo.getUserid());
                    }
                    // userip
                    if (loginInfo.hasUserip()) {
                        vo.setUserip(loginInfo.getUserip());
                    }
                    // status
                    if (loginInfo.hasStatus()) {
                        vo.setStatus(loginInfo.getStatus());
                    }
                    //client_type
                    if(loginInfo.hasClientType()) {
                        vo.setClientType(ClientType.getClientTypeFromValue(loginInfo.getClientType()));
                    }
                    // created_on
                    if (loginInfo.hasCreatedon()) {
                        Calendar cal = Calendar.getInstance();
                        cal.setTimeInMillis(loginInfo.getCreatedon());
                        vo.setCreatedon(cal);
                    }
                    loginInfoVoList.add(vo);
                }
            }

            // The paging figures are passed on exactly as the server reported them. They are not
            // checked against the number of VOs built above.
            return PageUtil.getPage(loginInfoVoList.iterator(), pagerInfo.getStart(),
                    pagerInfo.getPageCount(), pagerInfo.getTotalCount());
        }
        return null;
    }

}
