/*
 * Callback that hands an update check's outcome to the implementer as one integer code.
 */
package game.qyg.sdk.huaweipay.listener;

public interface HuaWeiCheckUpdateListneer {
	/**
	 * 检测更新返回码
	 */
    public void result(int code);
}
