// Stand-in for the analytics service: logs each screen view and event, sends nothing.
package analytics;

import android.util.Log;

public class Analytics {
	public static void trackView(String screen) {
		Log.i("Analytics", "trackView " + screen);
	}

	public static void trackEvent(String screen, String event) {
		Log.i("Analytics", "trackEvent " + screen + " " + event);
	}
}
