/* Stand-in for Huawei's HMS SDK (no registry here serves it): answers HMSAgent.Pay.getOrderDetail. */
package com.huawei.android.hms.agent.pay.handler;

import com.huawei.hms.support.api.pay.OrderResult;

public interface GetOrderHandler {
	void onResult(int rst, OrderResult result);
}
