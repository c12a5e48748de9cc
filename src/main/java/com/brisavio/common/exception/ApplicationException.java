/*
 * Unchecked exception that carries only a message meant for the user; it keeps no cause.
 */
package com.brisavio.common.exception;

/**
 * 业务异常（运行时异常，携带给用户看的提示信息）
 */
public class ApplicationException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public ApplicationException(String message) {
		super(message);
	}
}
