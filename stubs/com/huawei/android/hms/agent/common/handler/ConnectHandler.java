/* Stand-in for Huawei's HMS SDK (no registry here serves it): answers HMSAgent.connect. */
package com.huawei.android.hms.agent.common.handler;

public interface ConnectHandler {
	void onConnect(int rst);
}
