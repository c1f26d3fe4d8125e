/* Stand-in for Huawei's HMS agent (no registry here serves it): like the real services it answers every
 * handler later, posted to the main Looper. Nobody is signed in until a caller sets a player, and the
 * billing stand-in answers unpaid (30000, cancelled) unless a test's own call sets other codes. */
package com.huawei.android.hms.agent;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.huawei.android.hms.agent.common.handler.CheckUpdateHandler;
import com.huawei.android.hms.agent.common.handler.ConnectHandler;
import com.huawei.android.hms.agent.game.handler.LoginHandler;
import com.huawei.android.hms.agent.pay.handler.GetOrderHandler;
import com.huawei.android.hms.agent.pay.handler.PayHandler;
import com.huawei.hms.support.api.entity.game.GameUserData;
import com.huawei.hms.support.api.entity.pay.OrderRequest;
import com.huawei.hms.support.api.entity.pay.PayReq;
import com.huawei.hms.support.api.pay.OrderResult;
import com.huawei.hms.support.api.pay.PayResultInfo;

public final class HMSAgent {
	private HMSAgent() {
	}

	private static void later(Runnable answer) {
		new Handler(Looper.getMainLooper()).post(answer);
	}

	public static boolean init(Application application) {
		return true;
	}

	public static void connect(Activity activity, final ConnectHandler handler) {
		later(() -> handler.onConnect(0));
	}

	public static void checkUpdate(Activity activity, final CheckUpdateHandler handler) {
		later(() -> handler.onResult(0));
	}

	public static final class Game {
		/** The code login answers while nobody is signed in. */
		public static final int NOT_SIGNED_IN = -1;
		private static GameUserData player;
		private static boolean floatWindowShown;

		private Game() {
		}

		/** Signs a player in, or out with null. */
		public static void setPlayer(GameUserData signedIn) {
			player = signedIn;
		}

		public static void login(final LoginHandler handler, int forceLogin) {
			final GameUserData signedIn = player;
			later(() -> handler.onResult(signedIn == null ? NOT_SIGNED_IN : 0, signedIn));
		}

		public static void showFloatWindow(Activity activity) {
			floatWindowShown = true;
		}

		public static void hideFloatWindow(Activity activity) {
			floatWindowShown = false;
		}

		public static boolean isFloatWindowShown() {
			return floatWindowShown;
		}
	}

	public static final class Pay {
		public static final int CANCELLED = 30000;
		private static int payCode = CANCELLED;
		private static int orderCode = CANCELLED;

		private Pay() {
		}

		/** For tests only: the codes that pay and getOrderDetail answer from now on. */
		public static void setResultCodes(int pay, int orderDetail) {
			payCode = pay;
			orderCode = orderDetail;
		}

		public static void pay(final PayReq req, final PayHandler handler) {
			final int code = payCode;
			later(() -> handler.onResult(code, new PayResultInfo(req.getRequestId())));
		}

		public static void getOrderDetail(OrderRequest req, final GetOrderHandler handler) {
			final int code = orderCode;
			later(() -> handler.onResult(code, new OrderResult()));
		}
	}
}
