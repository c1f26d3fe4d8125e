/*
 * Login callback with three outcomes; only success carries data, the player identifier string.
 */
package game.qyg.sdk.huaweipay.listener;

public interface HuaWeiLoginResultListener {
  public abstract void onFailed();
  public abstract void onChange();
  public abstract void onSuccess(String playerId);
}
