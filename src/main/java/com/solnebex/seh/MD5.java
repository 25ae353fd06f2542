/*
 * Returns the lowercase hex MD5 of the app's first signing certificate. It gives an empty string
 * when the package has no signatures or when any lookup or digest step throws.
 */
package com.solnebex.seh;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.security.MessageDigest;

public class MD5 {

	// hex MD5 of the app's first signing certificate, "" when there is none
	public static String getSign(Context context) {
		try {
			Signature[] signs = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES).signatures;
			if (signs == null || signs.length == 0) return "";
			StringBuilder hex = new StringBuilder();
			// %02x writes two digits for each byte, so 0x0c gives "0c" and the 16-byte digest
			// always makes 32 characters.
			for (byte b : MessageDigest.getInstance("MD5").digest(signs[0].toByteArray()))
				hex.append(String.format("%02x", b));
			return hex.toString();
		} catch (Exception e) {
			return "";
		}
	}
}
