/*
 * Remote lookup of city dictionary data by id, returned wrapped in RemoteCallRs.
 */
package com.lanlano.account.client;

import com.lanlano.framework.remote.RemoteCallRs;

public interface DicServiceClient {

	public RemoteCallRs<CityDataVo> getCityDataById(String id);

}
