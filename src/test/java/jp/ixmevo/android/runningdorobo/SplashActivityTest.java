/*
 * A Robolectric test of the splash screen: it stores the screen width, logs its analytics view and
 * ignores back. After two seconds it slides to the title screen and finishes.
 */
package jp.ixmevo.android.runningdorobo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;

import java.util.concurrent.TimeUnit;

import jp.ixmevo.android.kodokunatatakai.common.Config;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

	@Test
	public void storesScreenIgnoresBackAndSlidesToTopAfterTwoSeconds() {
		// Zeroing the width first means the later check proves the splash screen set it.
		Config.SCREEN_WIDTH = 0;
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		assertEquals(splash.getWindowManager().getDefaultDisplay().getWidth(), Config.SCREEN_WIDTH);
		assertTrue(ShadowLog.getLogs().stream().anyMatch(l -> l.msg.equals("trackView " + Config.SPLASH_SCREEN)));
		// Back is consumed, returning true, but doesn't close the splash screen.
		assertTrue(splash.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertFalse(splash.isFinishing());

		// Advancing the main looper two seconds runs the delayed move to the title screen.
		ShadowLooper.idleMainLooper(2000, TimeUnit.MILLISECONDS);
		assertEquals(TopActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
		assertEquals(R.anim.slide_in_left, shadowOf(splash).getPendingTransitionEnterAnimationResourceId());
		assertTrue(splash.isFinishing());
	}
}
