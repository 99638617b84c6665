// Stand-in for the Adfurikun banner SDK: an empty view that logs each call.
package jp.tjkapp.adfurikunsdk;

import android.content.Context;
import android.util.Log;
import android.view.View;

public class AdfurikunLayout extends View {
	public AdfurikunLayout(Context context) {
		super(context);
	}

	public void setAdfurikunAppKey(String key) {
		Log.i("AdfurikunLayout", "setAdfurikunAppKey " + key);
	}

	public void startRotateAd() {
		Log.i("AdfurikunLayout", "startRotateAd");
	}

	public void onResume() {
		Log.i("AdfurikunLayout", "onResume");
	}

	public void onPause() {
		Log.i("AdfurikunLayout", "onPause");
	}
}
