package game.qyg.sdk.huaweipay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Looper;

import com.huawei.android.hms.agent.HMSAgent;
import com.huawei.hms.support.api.entity.game.GameUserData;
import com.huawei.hms.support.api.entity.pay.PayReq;

import game.qyg.sdk.huaweipay.listener.HuaWeiLoginResultListener;
import game.qyg.sdk.huaweipay.listener.HuaWeiPayResultListener;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HuaWeiPayUtilTest {
	/**
	 * Three separate pairs: GAME_KEYS with its own public key passes the login sign check,
	 * GAME_KEYS with OTHER_KEYS' public key fails it, and PAY_KEYS supplies only the payment
	 * private key.
	 */
	private static final KeyPair GAME_KEYS = rsaKeys();
	private static final KeyPair OTHER_KEYS = rsaKeys();
	private static final KeyPair PAY_KEYS = rsaKeys();

	private final HuaWeiPayUtil util = HuaWeiPayUtil.getInstance();
	private final List<String> events = new ArrayList<String>();
	private final Recorder recorder = new Recorder();
	private Application application;
	private Activity activity;

	@Before
	public void setUp() {
		application = RuntimeEnvironment.getApplication();
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		HMSAgent.Game.setPlayer(new GameUserData("player-1", 1));
		HMSAgent.Game.hideFloatWindow(activity);
		HMSAgent.Pay.setResultCodes(30000, 30000);
		util.onApplication(application, params(GAME_KEYS, GAME_KEYS));
	}

	@Test
	public void connectAndCheckUpdateReportsBothCodes() {
		util.connectAndCheckUpdate(activity, code -> events.add("connect:" + code), code -> events.add("update:" + code));
		// Until idle runs the posted answers, events is still empty.
		idle();
		assertEquals(Arrays.asList("connect:0", "update:0"), events);
	}

	@Test
	public void loginChecksTheSignThenShowsTheFloatWindow() {
		util.login(activity, 1, recorder, null);
		idle();
		assertEquals(Arrays.asList("login:player-1"), events);
		assertTrue(HMSAgent.Game.isFloatWindowShown());
	}

	@Test
	public void loginFailsWithMismatchedKeysOrNobodySignedIn() {
		util.onApplication(application, params(GAME_KEYS, OTHER_KEYS));
		util.login(activity, 1, recorder, null);
		idle();
		util.onApplication(application, params(GAME_KEYS, GAME_KEYS));
		HMSAgent.Game.setPlayer(null);
		util.login(activity, 1, recorder, null);
		idle();
		assertEquals(Arrays.asList("login failed", "login failed"), events);
		assertFalse(HMSAgent.Game.isFloatWindowShown());
	}

	@Test
	public void onPauseHidesTheFloatWindowThatLoginShowed() {
		util.login(activity, 1, recorder, null);
		idle();
		util.onPauseHideFloatWindow(activity);
		assertFalse(HMSAgent.Game.isFloatWindowShown());
	}

	@Test
	public void paidProductReportsItsRequestIdAndForgetsIt() {
		// Pay answers 0 while the order check still answers 30000, so only the direct success path
		// can report paid.
		HMSAgent.Pay.setResultCodes(0, 30000);
		util.pay(activity, 6, "gems", 6.0, "shop", recorder);
		// The id is written to preferences inside pay itself, so it can be read before idle runs
		// the answer.
		String requestId = savedRequestIds().iterator().next();
		idle();
		assertEquals(Arrays.asList("paid:" + requestId), events);
		assertTrue(savedRequestIds().isEmpty());
	}

	@Test
	public void unpaidProductStaysSavedAndAnotherCodeChecksTheSavedOrders() {
		util.pay(activity, 6, "gems", 6.0, "shop", recorder);
		idle();
		Set<String> unpaid = savedRequestIds();
		assertEquals(Arrays.asList("unpaid:30000"), events);
		assertEquals(1, unpaid.size());

		events.clear();
		// The second pay answers 30005, neither 0 nor 30000, and the order check now answers 0;
		// the expected events show both saved ids, old and new, reported paid and then removed.
		HMSAgent.Pay.setResultCodes(30005, 0);
		util.pay(activity, 12, "coins", 12.0, "shop", recorder);
		Set<String> saved = savedRequestIds();
		assertTrue(saved.containsAll(unpaid));
		assertEquals(2, saved.size());
		idle();
		// Sorted because the saved ids come from a set with no fixed order.
		assertEquals(paid(saved), sorted(events));
		assertTrue(savedRequestIds().isEmpty());
	}

	@Test
	public void paidRequestReportsItsRequestId() {
		HMSAgent.Pay.setResultCodes(0, 30000);
		PayReq payReq = new PayReq();
		payReq.requestId = "request-1";
		util.pay(activity, payReq, recorder);
		idle();
		assertEquals(Arrays.asList("paid:request-1"), events);
	}

	@Test
	public void loginAfterRestartChecksEachOrderLeftUnpaidOnce() {
		// Null pay listeners keep events empty while both orders answer 30000 and stay saved.
		util.pay(activity, 6, "gems", 6.0, "shop", null);
		util.pay(activity, 12, "coins", 12.0, "shop", null);
		idle();
		Set<String> unpaid = savedRequestIds();
		assertEquals(2, unpaid.size());

		HuaWeiPayUtil.unCheckPayRequestId = null; // a restart: the process' memory is gone, the preferences stay
		util.onApplication(application, params(GAME_KEYS, GAME_KEYS));
		HMSAgent.Pay.setResultCodes(30000, 0);
		// Pay code 30000 means any paid event must come from the order check answering 0; recorder
		// serves as both login and pay listener, and each saved id must appear exactly once.
		util.login(activity, 1, recorder, recorder);
		idle();
		List<String> expected = paid(unpaid);
		expected.add("login:player-1");
		assertEquals(sorted(expected), sorted(events));
		assertTrue(savedRequestIds().isEmpty());
	}

	private static List<String> paid(Set<String> requestIds) {
		List<String> paid = new ArrayList<String>();
		for (String requestId : requestIds) {
			paid.add("paid:" + requestId);
		}
		return sorted(paid);
	}

	/**
	 * Sorts in place and returns the same list, so the caller's list is reordered too.
	 */
	private static List<String> sorted(List<String> list) {
		Collections.sort(list);
		return list;
	}

	private void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * File name and key must match what HuaWeiPayUtil writes; copying into a HashSet gives a
	 * snapshot that later writes do not change.
	 */
	private Set<String> savedRequestIds() {
		return new HashSet<String>(application.getSharedPreferences("pay_request_ids", Context.MODE_PRIVATE)
				.getStringSet(HuaWeiPayUtil.UNCHECKPAYREQUESTID, Collections.<String>emptySet()));
	}

	private static HuaWeiParams params(KeyPair privateOf, KeyPair publicOf) {
		return new HuaWeiParams("app-1", "pay-1", encode(privateOf.getPrivate().getEncoded()),
				encode(publicOf.getPublic().getEncoded()), encode(PAY_KEYS.getPrivate().getEncoded()));
	}

	private static String encode(byte[] key) {
		return Base64.getEncoder().encodeToString(key);
	}

	/**
	 * 2048-bit RSA; the checked exception is rethrown unchecked so the static field initialisers
	 * can call this.
	 */
	private static KeyPair rsaKeys() {
		try {
			KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
			generator.initialize(2048);
			return generator.generateKeyPair();
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * Turns each login and pay callback into a string in events, so a test compares one list in
	 * arrival order.
	 */
	private class Recorder implements HuaWeiLoginResultListener, HuaWeiPayResultListener {
		@Override
		public void onFailed() {
			events.add("login failed");
		}

		@Override
		public void onChange() {
			events.add("login changed");
		}

		@Override
		public void onSuccess(String playerId) {
			events.add("login:" + playerId);
		}

		@Override
		public void success(String requestId) {
			events.add("paid:" + requestId);
		}

		@Override
		public void failed(int returnCode) {
			events.add("unpaid:" + returnCode);
		}
	}
}
