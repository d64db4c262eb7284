/*
 * Wraps the MM purchase SDK. The constructor registers the app credentials and starts SDK
 * initialization with a listener, and sendBillingMsg places an order for one of five pay codes.
 * The listener's onBillingFinish then routes the result to onBillingSuccess or onBillingFail. The
 * index of the last order is kept in iBillingIndex so the success path can tell SMS_dianxing which
 * item to activate. The constructor reads GameActivity.instance, so the activity must be assigned
 * before a ChinaMM is built.
 */
package com.belreno.zuji;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.util.HashMap;

import mm.purchasesdk.OnPurchaseListener;
import mm.purchasesdk.Purchase;

public class ChinaMM {

	public String APPID = "YOUR_MM_APPID"; // appid在mm.cn上注册的id 用于标识你的应用程序
	public String APPKEY = "YOUR_MM_APPKEY"; // appkey是你应用程序的私钥
	/**
	 * Indexed by the billingIndex argument of sendBillingMsg; GameActivity's purchase dialogs pass
	 * 1, 2 and 3.
	 */
	private String mPaycode[] = { "YOUR_PAYCODE_01", "YOUR_PAYCODE_02",
			"YOUR_PAYCODE_03" ,
			"YOUR_PAYCODE_04" ,
			"YOUR_PAYCODE_05"
			}; // 计费点，在mm.cn上查看你应用程序的计费包id及其计费点的id

	public static String billingMessage[] = {
			"犯我中华者，虽远必诛！现在激活正版游戏，纵横6大战场36场战役，以及爽快度满点的复仇模式，并赠送道具大礼包一个（防弹衣*5，消音器*5）。只需支付信息费6元，需发送1条短信，6元/条（不含通信费）。",
			"快速呼叫“空中支援”，毁灭眼前全部敌人（空中支援*15）。只需支付信息费2元，发送1条短信，2元/条（不含通信费）。",
			"保家卫国怎能没有精锐装备！立刻获得40000资金添置最新锐的战术装备！只需支付信息费2元，需发送1条短信，2元/条（不含通信费）。",
			"永久掩体，躲避敌人横飞子弹，让你的安全加上一层永久防护。只需支付信息费4元，需发送1条短信，4元/条（不含通信费)",
			"购买加特林机枪，享受狂扫战场的疯狂感受。只需支付信息费2元，需发送1条短信，2元/条（不含通信费）", };

	public IAPHandler iapHandler;
	public IAPListener mListener; // 计费回调接口
	public Purchase purchase; // 计费实例
	int iBillingIndex;
	/**
	 * Any exception from setAppInfo or init is printed and swallowed, so construction always
	 * completes even if the SDK rejects it; the init result arrives later through onInitFinish.
	 */
	public ChinaMM() {
		iapHandler = new IAPHandler(GameActivity.instance);
		mListener = new IAPListener(GameActivity.instance, iapHandler);
		purchase = Purchase.getInstance();
		try {
			purchase.setAppInfo(APPID, APPKEY);
			// sdk初始化
			purchase.init(GameActivity.instance, mListener);//初始化购买代码
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// 发送购买代码
	public void sendBillingMsg(int billingIndex) {
		// Stored before ordering because the success callback has no other way to learn which item
		// was bought; a second order placed before the first finishes overwrites it.
		iBillingIndex = billingIndex;
		
		// An index outside 0..4 throws inside this try and is only printed, but iBillingIndex has
		// already been set to it.
		try {
			purchase.order(GameActivity.instance, mPaycode[iBillingIndex],mListener);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void onBillingSuccess() { // 计费成功处理
			System.err.println("-------------BillingIndex:"+iBillingIndex);
			// Must be set before the activation call, which takes the item index from
			// SMS_dianxing.smsIndex.
			SMS_dianxing.smsIndex = iBillingIndex;
			SMS_dianxing.sms_收费点激活成功();
	}

	public void onBillingFail() { // 计费失败处理
	}

	/*
	 * 计费监听器 购买请求的回调接口.
	 */
	public class IAPListener implements OnPurchaseListener {
		private final String TAG = "IAPListener";

		private IAPHandler iapHandler;
		Context context;

		public IAPListener(Context context, IAPHandler iapHandler) {
			this.context = context;
			this.iapHandler = iapHandler;
		}

		@Override
		public void onAfterApply() {
		}

		@Override
		public void onAfterDownload() {
		}

		@Override
		public void onBeforeApply() {
		}

		@Override
		public void onBeforeDownload() {
		}

		/*
		 * 计费结果回调，根据返回码判断计费成功或失败.
		 */
		@Override
		public void onBillingFinish(String orderId, HashMap arg1) {
			Message msg = iapHandler.obtainMessage(IAPHandler.BILL_FINISH);
			// The first argument is compared case-insensitively against three fixed codes; any
			// other value, including null, takes the failure branch.
			if ("1030000".equalsIgnoreCase(orderId)
					|| "1020000".equalsIgnoreCase(orderId)
					|| "1090003".equalsIgnoreCase(orderId)) {
				// 计费成功.
				onBillingSuccess();
				
			} else {
				// 计费失败
				onBillingFail();
			}
		}

		/*
		 * 退订回调.
		 */
		@Override
		public void onUnsubscribeFinish(String orderId) {
		}

		@Override
		public void onInitFinish(String status) {
			Log.d(TAG, "Init finish, status code = " + status);
			// Posts the SDK's reason text for the init status to the handler's queue under
			// INIT_FINISH.
			Message msg = iapHandler.obtainMessage(IAPHandler.INIT_FINISH);

			msg.obj = "初始化结果：" + Purchase.getReason(status);

			msg.sendToTarget();
		}

		@Override
		public void onQueryFinish(String orderId, HashMap<String, Object> arg2) {
		}

	}

	/*
	 * Handler消息处理
	 */
	public class IAPHandler extends Handler {
		/**
		 * Message codes for obtainMessage; of these, only INIT_FINISH and BILL_FINISH are obtained
		 * above.
		 */
		public static final int INIT_FINISH = 10000;
		public static final int BILL_FINISH = 10001;
		public static final int QUERY_FINISH = 10002;
		public static final int UNSUB_FINISH = 10003;

		public IAPHandler(Activity activity) {
		}
	}
}
