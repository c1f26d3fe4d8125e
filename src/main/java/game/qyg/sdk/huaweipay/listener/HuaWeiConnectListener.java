/*
 * Callback that reports the outcome of a connection attempt as one integer value.
 */
package game.qyg.sdk.huaweipay.listener;

public interface HuaWeiConnectListener {
	/**
	 * 连接结果回调
	 */
  public abstract void onConnect(int ret);
}
