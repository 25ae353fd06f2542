// Stand-in for the pay aggregator SDK (billing is not rebuilt here): every pay answers unpaid unless a
// test sets paid; setBuyInfo stands in for its config server and reads the file that system property
// guda.buyinfo names.
package com.example.demo_test;

import android.app.Activity;
import android.os.Message;
import android.util.Log;
import android.view.View;

import java.nio.file.Files;
import java.nio.file.Paths;

public class GudaActivity {

	public static boolean paid = false;
	public static boolean isThirdParty = false;
	public static boolean isThirdPartyExit = false;
	private static final GudaActivity instance = new GudaActivity();
	private static Activity game;

	public interface Callback {
		void excute(int out);
	}

	public interface GudaCallback {
		void onSuccess();
		void onFail();
		void onCannel();
	}

	public interface SetbuyinfoCallback {
		void excute(Message msg);
	}

	public static GudaActivity getInstance() {
		return instance;
	}

	public void init(Activity activity) {
		game = activity;
	}

	public static void ThirdPartyInit(Activity activity) {
		isThirdParty = true;
	}

	// Migu: 1 paid
	public void MiguPay(String payCode, Callback callback) {
		callback.excute(paid ? 1 : 2);
	}

	// Egame and Lc: 0 paid
	public void EgamePay(int price, Callback callback) {
		callback.excute(paid ? 0 : 1);
	}

	public void LcPay(String name, int price, String gameName, String company, Callback callback) {
		callback.excute(paid ? 0 : 1);
	}

	public static void ThirdPartyPay(String payCode, String name, String price, GudaCallback callback) {
		if (paid) callback.onSuccess();
		else callback.onFail();
	}

	public void setBuyInfo(SetbuyinfoCallback callback) {
		Message msg = Message.obtain();
		msg.what = -1;
		try {
			msg.obj = new String(Files.readAllBytes(Paths.get(System.getProperty("guda.buyinfo"))), "UTF-8");
			msg.what = 0;
		} catch (Exception e) {
		}
		callback.excute(msg);
	}

	public static void tongJi(int num) {
		Log.i("GudaActivity", "tongJi " + num);
	}

	public static void ThirdPartyPause(Activity activity) {
	}

	public static void ThirdPartyResume(Activity activity) {
	}

	// the SDK's exit hook hands on to the game's exit
	public static void GudaC(View.OnClickListener listener) {
		listener.onClick(null);
	}

	public static void ThirdPartyExit(Activity activity) {
		activity.finish();
	}

	public static void MiguExitGame() {
		game.finish();
	}

	public static void GudaOnDestroy() {
		Log.i("GudaActivity", "GudaOnDestroy");
	}
}
