// Stand-in for the online score center: logs the score, sends nothing.
package scorecenter;

import android.util.Log;

public class ScoreCenter {
	public static void sendScore(int score) {
		Log.i("ScoreCenter", "sendScore " + score);
	}
}
