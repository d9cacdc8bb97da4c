package com.tencent.tmgp.bjsj2;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Opening page that FirstPage opens instead of GameActivity before the first game start. No
 * opening video ships, so it goes straight on to the game.
 */
public class VideoActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Finishing the activity keeps Back in the game from returning to this blank page.
		startActivity(new Intent(this, GameActivity.class));
		this.finish();
	}
}
