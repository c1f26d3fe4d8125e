/* Stand-in for Huawei's HMS SDK (no registry here serves it): signs a payment or order request
 * with the merchant's RSA private key. */
package com.huawei.android.hms.agent.pay;

import com.huawei.hms.support.api.entity.pay.OrderRequest;
import com.huawei.hms.support.api.entity.pay.PayReq;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Base64;
import java.util.Map;
import java.util.TreeMap;

public final class PaySignUtil {
	private PaySignUtil() {
	}

	public static String calculateSignString(PayReq req, String privateKey) {
		return rsaSign(signContent(req), privateKey);
	}

	public static String calculateSignString(OrderRequest req, String privateKey) {
		return rsaSign(signContent(req), privateKey);
	}

	/** The request's non-empty fields but sign, sorted by name, as name=value joined with &. */
	private static String signContent(Object req) {
		Map<String, String> fields = new TreeMap<String, String>();
		try {
			for (Field field : req.getClass().getDeclaredFields()) {
				if (Modifier.isStatic(field.getModifiers()) || field.getName().equals("sign")) {
					continue;
				}
				field.setAccessible(true);
				Object value = field.get(req);
				if (value != null && !value.toString().isEmpty()) {
					fields.put(field.getName(), value.toString());
				}
			}
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
		StringBuilder content = new StringBuilder();
		for (Map.Entry<String, String> field : fields.entrySet()) {
			if (content.length() > 0) {
				content.append('&');
			}
			content.append(field.getKey()).append('=').append(field.getValue());
		}
		return content.toString();
	}

	/** SHA256withRSA signature of content with a Base64 PKCS#8 private key, in Base64; null when the key can't be used. */
	public static String rsaSign(String content, String privateKey) {
		try {
			Signature signature = Signature.getInstance("SHA256withRSA");
			signature.initSign(KeyFactory.getInstance("RSA")
					.generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(privateKey))));
			signature.update(content.getBytes(StandardCharsets.UTF_8));
			return Base64.getEncoder().encodeToString(signature.sign());
		} catch (GeneralSecurityException | IllegalArgumentException | NullPointerException e) {
			return null;
		}
	}
}
