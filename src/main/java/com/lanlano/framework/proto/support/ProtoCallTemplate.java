package com.lanlano.framework.proto.support;

import com.lanlano.framework.proto.ProtoResult;
import com.lanlano.framework.remote.RemoteCallRs;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.SocketTimeoutException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Calls a remote proto service method by its name and parameter types, and converts the
 * ProtoResult that it returns.
 */
public class ProtoCallTemplate {

	private static final Logger log = LoggerFactory.getLogger(ProtoCallTemplate.class);

	/**
	 * @return the converted value with call result 0; 1 when the method or its arguments do not
	 *         fit the service, 2 on a timeout, 3 when the remote service or the conversion fails;
	 *         a ProtoResult whose own call result is not 0 is passed on with its code and message
	 */
	public static <T> RemoteCallRs<T> callProtoMethod(ProtoConverter<T> converter, Object service,
			String methodName, Object[] args, Class<?>[] parameterTypes) {
		RemoteCallRs<T> rs = new RemoteCallRs<T>();
		ProtoResult protoResult;
		try {
			// A failure of the reflective call itself becomes a result with its code and message
			// and no value.
			protoResult = invoke(service, methodName, args, parameterTypes);
		} catch (CallFailure e) {
			rs.setCallResult(e.callResult);
			rs.setErrorMsg(e.getMessage());
			return rs;
		}
		// A null ProtoResult counts as success with a null value. A nonzero code from the service
		// is passed on without converting.
		if (protoResult != null && protoResult.getCallResult() != 0) {
			rs.setCallResult(protoResult.getCallResult());
			rs.setErrorMsg(protoResult.getErrorMsg());
			return rs;
		}
		try {
			rs.setValue(protoResult == null ? null : converter.converFromProto(protoResult));
		} catch (Exception e) {
			log.error(String.format("转换远程方法[%s]的返回值失败", methodName), e);
			rs.setCallResult(3);
			rs.setErrorMsg(e.getMessage());
		}
		return rs;
	}

	/**
	 * Hands the ProtoResult to the converter, which checks the server's business error itself, and
	 * returns the converted value.
	 * 
	 * @throws RuntimeException when the call itself fails
	 */
	public static <T> T callProtoMethod2(ProtoConverter<T> converter, Object service, String methodName,
			Object[] args, Class<?>[] parameterTypes) {
		try {
			ProtoResult protoResult = invoke(service, methodName, args, parameterTypes);
			// 11 is let through along with 0, leaving the converter to read it; any other nonzero
			// code throws.
			if (protoResult.getCallResult() != 0 && protoResult.getCallResult() != 11) {
				throw new CallFailure(protoResult.getCallResult(), protoResult.getErrorMsg(), null);
			}
			// Runtime exceptions from the converter propagate unwrapped.
			return converter.converFromProto(protoResult);
		} catch (CallFailure e) {
			// The RuntimeException takes the CallFailure's cause, not the CallFailure. For a
			// service error code that cause is null.
			throw new RuntimeException(String.format("调用远程方法[%s]失败(%s): %s", methodName, e.callResult,
					e.getMessage()), e.getCause());
		} catch (com.google.protobuf.InvalidProtocolBufferException e) {
			throw new RuntimeException(String.format("转换远程方法[%s]的返回值失败", methodName), e);
		}
	}

	private static ProtoResult invoke(Object service, String methodName, Object[] args, Class<?>[] parameterTypes)
			throws CallFailure {
		Method method;
		try {
			// Finds public methods only, by exact parameter types; a subtype listed in
			// parameterTypes does not match.
			method = service.getClass().getMethod(methodName, parameterTypes);
		} catch (NoSuchMethodException e) {
			throw new CallFailure(1, String.format("远程接口没有方法[%s]", methodName), e);
		}
		try {
			return (ProtoResult) method.invoke(service, args);
		} catch (IllegalArgumentException | IllegalAccessException e) {
			throw new CallFailure(1, String.format("调用远程方法[%s]的参数错误: %s", methodName, e.getMessage()), e);
		} catch (InvocationTargetException e) {
			Throwable cause = e.getTargetException();
			log.error(String.format("调用远程方法[%s]失败", methodName), cause);
			// Walks the whole cause chain, so a SocketTimeoutException wrapped at any depth still
			// counts as a timeout (code 2).
			for (Throwable t = cause; t != null; t = t.getCause()) {
				if (t instanceof SocketTimeoutException) {
					throw new CallFailure(2, String.format("调用远程方法[%s]超时", methodName), cause);
				}
			}
			// Every other exception thrown by the service becomes code 3.
			throw new CallFailure(3, String.format("远程方法[%s]出错: %s", methodName, cause), cause);
		}
	}

	/**
	 * Checked, so every failure path must carry a code. Both public methods catch it, so it never
	 * leaves this class.
	 */
	private static class CallFailure extends Exception {

		private static final long serialVersionUID = 1L;

		private final int callResult;

		CallFailure(int callResult, String message, Throwable cause) {
			super(message, cause);
			this.callResult = callResult;
		}
	}
}
