package com.inmobi.androidsdk;

/**
 * Stand-in for the InMobi SDK's request; test mode changes nothing here.
 */
public class IMAdRequest {
	public enum ErrorCode {
	}

	public void setTestMode(boolean testMode) {
	}
}
