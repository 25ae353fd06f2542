package com.solnebex.seh;

import android.app.Application;

public class MainApplication extends Application {

	// the China Mobile billing is ready once the application is up
	public static boolean cmInit = false;

	@Override
	public void onCreate() {
		super.onCreate();
		cmInit = true;
	}
}
