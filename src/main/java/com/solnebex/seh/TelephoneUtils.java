/*
 * Thin helpers over the telephony system service, the manifest's meta-data and the network check.
 * They map the SIM operator code to a carrier number and report SIM readiness, the subscriber id
 * and whether the device is online. They also read manifest meta-data values as strings.
 */
package com.solnebex.seh;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.telephony.TelephonyManager;

import com.prize.NetStateManager;

public class TelephoneUtils {

	static TelephonyManager tm(Context context) {
		return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
	}

	// 1 China Mobile, 2 China Unicom, 3 China Telecom, 0 other or none
	public static int getProvidersType(Context context) {
		// Prefixing "" turns a null operator into the text "null", which matches no pattern, so
		// the method gives 0 instead of throwing.
		String op = "" + tm(context).getSimOperator();
		// The code is MCC 460 followed by a two-digit MNC; for example, 46007 falls in this first
		// group and gives 1.
		if (op.matches("460(00|02|04|07|08)")) return 1;
		if (op.matches("460(01|06|09)")) return 2;
		if (op.matches("460(03|05|11)")) return 3;
		return 0;
	}

	public static String getChannelID(Context context, String key) {
		try {
			// metaData is null when the manifest declares none, hence the check. A value of any
			// type comes back through toString.
			Bundle data = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
			Object value = data == null ? null : data.get(key);
			return value == null ? null : value.toString();
		} catch (PackageManager.NameNotFoundException e) {
			return null;
		}
	}

	public static boolean getSimUsable(Context context) {
		return tm(context).getSimState() == TelephonyManager.SIM_STATE_READY;
	}

	public static boolean isOnline(Context context) {
		return NetStateManager.isOnline(context);
	}

	public static String getIMSI(Context context) {
		return tm(context).getSubscriberId();
	}

	public static String showHuoDong(Context context) {
		return getChannelID(context, "showHuoDong");
	}
}
