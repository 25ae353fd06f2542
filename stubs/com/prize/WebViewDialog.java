// Stand-in for the helper library's web page dialog: a Dialog holding a WebView on the url.
package com.prize;

import android.app.Dialog;
import android.content.Context;
import android.webkit.WebView;

public class WebViewDialog extends Dialog {

	public WebViewDialog(Context context, String url) {
		super(context);
		WebView web = new WebView(context);
		web.loadUrl(url);
		setContentView(web);
	}
}
