/*
 * Robolectric tests of the flow from the title screen through the game to the result screen. They
 * also cover top-five ranking, level images, navigation buttons, sharing and how often ads appear.
 * Each test opens ResultActivity with a score extra, then checks views, the intents it started or
 * the log lines written by the ad and analytics calls.
 */
package jp.ixmevo.android.runningdorobo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import jp.ixmevo.android.kodokunatatakai.common.Common;
import jp.ixmevo.android.kodokunatatakai.common.Config;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ResultActivityTest {

	private final Context app = RuntimeEnvironment.getApplication();

	@Before
	public void startApp() {
		// Lets the app's start-up setup run first, including storing the screen size that
		// SplashActivityTest checks.
		Robolectric.buildActivity(SplashActivity.class).create();
	}

	private ActivityController<ResultActivity> open(int score) {
		Intent i = new Intent(app, ResultActivity.class).putExtra(ResultActivity.FINAL_SCORE, score);
		// setup() drives the activity through create, start and resume, so code run on resume has
		// already happened.
		return Robolectric.buildActivity(ResultActivity.class, i).setup();
	}

	private static Intent click(Activity activity, int id) {
		activity.findViewById(id).performClick();
		// Returns null when the click started no activity.
		return shadowOf(activity).getNextStartedActivity();
	}

	private static boolean logged(String msg) {
		// Logs pile up during a test, so earlier screens' calls count too.
		return ShadowLog.getLogs().stream().anyMatch(l -> l.msg.startsWith(msg));
	}

	@Test
	public void topScreenStartsGameWhoseGameOverShowsResult() {
		// Follows the real chain: each screen is built from the intent the previous one started.
		Intent game = click(Robolectric.buildActivity(TopActivity.class).setup().get(), R.id.btnStart);
		UnityActivity unity = Robolectric.buildActivity(UnityActivity.class, game).setup().get();
		unity.showResult(120);
		ResultActivity result = Robolectric.buildActivity(ResultActivity.class,
				shadowOf(unity).getNextStartedActivity()).setup().get();
		assertEquals("120 m", ((TextView) result.findViewById(R.id.tvScore)).getText().toString());
		// the first finished run ranks in the empty top five
		assertEquals(View.VISIBLE, result.findViewById(R.id.image_rankin).getVisibility());
		assertFalse(unity.isFinishing());
	}

	@Test
	public void scoreRanksOnlyAboveTheLastOfTheTopFive() {
		// Seeds a full top five so the test can check both a score that ranks and one that
		// doesn't.
		Common.writeFileToInternal(app, "highScore.dat", new int[] {500, 400, 300, 200, 100});
		assertEquals(View.VISIBLE, open(350).get().findViewById(R.id.image_rankin).getVisibility());
		int[] top = {500, 400, 350, 300, 200};
		assertArrayEquals(top, (int[]) Common.getObjFromInternalFile(app, "highScore.dat"));
		// After 350 goes in, 200 ties the last entry and doesn't rank, so the file stays
		// unchanged.
		assertEquals(View.INVISIBLE, open(200).get().findViewById(R.id.image_rankin).getVisibility());
		assertArrayEquals(top, (int[]) Common.getObjFromInternalFile(app, "highScore.dat"));
	}

	@Test
	public void levelImageFollowsDistance() {
		// Each pair gives a distance and its expected background; LEVEL_4 - 1 = 199 checks the
		// band below the lowest threshold.
		int[][] cases = {{Config.LEVEL_1, R.drawable.result_best_best}, {Config.LEVEL_2, R.drawable.result_best},
				{Config.LEVEL_3, R.drawable.result_good}, {Config.LEVEL_4, R.drawable.result_normal},
				{Config.LEVEL_4 - 1, R.drawable.result_bad}};
		for (int[] c : cases) {
			View level = open(c[0]).get().findViewById(R.id.imageView1);
			assertEquals(c[1], shadowOf(level.getBackground()).getCreatedFromResId());
		}
	}

	@Test
	public void topAndBackOpenTopScreenAndRestartGoesBack() {
		ResultActivity result = open(10).get();
		Intent top = click(result, R.id.btnGoTop);
		assertEquals(TopActivity.class.getName(), top.getComponent().getClassName());
		// CLEAR_TOP returns to the title screen already in the stack instead of stacking a new
		// one.
		assertTrue((top.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
		assertTrue(result.isFinishing());

		result = open(10).get();
		assertTrue(result.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		// filterHashCode compares action, data, component and categories, so back opens the same
		// screen as the top button.
		assertEquals(top.filterHashCode(), shadowOf(result).getNextStartedActivity().filterHashCode());
		assertTrue(result.isFinishing());

		result = open(10).get();
		// Restart starts nothing; finishing reveals the game screen underneath.
		assertNull(click(result, R.id.btnRestart));
		assertTrue(result.isFinishing());
	}

	@Test
	public void vfaOpensMoreGamesPage() {
		Intent web = click(open(10).get(), R.id.btnVfaGame);
		WebviewActivity page = Robolectric.buildActivity(WebviewActivity.class, web).setup().get();
		assertEquals(Config.VFA_URL, shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
	}

	@Test
	public void twitterAndLineShareScoreAndHashtag() {
		ResultActivity result = open(120).get();
		for (int id : new int[] {R.id.btnTwitter, R.id.btnLine}) {
			Intent share = click(result, id);
			assertEquals(Intent.ACTION_VIEW, share.getAction());
			// getQuery returns the decoded text, so the encoded score and hashtag can be matched
			// directly.
			assertTrue(share.getData().getQuery().contains("120 m 進みました #" + Config.HASHTAG));
		}
	}

	@Test
	public void everyThirdResultShowsOneInterstitialAndIconsFollowResume() {
		// The first two results only increase the counter, so no interstitial appears even after
		// three seconds, while icon loading has started.
		open(10);
		open(10);
		ShadowLooper.idleMainLooper(3000, TimeUnit.MILLISECONDS);
		assertFalse(logged("showDialog") || logged("showAd"));
		assertTrue(logged("startLoading"));

		ActivityController<ResultActivity> third = open(10);
		ShadowLooper.idleMainLooper(3000, TimeUnit.MILLISECONDS);
		// The third result shows one interstitial and resets the counter to 0.
		assertTrue(logged("showDialog") || logged("showAd"));
		assertEquals(0, Common.getResultInterval());
		assertFalse(logged("stopLoading"));
		// Icon loading stops only when the screen pauses, not when the interstitial shows.
		third.pause();
		assertTrue(logged("stopLoading"));
	}
}
