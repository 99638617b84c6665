// Stand-in for the GameFeat offer wall SDK: logs the call, shows no ads.
package jp.basicinc.gamefeat.android.sdk.controller;

import android.content.Context;
import android.util.Log;

public class GameFeatAppController {
	public static void show(Context context) {
		Log.i("GameFeatAppController", "show");
	}
}
