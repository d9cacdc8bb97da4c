/*
 * Splash screen: onCreate shows a fullscreen layout with viewFlipper_qq visible and the other two
 * flippers hidden, or forwards straight to GameActivity when GameActivity.INSTANCE already exists.
 * While the page is resumed, a main-thread Handler crossfades to viewFlipper_cw after 2 seconds
 * and opens the game after 4 seconds. onStop removes both callbacks and onResume posts them again
 * from the start. setAlarmClock schedules a one-shot reminder broadcast guarded by its own
 * preference flag.
 */
package com.tencent.tmgp.bjsj2;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.widget.ViewFlipper;

import com.solbelor.bjsj2.R;
import com.solbelor.glengine3d.debug.Debug;
import com.evrario.gnz.game.App;
import com.evrario.gnz.util.DefaultPreferenceUtil;

import java.sql.Date;

public class FirstPage extends Activity {

	private final String OPENING_ANIMATION = "openingAnimation";
	private boolean _hadPlay = false;
	
	private final String NextDayClock = "nextdayclock";
	private final String PerDayAmClock = "perdayamclock";
	private final String PerDayPmClock = "perdaypmclock";
	private final String Activities = "activities";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// requestWindowFeature must come before setContentView, which would otherwise make it
		// throw.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow()
				.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
						WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(R.layout.first_page);
		
		ViewFlipper cwView = (ViewFlipper) findViewById(R.id.viewFlipper_cw);
		cwView.setVisibility(View.INVISIBLE);

		ViewFlipper qqView = (ViewFlipper) findViewById(R.id.viewFlipper_qq);

		ViewFlipper egameView = (ViewFlipper) findViewById(R.id.viewFlipper_egame);
		egameView.setVisibility(View.INVISIBLE);
		
		Debug.print("firstpage onCreate");
		
		// When the game activity is already alive, the splash is skipped and finished so it does
		// not stay on the back stack.
		if (GameActivity.INSTANCE != null) {
			startActivity(new Intent(FirstPage.this, GameActivity.class));
			this.finish();
		}
	}
	
	public void setAlarmClock() {
		// The flag defaults to true and is set false before scheduling, so this alarm is set at
		// most once until preferences are cleared; it uses the key "nextdayclock", not the
		// receivers' "isNextDayClockRun".
		boolean isNextDayClock = DefaultPreferenceUtil.getBoolean(this, NextDayClock, true);
		if (isNextDayClock) {
			Log.e("XXXXXXX","SSSSSSS");
			DefaultPreferenceUtil.setBoolean(this, NextDayClock, false);
			
			Date date = new Date(0);
			date.setTime(System.currentTimeMillis() + 2000);
			
			AlarmManager alarm = (AlarmManager) this.getSystemService(Context.ALARM_SERVICE);
			

			// Implicit broadcast identified only by its action; the PendingIntent uses request
			// code 0 and the alarm fires at the current time.
			Intent intent = new Intent("Notifications");
			intent.putExtra("msg", "NextDayClock");
			PendingIntent contentIntent = PendingIntent.getBroadcast(this, 0, intent, 0);
			alarm.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(), contentIntent);
		}
	}

	public void startToGameActivity() {

		_hadPlay = DefaultPreferenceUtil.getBoolean(this, OPENING_ANIMATION,
				false);
		
		_hadPlay = true;

		Intent intent;
		if (_hadPlay) {
			App._startTime = System.currentTimeMillis();
			intent = new Intent(FirstPage.this, GameActivity.class);
		} else {
			DefaultPreferenceUtil.setBoolean(this, OPENING_ANIMATION, true);
			intent = new Intent(this, VideoActivity.class);
		}
		startActivity(intent);
		// 第一个参数是进场的响应动画，第二个是出场的响应动画
		overridePendingTransition(R.anim.fadein,
				R.anim.fadeout);
		// overridePendingTransition must directly follow startActivity to apply to it, and
		// finishing afterwards removes the splash from the back stack so Back does not return
		// here.
		this.finish();
	}

	@Override
	public void onResume() {
		super.onResume();
		setHandle();
	}

	@Override
	public void onStop() {
		removeCallBacks();
		super.onStop();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		Debug.print("firstpage onNewIntent");
	}

	private FirstPageRunnable _runnable = new FirstPageRunnable();
	private FirstPageRunnable2 _runnable2 = new FirstPageRunnable2();
	private FirstPageRunnable3 _runnable3 = new FirstPageRunnable3();
	private Handler _handler = new Handler();

	/**
	 * Both delays count from each onResume, so returning to the page restarts the 2 s crossfade
	 * and the 4 s launch from zero.
	 */
	private void setHandle() {
		_handler.postDelayed(_runnable2, 2000);
		_handler.postDelayed(_runnable, 4000);
	}

	/**
	 * Removing both on stop means a page that went to the background does not launch the game from
	 * a leftover callback.
	 */
	private void removeCallBacks() {
		_handler.removeCallbacks(_runnable);
		_handler.removeCallbacks(_runnable2);
	}

	/**
	 * Posted 4 seconds after onResume; it calls startToGameActivity unless _killed is set.
	 */
	private class FirstPageRunnable implements Runnable {
		private boolean _killed = false;

		@Override
		public void run() {
			if (!_killed) {
				startToGameActivity();
			}
		}
	}

	private class FirstPageRunnable2 implements Runnable {
		@Override
		public void run() {
			// Two 1-second fades run together: viewFlipper_cw fades in and becomes visible while
			// viewFlipper_qq fades out and becomes invisible.
			AlphaAnimation animationClose = new AlphaAnimation(1, 0);
			AlphaAnimation animationOpen = new AlphaAnimation(0, 1);
			animationClose.setDuration(1000);
			animationOpen.setDuration(1000);

			ViewFlipper cwView = (ViewFlipper) findViewById(R.id.viewFlipper_cw);
			cwView.setAnimation(animationOpen);
			animationOpen.startNow();
			cwView.setVisibility(View.VISIBLE);

			ViewFlipper qqView = (ViewFlipper) findViewById(R.id.viewFlipper_qq);
			qqView.setAnimation(animationClose);
			animationClose.startNow();
			qqView.setVisibility(View.INVISIBLE);
		}
	}
	
	private class FirstPageRunnable3 implements Runnable {
		@Override
		public void run() {
			AlphaAnimation animationClose = new AlphaAnimation(1, 0);
			AlphaAnimation animationOpen = new AlphaAnimation(0, 1);
			animationClose.setDuration(1000);
			animationOpen.setDuration(1000);

			ViewFlipper cwView = (ViewFlipper) findViewById(R.id.viewFlipper_cw);
			cwView.setAnimation(animationOpen);
			animationOpen.startNow();
			cwView.setVisibility(View.VISIBLE);

			ViewFlipper qqView = (ViewFlipper) findViewById(R.id.viewFlipper_qq);
			qqView.setAnimation(animationClose);
			animationClose.startNow();
			qqView.setVisibility(View.INVISIBLE);
		}
	}
}
