// Stand-in for the Bead optional ad SDK: logs the call, shows no ads.
package bead;

import android.app.Activity;
import android.util.Log;

public class Bead {
	public void showAd(Activity activity) {
		Log.i("Bead", "showAd " + activity.getClass().getSimpleName());
	}
}
