// Stand-in for the Unity engine's UnityPlayer (not rebuilt here): prints what the game would receive.
package com.unity3d.player;

import android.app.Activity;

public class UnityPlayer {

	public static Activity currentActivity;

	public static void UnitySendMessage(String obj, String method, String arg) {
		System.out.println("UnitySendMessage " + obj + "." + method + "(" + arg + ")");
	}
}
