// Stand-in for the Aid interstitial SDK: logs each call, shows no ads.
package jp.live_aid.aid;

import android.app.Activity;
import android.util.Log;

public class AdController {
	public enum DialogType { ON_DEMAND }

	public AdController(String mediaCode, Activity activity) {
		Log.i("AdController", "AdController " + mediaCode);
	}

	public void showDialog(DialogType type) {
		Log.i("AdController", "showDialog " + type);
	}

	public void startPreloading() {
		Log.i("AdController", "startPreloading");
	}

	public void stopPreloading() {
		Log.i("AdController", "stopPreloading");
	}
}
