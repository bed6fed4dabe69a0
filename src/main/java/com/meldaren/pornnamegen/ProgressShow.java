/*
 * Shows a random loading fact and closes itself after three seconds. onCreate fills the text view
 * through SomethingFunny and schedules a one-shot Timer task that finishes the activity after
 * progressDelay ms, with the appear animation used for the opening transition.
 */
package com.meldaren.pornnamegen;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.widget.TextView;

import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class ProgressShow extends Activity {

	private long progressDelay = 3000;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		overridePendingTransition(R.anim.appear, R.anim.appear);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_progress_show);

		((TextView) findViewById(R.id.randomTextSnip)).setText(SomethingFunny());

		Timer timer = new Timer();
		TimerTask task = new TimerTask() {
			@Override
			public void run() {
				// Runs on the Timer's thread, not the UI thread; cancelling the timer ends that thread.
				finish();
				timer.cancel();
			}
		};
		timer.schedule(task, progressDelay);
	}

	private String SomethingFunny() {
		Resources res = getResources();
		Random r = new Random();
		String[] loadingFacts = res.getStringArray(R.array.loadingFacts);
		int fItem = r.nextInt(loadingFacts.length);
		return loadingFacts[fItem];
	}
}
