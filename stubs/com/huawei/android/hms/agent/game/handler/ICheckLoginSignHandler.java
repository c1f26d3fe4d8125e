/* Stand-in for Huawei's HMS SDK (no registry here serves it): answers GameLoginSignUtil.checkLoginSign. */
package com.huawei.android.hms.agent.game.handler;

public interface ICheckLoginSignHandler {
	void onCheckResult(String gameAuthSign, String sign, boolean isSuccess);
}
