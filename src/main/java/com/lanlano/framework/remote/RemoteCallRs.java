/*
 * Mutable result of a client call: a call result code, an error message and the typed value.
 * ProtoCallTemplate.callProtoMethod fills it and sets the value only on the success path.
 */
package com.lanlano.framework.remote;

import java.io.Serializable;

/**
 * 客户端调用结果，调用状态码callResult:
 * 0 成功
 * 1 接口调用错误
 * 2 超时
 * 3 远程服务出错
 */
public class RemoteCallRs<T> implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Defaults to 0, which the codes above count as success, until set.
	 */
	private int callResult;

	private String errorMsg;

	/**
	 * Stays null after a failed call, and also when the reply itself was null.
	 */
	private T value;

	public int getCallResult() {
		return callResult;
	}

	public void setCallResult(int callResult) {
		this.callResult = callResult;
	}

	public String getErrorMsg() {
		return errorMsg;
	}

	public void setErrorMsg(String errorMsg) {
		this.errorMsg = errorMsg;
	}

	public T getValue() {
		return value;
	}

	public void setValue(T value) {
		this.value = value;
	}
}
