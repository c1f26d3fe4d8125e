/*
 * Wraps HMSAgent so a game can start the service, connect and check for updates, sign in, and pay,
 * while keeping a saved set of payment request ids that are not yet confirmed. onApplication must
 * run first. It stores the params, opens the preferences store and loads the pending ids, which
 * the payment and recheck methods share through static fields. pay adds each new request id to
 * that set before calling HMSAgent, and a success removes it. An unrecognised pay result, or a
 * verified login started with a pay listener, makes huaWeiCheckPay query every pending id and
 * report each one through the listener.
 */
package game.qyg.sdk.huaweipay;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;
import android.util.Log;

import com.huawei.android.hms.agent.HMSAgent;
import com.huawei.android.hms.agent.common.handler.CheckUpdateHandler;
import com.huawei.android.hms.agent.common.handler.ConnectHandler;
import com.huawei.android.hms.agent.game.GameLoginSignUtil;
import com.huawei.android.hms.agent.game.handler.ICheckLoginSignHandler;
import com.huawei.android.hms.agent.game.handler.LoginHandler;
import com.huawei.android.hms.agent.pay.PaySignUtil;
import com.huawei.android.hms.agent.pay.handler.GetOrderHandler;
import com.huawei.android.hms.agent.pay.handler.PayHandler;
import com.huawei.hms.support.api.entity.game.GameUserData;
import com.huawei.hms.support.api.entity.pay.OrderRequest;
import com.huawei.hms.support.api.entity.pay.PayReq;
import com.huawei.hms.support.api.pay.OrderResult;
import com.huawei.hms.support.api.pay.PayResultInfo;

import game.qyg.sdk.huaweipay.listener.HuaWeiCheckUpdateListneer;
import game.qyg.sdk.huaweipay.listener.HuaWeiConnectListener;
import game.qyg.sdk.huaweipay.listener.HuaWeiLoginResultListener;
import game.qyg.sdk.huaweipay.listener.HuaWeiPayResultListener;

