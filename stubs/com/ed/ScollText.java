// Stand-in for the announcement library: one scrolling (marquee) line over the game view.
package com.ed;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.unity3d.player.UnityPlayer;

public class ScollText {

	private static TextView line;

	public static void showAnmt(final String text) {
		final Activity game = UnityPlayer.currentActivity;
		game.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (line == null || line.getContext() != game) {
					line = new TextView(game);
					line.setSingleLine(true);
					line.setEllipsize(TextUtils.TruncateAt.MARQUEE);
					line.setMarqueeRepeatLimit(-1);
					line.setTextColor(Color.WHITE);
					line.setBackgroundColor(0x99000000);
					game.addContentView(line, new FrameLayout.LayoutParams(-1, -2, Gravity.TOP));
				}
				line.setText(text);
				line.setSelected(true);
			}
		});
	}
}
