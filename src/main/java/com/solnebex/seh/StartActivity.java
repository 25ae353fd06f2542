/*
 * The launcher activity on top of Unity's player. On creation it initialises PayConfig, then sets
 * isMigu when PayConfig.phoneType is 1, China Mobile in TelephoneUtils' numbering. It passes pause
 * and resume on to PayConfig.
 */
package com.solnebex.seh;

import android.os.Bundle;

import com.unity3d.player.UnityPlayerActivity;

public class StartActivity extends UnityPlayerActivity {

	public static boolean isMigu = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		PayConfig.init(this);
		isMigu = PayConfig.phoneType == 1;
	}

	@Override
	protected void onPause() {
		super.onPause();
		PayConfig.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		PayConfig.onResume(this);
	}
}