import java.security.SecureRandom;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public class HuaWeiPayUtil {
	
	private static HuaWeiPayUtil huaWeiPayUtil;
	private HuaWeiPayUtil(){
		
	}
	/**
	 * Creates the instance on the first call and returns it afterwards, so every caller shares the
	 * login flag, params and payment listener.
	 */
	public static HuaWeiPayUtil getInstance() {
		if(huaWeiPayUtil == null){
			huaWeiPayUtil = new HuaWeiPayUtil();
		}
		return huaWeiPayUtil;
	}
	
	
	private HuaWeiPayResultListener payResultListener = null;
	private static Application mApplication;
	private HuaWeiParams huaWeiParams;
	/**
	 * Static guard so HMSAgent.init runs once per process even if onApplication is called again.
	 */
	private static boolean isInited;
	private HuaWeiLoginResultListener loginResultListener;
	/**
	 * Set only by the sign check in login; pay reads it to decide whether to start a sign-in
	 * first.
	 */
	private boolean loginSuccess = false;
	/**
	 * Key for the pending ids inside the "pay_request_ids" preferences file.
	 */
	static String UNCHECKPAYREQUESTID = "UN_CHECK_PAY_REQUEST_IDS";
	public static SharedPreferences sp ;
	/**
	 * In-memory copy of the pending request ids; every change is written back to sp, so ids
	 * outlive a restart and can be rechecked after the next login.
	 */
	static Set<String> unCheckPayRequestId;
	
	/**
	 * A null params object is only logged; the login sign check, createPayReq and huaWeiCheckPay
	 * all read huaWeiParams later.
	 */
	public void onApplication(Application mApplication, HuaWeiParams huaWeiParams) {
		if (huaWeiParams == null) {
			Log.e("QYG_HuaWeiPay","HuaWeiParams Is Null");
			Log.e("QYG_HuaWeiPay","HuaWeiParams Is Null");
			Log.e("QYG_HuaWeiPay","HuaWeiParams Is Null");
			Log.e("QYG_HuaWeiPay","HuaWeiParams Is Null");
		}
		this.huaWeiParams = huaWeiParams;
		sp = mApplication.getSharedPreferences("pay_request_ids",Activity.MODE_PRIVATE);  
		// The set returned by SharedPreferences must not be modified, so keep a copy
		unCheckPayRequestId = new HashSet<String>(sp.getStringSet(UNCHECKPAYREQUESTID, new HashSet<String>()));
		// Only the first Application is kept; a later call still replaces the params and reloads
		// the pending ids.
		if(this.mApplication == null){
			this.mApplication = mApplication;
		}
		if(!isInited){
			Log.e("ryw", "init"+HMSAgent.init(HuaWeiPayUtil.this.mApplication));
			isInited = true;  
		}
		  
	}

	/**
	 * 连接华为服务，并检查游戏更新
	 * @param activity
	 * @param connectListener
	 * @param huaWeiCheckUpdateListneer
	 */
	public void connectAndCheckUpdate(final Activity activity, final HuaWeiConnectListener connectListener, final HuaWeiCheckUpdateListneer huaWeiCheckUpdateListneer) {
		// The update check starts inside the connect callback, so it waits for the connect result;
		// the connect listener gets the same code right after the check starts, before the update
		// result arrives.
		HMSAgent.connect(activity, new ConnectHandler() {
			
			@Override
			public void onConnect(int rst) {
				HMSAgent.checkUpdate(activity, new CheckUpdateHandler() {
					
					@Override
					public void onResult(int rst) {
						if (huaWeiCheckUpdateListneer != null) {
							huaWeiCheckUpdateListneer.result(rst);
						}
					}
					
				});
				if (connectListener != null) {
					connectListener.onConnect(rst);
				}	
			}
		});
	}
	
	
	/**
	 * 登录 帐号
	 * @param activity
	 * @param loginScence
	 * @param loginResultListener
	 * @param huaWeiPayResultListener 为null,表示登录成功不需要调用支付补单接口
	 */
	public void login(final Activity activity, int loginScence, final HuaWeiLoginResultListener loginResultListener, final HuaWeiPayResultListener huaWeiPayResultListener) {
		// A null listener keeps the earlier one, so the internal login(activity, 1, null, null)
		// started by pay still reports to the game's listener.
		if(loginResultListener != null){
			this.loginResultListener = loginResultListener;
		}
		
		HMSAgent.Game.login(new LoginHandler() {
			
			@Override
			public void onResult(int rst, GameUserData gameUserData) {
				Log.e("ryw", "retCode:" + rst);
				// Success needs code 0 and user data; when getIsAuth is not 1, neither success nor
				// failure is reported.
				if (rst == 0 && gameUserData != null) {
								if(gameUserData.getIsAuth() == 1 ){
									// The sign check uses the game key pair from the params; only
									// when it passes is the user marked as logged in, the float
									// window shown and pending orders rechecked.
									GameLoginSignUtil.checkLoginSign(huaWeiParams.getAppId(),
											huaWeiParams.getPayId(),
											huaWeiParams.getGamePrivateKey(),
											huaWeiParams.getGamePublicKey(), 
											gameUserData, new ICheckLoginSignHandler() {
												@Override
												public void onCheckResult(String gameAuthSign, String sign,
										                boolean isSuccess) {
													if (!isSuccess) {
														loginSuccess = false;
														if (HuaWeiPayUtil.this.loginResultListener != null) {
															HuaWeiPayUtil.this.loginResultListener.onFailed();
														}
														return;
													}
													loginSuccess = true;
													onResumeShowFloatWindow(activity);
													if (HuaWeiPayUtil.this.loginResultListener != null) {
														HuaWeiPayUtil.this.loginResultListener.onSuccess(gameUserData.getPlayerId());
													}
													/**
													 * 检查未完成的订单
													 */
													if (huaWeiPayResultListener != null) {
														HuaWeiPayUtil.this.huaWeiCheckPay(huaWeiPayResultListener);
													}
												
												}
									});
								}
				} else {
					loginSuccess = false;
					if (HuaWeiPayUtil.this.loginResultListener != null) {
						HuaWeiPayUtil.this.loginResultListener.onFailed();
					}
				}
			}
			@Override
			public void onChange() {
				if (HuaWeiPayUtil.this.loginResultListener != null) {
					HuaWeiPayUtil.this.loginResultListener.onChange();
				}
			}
		}, loginScence);
	}
	
	/**
	 * 显示助手 
	 * @param activity
	 */
	public void onResumeShowFloatWindow(Activity activity){
		HMSAgent.Game.showFloatWindow(activity);
	}
	
	/**
	 * 隐藏助手
	 * @param activity
	 */
	public void onPauseHideFloatWindow(Activity activity){
		HMSAgent.Game.hideFloatWindow(activity);
	}
	
	public void pay(Activity activity, final int price, String productName, double pay_amount, String merchantName, final HuaWeiPayResultListener payResultListener){
		// Sign-in is started but not awaited; the payment request below goes out at once, whatever
		// the login result.
		if (!loginSuccess) {
			login(activity, 1, null ,null);
		}
		this.payResultListener = payResultListener;
		// Formats the amount to two decimals, e.g. 6.0 becomes "6.00", using the default locale.
		String sPay_amount = String.format("%.2f", pay_amount);
		Log.e("ryw", sPay_amount+":::");
		final PayReq payReq = createPayReq(price,productName,sPay_amount,merchantName);
		// The id is saved before the payment call, so if the process ends mid-payment it stays
		// pending for huaWeiCheckPay.
		addRequestIdToCache(payReq.getRequestId());
		Log.e("ryw", "订单单id"+payReq.getRequestId());
		HMSAgent.Pay.pay(payReq, new PayHandler() {
			@Override
			public void onResult(int rst, PayResultInfo payResultInfo) {
				// Code 0 clears the id and reports success; 30000, -1 and 30006 report failure but
				// leave the id pending; any other code queries all pending ids.
				if(rst == 0){
					removeCacheRequestId(payReq.getRequestId());
					if(payResultListener != null){
						payResultListener.success(payResultInfo.getRequestId());
					}
				}else if(rst == 30000 || rst == -1 || rst == 30006){
					if(payResultListener != null){
						payResultListener.failed(rst);
					}
				}else{
					huaWeiCheckPay(payResultListener);
				}
				
			}
		});
	}

	/**
	 * Same flow as the other overload, but with a caller-built PayReq, and success reports the
	 * request's own id instead of the one in the result.
	 */
	public void pay(Activity activity, final PayReq payReq, final HuaWeiPayResultListener payResultListener){
		if (!loginSuccess) {
			login(activity, 1, null ,null);
		}
		this.payResultListener = payResultListener;
		addRequestIdToCache(payReq.getRequestId());
		Log.e("ryw", "订单单id"+payReq.getRequestId());
		HMSAgent.Pay.pay(payReq, new PayHandler() {
			@Override
			public void onResult(int rst, PayResultInfo payResultInfo) {
				if(rst == 0){
					removeCacheRequestId(payReq.getRequestId());
					if(payResultListener != null){
						payResultListener.success(payReq.getRequestId());
					}
				}else if(rst == 30000 || rst == -1 || rst == 30006){
					if(payResultListener != null){
						payResultListener.failed(rst);
					}
				}else{
					huaWeiCheckPay(payResultListener);
				}

			}
		});
	}




	private void addRequestIdToCache(String requestId) {
		unCheckPayRequestId.add(requestId);
        // commit writes at once, and the whole set replaces the stored value.
        sp.edit().putStringSet(UNCHECKPAYREQUESTID, unCheckPayRequestId).commit();
	}
	

	 private void removeCacheRequestId(String requestId){
		  unCheckPayRequestId.remove(requestId);
		  // An empty set removes the key rather than storing an empty set.
		  if(unCheckPayRequestId.size() <= 0){
			  sp.edit().remove(UNCHECKPAYREQUESTID).commit();
		  }else{
			  sp.edit().putStringSet(UNCHECKPAYREQUESTID, unCheckPayRequestId).commit();
		  }
	 }

	 
	/**
	 * Sends one asynchronous order query per pending id; each result removes its id whatever the
	 * code, then reports success for 0 or failure with the code.
	 */
	private void huaWeiCheckPay(final HuaWeiPayResultListener payResultListener ) {
		if(unCheckPayRequestId.isEmpty()){
			Log.e("ryw", "检查为空");
			return;
		}
		for ( final String reqId : unCheckPayRequestId) {
			Log.e("ryw", "补单："+reqId);
			OrderRequest req = new OrderRequest();

			req.setRequestId(reqId);
			// The request is signed with key type "1" and the merchant RSA private key, over the
			// fields set just above.
			req.setTime(String.valueOf(System.currentTimeMillis()));
			req.setKeyType("1");
			req.setMerchantId(huaWeiParams.getPayId());
			req.sign = PaySignUtil.calculateSignString(req,huaWeiParams.getPayRsaPrivate());

			HMSAgent.Pay.getOrderDetail(req, new GetOrderHandler() {
				@Override
				public void onResult(int retCode, OrderResult order ) {
					removeCacheRequestId(reqId);
					Log.e("ryw", "补单结果："+retCode);
					if (retCode==0) {
						if(payResultListener != null){
							payResultListener.success(reqId);
						}
					}else{
						if(payResultListener != null){
							payResultListener.failed(retCode);
						}
					}
				}
			});
		}

	}

	private PayReq createPayReq(int proid, String proname, String amount, String merchantName){
		PayReq payReq = new PayReq();
		
		// hh is the 12-hour field; the pattern always gives 17 characters.
		DateFormat format = new SimpleDateFormat("yyyyMMddhhmmssSSS");
		// nextInt can be negative, so the remainder lies in -999..999; its absolute value is
		// padded to three digits, e.g. -42 gives "042".
		int randomNumber = new SecureRandom().nextInt() % 1000;
		int abs = randomNumber < 0 ?  -randomNumber : randomNumber;
		String rand = String.format("%03d", abs);
		// Request id is the timestamp, three random digits, then the product id padded to at least
		// two digits, e.g. price 5 ends in "05"; ids above 99 make it longer.
		String out_trade_no = String.format("%s%s%02d", format.format(new Date()), rand , proid);
		payReq.productName = proname;
		payReq.productDesc = proname;
		payReq.merchantId = huaWeiParams.getPayId();
		payReq.applicationID = huaWeiParams.getAppId();
		payReq.amount = amount;
		payReq.requestId = out_trade_no;
		payReq.country = "CN";
		payReq.currency = "CNY";
		payReq.sdkChannel = 1;
		payReq.urlVer = "2";
		payReq.merchantName = merchantName;
		payReq.serviceCatalog = "X6";
		payReq.extReserved = "这是测试支付的功能";
		// Signing comes last so it covers every field set above; changing a field after this line
		// would leave the signature out of date.
		payReq.sign = PaySignUtil.calculateSignString(payReq, huaWeiParams.getPayRsaPrivate());
		return payReq;
	}

}
