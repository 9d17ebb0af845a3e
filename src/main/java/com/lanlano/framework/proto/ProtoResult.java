package com.lanlano.framework.proto;

import java.io.Serializable;

/**
 * Reply of every remote proto service call: the call result code, an error message and the
 * protobuf bytes of the answer.
 */
public class ProtoResult implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * 0 means success. ProtoCallTemplate passes any other code on, and callProtoMethod2 also lets
	 * 11 through to the converter.
	 */
	private final int callResult;

	private final String errorMsg;

	private final byte[] protoBytes;

	public ProtoResult(int callResult, String errorMsg, byte[] protoBytes) {
		this.callResult = callResult;
		this.errorMsg = errorMsg;
		// The array is stored and returned as is, not copied.
		this.protoBytes = protoBytes;
	}

	public int getCallResult() {
		return callResult;
	}

	public String getErrorMsg() {
		return errorMsg;
	}

	public byte[] getProtoBytes() {
		return protoBytes;
	}
}
