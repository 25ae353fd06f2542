package com.solnebex.seh;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

public class ParamTool {

	// switch name -> key in the buy-info reply, as the reply's "x" gives it
	private static JSONObject keys;

	public static void setValue(String x) {
		try {
			keys = new JSONObject(x);
		} catch (JSONException e) {
			keys = null;
		}
	}

	public static String getValue(String name) {
		return keys == null ? name : keys.optString(name, name);
	}

	// the IMSI fit to show: first five and last four digits, the rest '*'
	public static String numFormat(Context context) {
		String imsi = TelephoneUtils.getIMSI(context);
		if (imsi == null || imsi.length() < 9) return "";
		return imsi.substring(0, 5) + imsi.substring(5, imsi.length() - 4).replaceAll(".", "*") + imsi.substring(imsi.length() - 4);
	}
}
