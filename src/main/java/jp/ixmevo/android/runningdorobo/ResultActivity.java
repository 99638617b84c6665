/*
 * Runs the result screen shown after a run ends. onCreate picks a layout by screen height, then
 * calls initResource, which adds the rotating banner, wires the buttons and icon-ad bar, and reads
 * the score from the intent's FINAL_SCORE extra to set the level badge and rank-in image. The
 * onCreate order matters because onResume and onPause use the banner, icon loader, connection
 * detector and ad controller created there. showAdv sometimes shows an interstitial ad. The
 * buttons go to the top screen, replay, open other games, or share the score.
 */
package jp.ixmevo.android.runningdorobo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Locale;
import java.util.Random;

import jp.basicinc.gamefeat.android.sdk.controller.GameFeatAppController;
import jp.live_aid.aid.AdController;
import jp.maru.mrd.IconCell;
import jp.maru.mrd.IconLoader;
import jp.tjkapp.adfurikunsdk.AdfurikunLayout;
import jp.ixmevo.android.kodokunatatakai.common.Common;
import jp.ixmevo.android.kodokunatatakai.common.Config;
import jp.ixmevo.android.kodokunatatakai.common.ConnectionDetector;
import jp.ixmevo.android.kodokunatatakai.common.ImageSize;

public class ResultActivity extends Activity implements View.OnClickListener{

	protected RelativeLayout parent;
	protected Context mContext;
	private ImageView rankinImage;
	private Button btnLine;
	private ImageView img_animate_feat;

	private Button vfaGame;
	private Button top;
	private Button restart;
	private Button twitter;
	private Button gameFeatSdk;
	protected LinearLayout vGrpAdv;
	private TextView scoreGain;
	private ImageView levelGain;

	int score;
	private AdfurikunLayout adfurikunView;
	private ConnectionDetector cd;

	private boolean isShownNormalAds = true;

	/**
	 * Tag built from this class's package name.
	 */
	private final String _LOG_TAG = this.getClass().getPackage().getName();

	int screenWidth,screenHeight;
	/**
	 * Screen size divided by the ImageSize reference size.
	 */
	float ratioX,ratioY;
	// for icon ad
	private IconLoader<Integer> iconLoader;
	/**
	 * intent name
	 */
	public static String FINAL_SCORE = "final_score";

	private AdController mAidAdController;
	/**
	 * Holds the delayed ad-dialog task so onDestroy can cancel it.
	 */
	private final Handler handler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		screenHeight = metrics.heightPixels;
		screenWidth = metrics.widthPixels;
		ratioX = (float)screenWidth/ImageSize.SCREEN_WIDTH;
		ratioY = (float)screenHeight/ImageSize.SCREEN_HEIGHT;
		// Screens at least 720 px tall get the larger layout; all others get the 480 layout.
		if(screenHeight >= 720){
			setContentView(R.layout.activity_result_720);
		}else{
			setContentView(R.layout.activity_result_480);
		}
		mContext = this;

		img_animate_feat = findViewById(R.id.img_animate_feat);
		img_animate_feat.setBackgroundResource(R.drawable.animate_feat_top);
		final AnimationDrawable featAnimate = (AnimationDrawable) img_animate_feat.getBackground();
		// An AnimationDrawable cannot start before its view is attached to a window, so start() is
		// posted to run after layout.
		img_animate_feat.post(new Runnable() {
		    public void run() {
		    	featAnimate.start();
		    }
		});

