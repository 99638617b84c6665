// Stand-in for the Asta icon ad loader: logs each call, loads no ads.
package jp.maru.mrd;

import android.content.Context;
import android.util.Log;

public class IconLoader<T> {
	public IconLoader(String publisherId, Context context) {
		Log.i("IconLoader", "IconLoader " + publisherId);
	}

	public void setRefreshInterval(int seconds) {
		Log.i("IconLoader", "setRefreshInterval " + seconds);
	}

	public void startLoading() {
		Log.i("IconLoader", "startLoading");
	}

	public void stopLoading() {
		Log.i("IconLoader", "stopLoading");
	}
}
