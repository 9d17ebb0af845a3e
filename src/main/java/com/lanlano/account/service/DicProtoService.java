/*
 * Declares a single remote lookup of city data by id, returning a ProtoResult.
 */
package com.lanlano.account.service;

import com.lanlano.framework.proto.ProtoResult;

public interface DicProtoService {
	
	public ProtoResult getCityDataById(String cityId);
}
