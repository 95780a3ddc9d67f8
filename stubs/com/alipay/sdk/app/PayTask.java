// Stand-in for the Alipay SDK's com.alipay.sdk.app.PayTask (the real SDK is not on Maven Central).
// It never charges anything: pay() answers "unpaid" (6001, cancelled) unless a test has called
// setTestResultStatus("9000"), in which case it answers "paid".
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
	private static volatile String testResultStatus;

	public PayTask(Activity activity) {
	}

	/**
	 * Answers at once with a fixed result string and charges nothing, unlike the Alipay SDK, which
	 * runs the payment flow and reports its outcome.
	 */
	public String pay(String orderInfo, boolean isShowPayLoading) {
		if ("9000".equals(testResultStatus)) {
			return "resultStatus={9000};memo={};result={}";
		}
		return "resultStatus={6001};memo={用户取消};result={}";
	}

	/** Only tests call this. The value stays until changed; null restores unpaid. */
	public static void setTestResultStatus(String status) {
		testResultStatus = status;
	}
}
