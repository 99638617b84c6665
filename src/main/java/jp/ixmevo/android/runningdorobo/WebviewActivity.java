/*
 * Shows the more-games page full screen in a WebView.
 */
package jp.ixmevo.android.runningdorobo;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;

import jp.ixmevo.android.kodokunatatakai.common.Config;

public class WebviewActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, as window features can't be requested once content
		// exists.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_webview);
		((WebView) findViewById(R.id.webview)).loadUrl(Config.VFA_URL);
	}
}
