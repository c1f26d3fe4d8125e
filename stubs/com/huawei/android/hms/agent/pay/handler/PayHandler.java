/* Stand-in for Huawei's HMS SDK (no registry here serves it): answers HMSAgent.Pay.pay. */
package com.huawei.android.hms.agent.pay.handler;

import com.huawei.hms.support.api.pay.PayResultInfo;

public interface PayHandler {
	void onResult(int rst, PayResultInfo result);
}
