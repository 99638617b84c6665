/*
 * Helpers shared by the game's screens. initSetting stores the screen size and scaled ad heights
 * in Config and creates an empty top-five file. Objects are serialized to app-private files, and
 * the top five is kept in order. The result-interval counter lives in Config.sharedPref, which
 * must be assigned before those methods run.
 */
package jp.ixmevo.android.kodokunatatakai.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;

import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import analytics.Analytics;
import bead.Bead;
import scorecenter.ScoreCenter;

public class Common {

	private static final String RESULT_INTERVAL = "result_interval";

	/**
	 * Store the screen size and ad heights, and an empty top five on the first start
	 */
	public static void initSetting(Context context, int width, int height) {
		Config.SCREEN_WIDTH = width;
		Config.SCREEN_HEIGHT = height;
		// Scales from the 720-pixel design height, multiplying before dividing: a 1080-pixel
		// screen gives 1080*110/720 = 165 and 1080*130/720 = 195.
		Config.ADV_ICON_HEIGHT = height * 110 / ImageSize.SCREEN_HEIGHT;
		Config.ADV_NORMAL_HEIGHT = height * 130 / ImageSize.SCREEN_HEIGHT;
		Config.fontRanking = Typeface.DEFAULT_BOLD;
		// The file is written only when it is missing, so an existing top five survives restarts.
		if (!context.getFileStreamPath("highScore.dat").exists()) {
			writeFileToInternal(context, "highScore.dat", new int[5]);
		}
	}

	public static Object getObjFromInternalFile(Context context, String name) {
		try (ObjectInputStream in = new ObjectInputStream(context.openFileInput(name))) {
			return in.readObject();
		} catch (Exception e) {
			// A missing file, a read error or an unknown class all yield null instead of an
			// exception.
			return null;
		}
	}

	public static void writeFileToInternal(Context context, String name, Object obj) {
		try (ObjectOutputStream out = new ObjectOutputStream(context.openFileOutput(name, Context.MODE_PRIVATE))) {
			out.writeObject(obj);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Put the score into the top five (highest first) if it beats the last entry
	 */
	public static boolean isHighScore(int[] top, int score) {
		// Expects a non-empty array sorted highest first; a score equal to the last entry doesn't
		// rank.
		int i = top.length - 1;
		if (score <= top[i]) {
			return false;
		}
		// With {500,400,300,200,100} and 350, the entries 200 and 300 move down, 100 drops off and
		// 350 lands at index 2.
		for (; i > 0 && score > top[i - 1]; i--) {
			top[i] = top[i - 1];
		}
		top[i] = score;
		return true;
	}

	public static void sendScore(int score) {
		ScoreCenter.sendScore(score);
	}

	public static void saveResultInterval() {
		// Counts up from the stored value (1, 2, 3, …) until resetResultInterval stores 0 again.
		Config.sharedPref.edit().putInt(RESULT_INTERVAL, getResultInterval() + 1).commit();
	}

	public static int getResultInterval() {
		return Config.sharedPref.getInt(RESULT_INTERVAL, 0);
	}

	public static void resetResultInterval() {
		Config.sharedPref.edit().putInt(RESULT_INTERVAL, 0).commit();
	}

	public static void initBead(Activity activity) {
		Config.mBeadOptional = new Bead();
	}

	public static void trackView(Activity activity, String screen) {
		Analytics.trackView(screen);
	}

	public static void trackEvent(Context context, String screen, String event) {
		Analytics.trackEvent(screen, event);
	}

	public static void SNSTwitter(Activity activity, String message) {
		String url = "https://twitter.com/intent/tweet?text=" + Uri.encode(message);
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}
