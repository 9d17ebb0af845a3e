/*
 * Pairs a granted-authority result with a SUCCESS or FAILURE state, both fixed at construction.
 */
package com.lanlano.security.client.impl.support;

import java.io.Serializable;

/**
 * @comment: Rpc接口返回的结果
 * 
 */
public class GrantAuthRs implements Serializable{

	private GrantedAuthResultInfo grantedAuth;
	
	private GrantAuthRsState state; // 请求结果

	public GrantAuthRs(GrantedAuthResultInfo grantedAuthenticationInfo,
			GrantAuthRsState state) {
		this.grantedAuth = grantedAuthenticationInfo;
		this.state = state;
	}

	public GrantAuthRsState getState() {
		return state;
	}
	
	/**
	 * A null state counts as not successful.
	 */
	public boolean isSuccess(){
		return (state==GrantAuthRsState.SUCCESS);
	}

	/**
	 * @comment:授权请求状态
	 * 
	 */
	public enum GrantAuthRsState {
		SUCCESS, // 保存成功
		FAILURE// 保存失败
	}

}
