package jp.ixmevo.android.runningdorobo;

import android.content.Intent;

import com.unity3d.player.UnityPlayerActivity;

public class UnityActivity extends UnityPlayerActivity {

	/**
	 * Called by the game's scripts at game over with the distance run
	 */
	public void showResult(int score) {
		Intent i = new Intent(this, ResultActivity.class);
		i.putExtra(ResultActivity.FINAL_SCORE, score);
		startActivity(i);
	}
}
