/*
 * Holds the five values the game registers with, set once in the constructor and only read
 * afterwards through getters, so one instance can be shared without changing.
 */
package game.qyg.sdk.huaweipay;

/**
 * 游戏在华为开发者联盟的参数，由游戏创建后交给 HuaWeiPayUtil.onApplication
 */
public class HuaWeiParams {
	private final String appId;
	private final String payId;
	/**
	 * The tests pass Base64 RSA keys here; the login sign check fails when the private and public
	 * key come from different pairs.
	 */
	private final String gamePrivateKey;
	private final String gamePublicKey;
	private final String payRsaPrivate;

	public HuaWeiParams(String appId, String payId, String gamePrivateKey, String gamePublicKey, String payRsaPrivate) {
		this.appId = appId;
		this.payId = payId;
		this.gamePrivateKey = gamePrivateKey;
		this.gamePublicKey = gamePublicKey;
		this.payRsaPrivate = payRsaPrivate;
	}

	public String getAppId() {
		return appId;
	}

	public String getPayId() {
		return payId;
	}

	public String getGamePrivateKey() {
		return gamePrivateKey;
	}

	public String getGamePublicKey() {
		return gamePublicKey;
	}

	public String getPayRsaPrivate() {
		return payRsaPrivate;
	}
}
