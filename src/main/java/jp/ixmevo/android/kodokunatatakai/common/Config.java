/*
 * Holds constants and static state shared across the app's screens: screen metrics, result
 * thresholds, analytics names, share and store links, and the preferences and ad objects filled in
 * by Common.
 */
package jp.ixmevo.android.kodokunatatakai.common;

import android.content.SharedPreferences;
import android.graphics.Typeface;

import bead.Bead;

public class Config {
	// this device's screen and ad heights in pixels, set by Common.initSetting
	public static int SCREEN_WIDTH, SCREEN_HEIGHT;
	public static int ADV_ICON_HEIGHT, ADV_NORMAL_HEIGHT;

	// distances in metres from which each result level is shown
	public static final int LEVEL_1 = 2000;
	public static final int LEVEL_2 = 1000;
	public static final int LEVEL_3 = 500;
	public static final int LEVEL_4 = 200;

	// analytics screens and events
	public static final String SPLASH_SCREEN = "Splash";
	public static final String RESULT_SCREEN = "Result";
	public static final String GA_RESULT_TOP_BTN = "ResultTopButton";
	public static final String GA_RESULT_REPLAY_BTN = "ResultReplayButton";
	public static final String GA_RESULT_TWITTER_BTN = "ResultTwitterButton";
	public static final String GA_RESULT_VFA_BTN = "ResultVfaButton";
	public static final String GA_ADS_GAME_FEAT = "AdsGameFeat";
	public static final String GA_ADS_ASTA = "AdsAsta";
	public static final String GA_ADS_APPBANK = "AdsAppBank";

	/**
	 * Added after a '#' at the end of the shared score text.
	 */
	public static final String HASHTAG = "rungame";
	/**
	 * The %s slot takes the referrer, so the value must pass through String.format before use.
	 */
	public static final String STORE_URL = "https://play.google.com/store/apps/details?id=jp.ixmevo.android.runningdorobo&referrer=%s";
	public static final String VFA_URL = "https://play.google.com/store/search?q=ixmevo&c=apps";

	public static Typeface fontRanking;
	/**
	 * Holds the result-interval counter that Common reads and writes.
	 */
	public static SharedPreferences sharedPref;
	public static Bead mBeadOptional;
}
