/*
 * Sets up a fake phone through Robolectric shadows and starts the manifest's launcher activity. In
 * run, it replays a semicolon-separated list of PayConfig calls by reflection, printing each
 * result and what changed on screen. PayConfigTest reuses phone, launch and find. run keeps the
 * toast count, last dialog and last announcement text between calls, so each change prints once.
 */
package com.solnebex.seh;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.telephony.gsm.GsmCellLocation;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

// The host's part: Android (Robolectric) starts the app, then the game's scripts call PayConfig.
// Run by the README's start command; properties sim, imsi, lac, online, calls, guda.buyinfo.
@RunWith(RobolectricTestRunner.class)
public class UnityHost {

	// the phone: SIM operator (null: no SIM), subscriber id, serving cell's LAC, network
	static void phone(String sim, String imsi, int lac, boolean online) throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		TelephonyManager tm = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
		shadowOf(tm).setSimOperator(sim);
		// No operator means an absent SIM, so getSimUsable reports false.
		shadowOf(tm).setSimState(sim == null ? TelephonyManager.SIM_STATE_ABSENT : TelephonyManager.SIM_STATE_READY);
		shadowOf(tm).setSubscriberId(imsi);
		GsmCellLocation cell = new GsmCellLocation();
		// A GSM cell with the given LAC and cell id 1, which CheckLacTool accepts only when the
		// LAC is above 0.
		cell.setLacAndCid(lac, 1);
		shadowOf(tm).setCellLocation(cell);
		// Only offline touches the network; passing online leaves whatever state the shadow
		// already holds.
		if (!online)
			shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		// Grants every permission the manifest requests, so the app runs as if the user had
		// allowed them all.
		shadowOf(app).grantPermissions(app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
	}

	// launches the manifest's launcher activity as Android does
	static StartActivity launch() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		Intent start = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// setup runs create through resume, so StartActivity's PayConfig.init has run on return.
		// The cast expects the launcher to be StartActivity.
		return (StartActivity) Robolectric.buildActivity(Class.forName(start.getComponent().getClassName()).asSubclass(Activity.class), start).setup().get();
	}

	/**
	 * A depth-first search where later matches replace earlier ones, so it returns the last match
	 * in pre-order, or null when there is none.
	 */
	static <T extends View> T find(View view, Class<T> type) {
		T found = type.isInstance(view) ? type.cast(view) : null;
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				T child = find(((ViewGroup) view).getChildAt(i), type);
				if (child != null) found = child;
			}
		return found;
	}

	@Test
	public void run() throws Exception {
		ShadowLog.stream = System.out;
		// An empty or unset sim means no SIM. The IMSI defaults to sim plus 1234567890 and the LAC
		// to 0, and the phone is online unless online is exactly "false".
		String sim = System.getProperty("sim", "").isEmpty() ? null : System.getProperty("sim");
		phone(sim, System.getProperty("imsi", sim == null ? null : sim + "1234567890"),
				Integer.parseInt(System.getProperty("lac", "0")), !"false".equals(System.getProperty("online")));
		StartActivity game = launch();
		List<Toast> toasts = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
		int toastsSeen = 0;
		Dialog dialogSeen = null;
		CharSequence shown = null;
		// The input looks like "DoJavaPay 1; click -1": each call is split on whitespace, and
		// blank entries are skipped.
		for (String call : System.getProperty("calls", "").split(";")) {
			String[] words = call.trim().split("\\s+");
			if (words[0].isEmpty()) continue;
			if (words[0].equals("click")) {
				((AlertDialog) ShadowDialog.getLatestDialog()).getButton(Integer.parseInt(words[1])).performClick();
				System.out.println("click " + words[1]);
			} else {
				// Every public PayConfig method with that name is invoked, overloads included,
				// with a null target, so only static methods work.
				for (Method m : PayConfig.class.getMethods()) {
					if (!m.getName().equals(words[0])) continue;
					List<Object> args = new ArrayList<>();
					for (Class<?> type : m.getParameterTypes())
						args.add(type.isInstance(game) ? game : call.trim().substring(words[0].length()).trim());
					Object result = m.invoke(null, args.toArray());
					System.out.println(call.trim() + " -> " + (m.getReturnType() == void.class ? "done" : result));
				}
			}
			// Idling lets UI work posted by the call run before the checks below.
			shadowOf(Looper.getMainLooper()).idle();
			// The left side reads the old count before the assignment stores the new one; with 0
			// seen and 1 shown it prints once and then holds 1.
			if (toastsSeen < (toastsSeen = toasts.size()))
				System.out.println("  toast: " + ShadowToast.getTextOfLatestToast());
			Dialog dialog = ShadowDialog.getLatestDialog();
			// A dialog prints once, when it is new and showing. A WebView inside marks a page
			// dialog; otherwise it is read as an AlertDialog.
			if (dialog != null && dialog != dialogSeen && dialog.isShowing()) {
				dialogSeen = dialog;
				WebView web = find(dialog.getWindow().getDecorView(), WebView.class);
				if (web != null) System.out.println("  page: " + shadowOf(web).getLastLoadedUrl());
				else System.out.println("  dialog: " + shadowOf((AlertDialog) dialog).getTitle() + " / " + shadowOf((AlertDialog) dialog).getMessage());
			}
			// getNextStartedActivity takes the intent off the queue, so each started activity
			// prints only once.
			Intent started = shadowOf(game).getNextStartedActivity();
			if (started != null) System.out.println("  started: " + started.getAction() + " " + started.getData());
			TextView line = find(game.findViewById(android.R.id.content), TextView.class);
			// shown remembers the last printed text, so the announcement prints only when it
			// changes.
			if (line != null && !line.getText().equals(shown)) System.out.println("  announcement: " + (shown = line.getText()));
			if (game.isFinishing()) System.out.println("  the game has finished");
		}
	}
}
