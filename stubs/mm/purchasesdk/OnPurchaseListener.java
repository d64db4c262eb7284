// Stand-in for the outside billing SDK: only what ChinaMM calls.
package mm.purchasesdk;

import java.util.HashMap;

public interface OnPurchaseListener {
	void onAfterApply();
	void onAfterDownload();
	void onBeforeApply();
	void onBeforeDownload();
	void onBillingFinish(String code, HashMap arg1);
	void onUnsubscribeFinish(String code);
	void onInitFinish(String status);
	void onQueryFinish(String code, HashMap<String, Object> arg2);
}
