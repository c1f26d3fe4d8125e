/* Stand-in for Huawei's HMS SDK (no registry here serves it): the result of a payment. */
package com.huawei.hms.support.api.pay;

public class PayResultInfo {
	private final String requestId;

	public PayResultInfo(String requestId) {
		this.requestId = requestId;
	}

	public String getRequestId() {
		return requestId;
	}
}