		// Order matters: initResource assigns Config.sharedPref, which the result-interval calls
		// in showAdv rely on, and initAid must run before showAdv's delayed dialog uses
		// mAidAdController.
		initResource();
		initBead();
		initAid();
		showAdv();
	}

	private void initBead() {
		// The shared Bead object is created only once, and showAdv depends on it existing.
		if (Config.mBeadOptional == null) {
			Common.initBead(this);
		}
	}

	/**
	 * Restart, common, twitter button
	 */
	protected void initContentLayout()
	{
		btnLine = findViewById(R.id.btnLine);
		gameFeatSdk = findViewById(R.id.btnGameFeatSdk);
		vfaGame = findViewById(R.id.btnVfaGame);
		top = findViewById(R.id.btnGoTop);
		restart = findViewById(R.id.btnRestart);
		twitter = findViewById(R.id.btnTwitter);

		// Keeps these three buttons above any views drawn later in the same parent.
		restart.bringToFront();
		top.bringToFront();
		twitter.bringToFront();

		levelGain = findViewById(R.id.imageView1);
		scoreGain = findViewById(R.id.tvScore);
		scoreGain.setTypeface(Config.fontRanking);
		gameFeatSdk.setOnClickListener(this);
		vfaGame.setOnClickListener(this);
		top.setOnClickListener(this);
		restart.setOnClickListener(this);
		twitter.setOnClickListener(this);
		btnLine.setOnClickListener(this);

		rankinImage = findViewById(R.id.image_rankin);
	}

	private void initAid() {
		if (mAidAdController == null) {
			mAidAdController = new AdController("YOUR_AID_MEDIA_CODE", this);
		}
	}

	private void showAdv() {
		Common.saveResultInterval();

		// A full-screen ad appears only once the stored interval reaches 3; the interval is reset
		// afterwards, whichever ad was chosen.
		if (Common.getResultInterval() >= 3) {
			Random random = new Random();
			int value = random.nextInt(100);
			Log.i("result_interval showAdv", "" + value);
			// nextInt(100) gives 0–99, and value / 10 is 0–9, so 0–7 (values 0–79, 80%) picks the
			// Aid dialog and 8–9 (values 80–99, 20%) picks Bead. For example, 79 / 10 = 7 picks
			// Aid and 80 / 10 = 8 picks Bead.
			if ((value / 10) <= 7) {
				Log.i("result_interval showAdv", "Aid adv show");
				// The dialog is delayed 3 seconds so the result is seen first.
				handler.postDelayed(new Runnable() {
					public void run() {
						// Show Ad
						mAidAdController.showDialog(AdController.DialogType.ON_DEMAND);
					}
				}, 3000L);
			} else {
				Log.i("result_interval showAdv", "Bead adv show");
				Config.mBeadOptional.showAd(this);
			}
			Common.resetResultInterval();
		}
	}

	@Override
	protected void onDestroy() {
		// Cancels the pending ad dialog so it cannot run after the activity is gone.
		handler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}

	@Override
	protected void onStart() {
		super.onStart();
		Common.trackView(this, Config.RESULT_SCREEN);
	}

	/**
	 * Start main screen
	 */
	public void startTopActivity() {
		Log.d("+++SonNT======", "startTopActivity ");
		Intent i = new Intent(getApplicationContext(), TopActivity.class);

		// If a TopActivity already exists in the task, the activities above it are cleared instead
		// of stacking a new one.
		i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(i);
		finish();
	}

	/**
	 * Start game activity
	 */
	public void startGameActivity() {
		Log.d("+++SonNT======", "startGameActivity ");
		Intent i = new Intent(getApplicationContext(), UnityActivity.class);
		startActivity(i);
		finish();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		boolean bRet = true;
		switch (keyCode)
	    {
			// if the phone's back was pressed, return to main menu
	        case KeyEvent.KEYCODE_BACK:
	        	startTopActivity();
	            break;

	        default:
	        	bRet = super.onKeyDown(keyCode, event);
	            break;
	    }
		return bRet;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnGoTop:
			Common.trackEvent(mContext, Config.RESULT_SCREEN, Config.GA_RESULT_TOP_BTN);
			startTopActivity();
			break;
		case R.id.btnGameFeatSdk:
			Common.trackEvent(mContext, Config.RESULT_SCREEN, Config.GA_ADS_GAME_FEAT);
			GameFeatAppController.show(mContext);
			break;
		case R.id.btnVfaGame:
			Common.trackEvent(mContext, Config.RESULT_SCREEN, Config.GA_RESULT_VFA_BTN);
			startActivity(new Intent(mContext, WebviewActivity.class));
			break;
		case R.id.btnRestart:
			Common.trackEvent(mContext, Config.RESULT_SCREEN, Config.GA_RESULT_REPLAY_BTN);
			// Replay only finishes this screen, so the activity below it in the back stack comes
			// to the front again.
			finish();
			break;
		case R.id.btnTwitter:
			Common.trackEvent(mContext, Config.RESULT_SCREEN, Config.GA_RESULT_TWITTER_BTN);
			Common.SNSTwitter(this, getStringToTwitter());
			Log.d("sonnt", getStringToTwitter());
			break;
		case R.id.btnLine:
			// The same share text used for Twitter is URL-encoded into the query string and opened
			// with ACTION_VIEW.
			String url = "http://line.naver.jp/R/msg/text/?" + Uri.encode(getStringToTwitter());
			Log.d("sonnt", url);
			Intent i = new Intent(Intent.ACTION_VIEW);
			i.setData(Uri.parse(url));
			startActivity(i);
			break;
		}
	}

	/**
	 * Build the share message with the score
	 */
	private String getStringToTwitter() {
		String gameTitle = getString(R.string.app_name);
		// Config.STORE_URL is a format string that takes the hashtag. For score 120 the message
		// reads "<app name>で120 m 進みました #<hashtag> <store url>".
		String store_url = String.format(Config.STORE_URL, Config.HASHTAG);
		return String.format("%sで%d m 進みました #%s %s", gameTitle,
				score,Config.HASHTAG, store_url);
	}


	protected void loadContentLayout()
	{
		setUpIconLoader();
		cd = new ConnectionDetector(mContext);
		// vGrpAdv is assigned inside setUpIconLoader, so that call must come first.
		parent.bringChildToFront(vGrpAdv);
	}

	/**
	 * Initialize the icon loader.
	 */
	private void setUpIconLoader() {
		// The null check stops a second call from building a second loader or adding the cells
		// twice.
		if (iconLoader == null) {
			try {
				iconLoader = new IconLoader<Integer>("YOUR_ASTA_PUBLISHER_ID", mContext);
				vGrpAdv = findViewById(R.id.ads);
				RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(Config.SCREEN_WIDTH,Config.ADV_ICON_HEIGHT);
				lp.leftMargin = 0;
				// Places the icon bar ADV_NORMAL_HEIGHT above the bottom of the configured screen
				// height.
				lp.topMargin = Config.SCREEN_HEIGHT - Config.ADV_NORMAL_HEIGHT;
				vGrpAdv.setLayoutParams(lp);
				int count = vGrpAdv.getChildCount();
				for (int i = 0; i < count; i++) {
					View v = vGrpAdv.getChildAt(i);
					// Only IconCell children are registered with the loader; other children of the
					// ads group are left alone.
					if (v instanceof IconCell) {
						IconCell icon = (IconCell) v;
						icon.setTitleColor(Color.WHITE);
						icon.addToIconLoader(iconLoader);
						icon.setOnTouchListener(new View.OnTouchListener() {
							@Override
							public boolean onTouch(View v, MotionEvent event) {
								if (event.getAction() == MotionEvent.ACTION_DOWN) {
									System.out.println("click on icon adv");
									Common.trackEvent(mContext,
											Config.RESULT_SCREEN,
											Config.GA_ADS_ASTA);
								}
								// Returning false leaves the touch unconsumed, so the cell's own
								// click handling still runs after the event is tracked.
								return false;
							}
						});
                    }
                }
                iconLoader.setRefreshInterval(15);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
	}

	@Override
    protected void onResume() {
        super.onResume();
        	// True only when the default locale's three-letter language code is "jpn".
        	isShownNormalAds = Locale.getDefault().getISO3Language().equalsIgnoreCase("jpn");
        // Icon loading and ad preloading start only with a connection. onPause stops them
        // unconditionally.
        if (cd.isConnectingToInternet()) {
			vGrpAdv.setVisibility(View.VISIBLE);
			iconLoader.startLoading();
			mAidAdController.startPreloading();
        }

        adfurikunView.onResume();
    }

	@Override
	public void onPause() {
		mAidAdController.stopPreloading();
		adfurikunView.onPause();
		iconLoader.stopLoading();
		super.onPause();
	}

	/**
	 * Init resource: adv view, normal layout, add common
	 */
	private void initResource() {
		parent = findViewById(R.id.top_layout);
		try {
			adfurikunView = new AdfurikunLayout(this);
			adfurikunView.setAdfurikunAppKey("YOUR_ADFURIKUN_APP_KEY");

			RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
					screenWidth * 800 / ImageSize.SCREEN_WIDTH, screenHeight * 130 / ImageSize.SCREEN_HEIGHT);
			lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
			lp.leftMargin = 0;
			lp.topMargin = 0;
			parent.addView(adfurikunView, lp);
			adfurikunView.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					System.out.println("nEndAdView onClick ");
					Common.trackEvent(mContext, Config.RESULT_SCREEN,
							Config.GA_ADS_APPBANK);
				}
			});
			adfurikunView.startRotateAd();
		} catch (StackOverflowError e) {
			e.printStackTrace();
		}
		// The buttons and views must exist before showScoreAndLevel writes into scoreGain,
		// levelGain and rankinImage.
		initContentLayout();
		loadContentLayout();
		score = getIntent().getIntExtra(FINAL_SCORE, 0);
		showScoreAndLevel(score);
		// resource for result interval
		Config.sharedPref = mContext.getSharedPreferences(
				"result_interval_pref", Context.MODE_PRIVATE);
	}


	/**
	 * Show score after play and level
	 *
	 * @param score
	 */
	private void showScoreAndLevel(int score) {

		postToScoreCenter(score);
		scoreGain.setText(score + " m"); //set score
		//set level
		if (score >= Config.LEVEL_1) {
			levelGain.setBackgroundResource(R.drawable.result_best_best);
		} else if (score >= Config.LEVEL_2) {
			levelGain.setBackgroundResource(R.drawable.result_best);
		} else if (score >= Config.LEVEL_3) {
			levelGain.setBackgroundResource(R.drawable.result_good);
		} else if (score >= Config.LEVEL_4) {
			levelGain.setBackgroundResource(R.drawable.result_normal);
		} else {
			levelGain.setBackgroundResource(R.drawable.result_bad);
		}
	}

	private void postToScoreCenter(int score) {
		// If the score enters the local top five, show the rank-in image, send it and save the high scores
		int[] highScores = (int[])Common.getObjFromInternalFile(mContext, "highScore.dat");
		// The array read from highScore.dat is written back only when the score qualifies, and
		// only then is it sent and the rank-in image shown.
		boolean isTopFive = Common.isHighScore(highScores, score);
		if (isTopFive) {
			rankinImage.setVisibility(View.VISIBLE);
			Common.sendScore(score);
			Common.writeFileToInternal(mContext, "highScore.dat", highScores);
		}
	}
}
