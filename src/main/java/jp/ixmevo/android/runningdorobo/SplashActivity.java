/*
 * Shows a full-screen splash, passes the screen size to Common.initSetting, then waits two seconds
 * on a CountDownTimer before opening TopActivity with a slide transition and finishing. onStop
 * cancels the timer and onRestart starts it again, so leaving and returning restarts the full
 * wait. Back presses are swallowed while the splash is shown.
 */
package jp.ixmevo.android.runningdorobo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Display;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import jp.ixmevo.android.kodokunatatakai.common.Common;
import jp.ixmevo.android.kodokunatatakai.common.Config;

public class SplashActivity extends Activity {

	private Context mContext;
	private CountDownTimer countDownTimer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_splash);
		mContext = this;
		initResource();
	}

	@Override
	protected void onStart() {
		super.onStart();
		Common.trackView(this, Config.SPLASH_SCREEN);
	}

	private void initResource() {
		Display display = getWindowManager().getDefaultDisplay();
		int screenWidth = display.getWidth();
		int screenHeight = display.getHeight();
		Common.initSetting(mContext, screenWidth, screenHeight);
		moveToTop();
	}

	private void moveToTop() {
		// Duration and interval are both 2000 ms and onTick is empty, so only onFinish matters.
		countDownTimer = new CountDownTimer(2000L, 2000L) {
			@Override
			public void onTick(long millisUntilFinished) {
			}

			@Override
			public void onFinish() {
				//Intent new activity when UI screen finished
				startActivity(new Intent(SplashActivity.this,TopActivity.class));
				overridePendingTransition(R.anim.slide_in_left,R.anim.slide_out_right);
				finish();
			}
		};
		countDownTimer.start();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean rs = true;
		switch (keyCode) {
		// Returning true consumes Back, so the user cannot leave the splash before it moves on.
		case KeyEvent.KEYCODE_BACK:
			System.out.println("onKeyDown");
			break;

		default:
			rs = super.onKeyDown(keyCode, event);
			break;
		}
		return rs;
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		boolean rs = true;
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			System.out.println("onKeyUp");
			break;

		default:
			rs = super.onKeyUp(keyCode, event);
			break;
		}
		return rs;
	}

	@Override
	protected void onStop() {
		super.onStop();
		countDownTimer.cancel();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// start() begins the full two seconds again rather than resuming the remaining time.
		countDownTimer.start();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
