/*
 * Looks up city data through a remote proto service. A blank id is turned away locally with a
 * failure result; any other id goes to ProtoCallTemplate, which receives the injected
 * DicProtoService, the method name "getCityDataById", the argument array and the parameter types,
 * and turns the reply into a CityDataVo with CityDataInfoConverter.
 */
package com.lanlano.account.client.impl;

import com.lanlano.account.client.CityDataVo;
import com.lanlano.account.client.DicServiceClient;
import com.lanlano.account.client.support.CityDataInfoConverter;
import com.lanlano.account.service.DicProtoService;
import com.lanlano.framework.proto.support.ProtoCallTemplate;
import com.lanlano.framework.remote.RemoteCallRs;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DefaultDicServiceClientImpl implements DicServiceClient {

    private Logger log = LoggerFactory
        .getLogger(DefaultDicServiceClientImpl.class);

    private DicProtoService dicProtoService;

    /**
     * Setter injection. It must run before getCityDataById is called with a non-blank id, because
     * the proto call uses this field.
     */
    public void setDicProtoService(DicProtoService dicProtoService) {
        this.dicProtoService = dicProtoService;
    }

    @Override
    public RemoteCallRs<CityDataVo> getCityDataById(String id) {

        // isBlank treats null, "" and whitespace such as "  " the same way, so none of them reach
        // the remote service.
        if (StringUtils.isBlank(id)) {
            if (log.isInfoEnabled()) {
                log.info("查询城市信息,城市id不能为空!");
            }
            RemoteCallRs<CityDataVo> rs = new RemoteCallRs<CityDataVo>();
            // A callResult of 1 marks failure. UserDetailsServiceImpl counts only 0 as success.
            rs.setCallResult(1);
            rs.setErrorMsg("查询城市信息,城市id不能为空!");
            rs.setValue(null);
            return rs;
        }
        // 获得remoteCallRs
        return ProtoCallTemplate.callProtoMethod(
            new CityDataInfoConverter(),
            dicProtoService, "getCityDataById", new Object[] { id },
            new Class[] { String.class });
    }

}
