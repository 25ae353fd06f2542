// Stand-in for the Unicom billing SDK (not rebuilt here): answers unpaid (2) unless a test sets paid.
package com.unicom.dcLoader;

import android.content.Context;

public class Utils {

	public static boolean paid = false;
	private static final Utils instance = new Utils();

	public interface UnipayPayResultListener {
		void PayResult(String payCode, int resultCode, int payType, String desc);
	}

	public static Utils getInstances() {
		return instance;
	}

	public void pay(Context context, String payCode, UnipayPayResultListener listener) {
		listener.PayResult(payCode, paid ? 1 : 2, 0, paid ? "paid" : "failed");
	}
}
