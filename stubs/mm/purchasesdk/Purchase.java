// Stand-in for the outside billing SDK: nothing is sent; an order answers unpaid unless a test says otherwise.
package mm.purchasesdk;

import android.content.Context;

public class Purchase {
	static final String INIT_OK = "100", UNPAID = "401", PAID = "1030000";
	private static final Purchase instance = new Purchase();
	private static boolean paidForTest;

	public static Purchase getInstance() {
		return instance;
	}

	/** Tests only: makes the next orders answer paid (true) or unpaid (false). */
	public static void setPaidForTest(boolean paid) {
		paidForTest = paid;
	}

	public void setAppInfo(String appId, String appKey) {
	}

	public void init(Context context, OnPurchaseListener listener) {
		listener.onInitFinish(INIT_OK);
	}

	public void order(Context context, String paycode, OnPurchaseListener listener) {
		listener.onBillingFinish(paidForTest ? PAID : UNPAID, null);
	}

	public static String getReason(String code) {
		return INIT_OK.equals(code) ? "init ok" : PAID.equals(code) ? "paid" : "unpaid (no billing here)";
	}
}
