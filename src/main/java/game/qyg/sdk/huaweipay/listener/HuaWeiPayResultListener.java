/*
 * Payment callback: success passes a request id string, failure passes an integer return code.
 */
package game.qyg.sdk.huaweipay.listener;

public interface HuaWeiPayResultListener {
   public abstract void success(String requestId);
   public abstract void failed(int returnCode);
}
