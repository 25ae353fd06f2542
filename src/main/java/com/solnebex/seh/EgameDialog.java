/*
 * Shows a purchase confirmation dialog that names the goods and the price in yuan. Confirming
 * passes the price to GudaActivity's Egame pay and turns its result into PayConfig success or
 * failure. Cancelling reports failure at once.
 */
package com.solnebex.seh;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.example.demo_test.GudaActivity;

public class EgameDialog {

	// the IDM confirm dialog: confirm pays through Egame, cancel fails the purchase
	public static void EgameADM(Activity m, String goodsName, final int price) {
		AlertDialog.Builder builder = new AlertDialog.Builder(m);
		builder.setTitle("购买确认");
		// The price is in fen, so 300 gives 300 / 100.0 = 3.0 and shows as 价格：3.0元. Dividing by a
		// double keeps the decimal.
		builder.setMessage("购买" + goodsName + "，价格：" + price / 100.0 + "元");
		builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				GudaActivity.getInstance().EgamePay(price, new GudaActivity.Callback() {
					@Override
					public void excute(int out) {
						// The Egame pay answers 0 for paid, and any other code counts as a failed
						// purchase.
						if (out == 0) PayConfig.paySuccess();
						else PayConfig.payFaild();
					}
				});
			}
		});
		builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				PayConfig.payFaild();
			}
		});
		builder.create().show();
	}
}
