/* Stand-in for Huawei's HMS SDK (no registry here serves it): in place of the server's check of a login,
 * it signs the login data with the game's private key and verifies that signature with the game's public key. */
package com.huawei.android.hms.agent.game;

import com.huawei.android.hms.agent.game.handler.ICheckLoginSignHandler;
import com.huawei.android.hms.agent.pay.PaySignUtil;
import com.huawei.hms.support.api.entity.game.GameUserData;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;

public final class GameLoginSignUtil {
	private GameLoginSignUtil() {
	}

	public static void checkLoginSign(String appId, String cpId, String privateKey, String publicKey,
			GameUserData userData, ICheckLoginSignHandler handler) {
		String content = "appId=" + appId + "&cpId=" + cpId + "&playerId=" + userData.getPlayerId();
		String sign = PaySignUtil.rsaSign(content, privateKey);
		// the stand-in makes one signature, which stands for both the login's and the game's
		handler.onCheckResult(sign, sign, sign != null && verify(content, sign, publicKey));
	}

	private static boolean verify(String content, String sign, String publicKey) {
		try {
			Signature signature = Signature.getInstance("SHA256withRSA");
			signature.initVerify(KeyFactory.getInstance("RSA")
					.generatePublic(new X509EncodedKeySpec(Base64.getDecoder().decode(publicKey))));
			signature.update(content.getBytes(StandardCharsets.UTF_8));
			return signature.verify(Base64.getDecoder().decode(sign));
		} catch (GeneralSecurityException | IllegalArgumentException | NullPointerException e) {
			return false;
		}
	}
}
