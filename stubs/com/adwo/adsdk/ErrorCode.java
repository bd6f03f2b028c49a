package com.adwo.adsdk;

/**
 * Stand-in for the Adwo SDK's request error.
 */
public class ErrorCode {
	private final int errorCode;

	public ErrorCode(int errorCode) {
		this.errorCode = errorCode;
	}

	public int getErrorCode() {
		return errorCode;
	}
}
