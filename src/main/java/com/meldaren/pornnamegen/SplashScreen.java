/*
 * Shows a logo that fades out, then reveals a glow image, plays a startup sound if sound is
 * enabled, and opens Generate. onStart starts a timer and a background sleep, each of splashDelay.
 * When the sleep ends, a second timer waits half a delay more, then releases the player from
 * onCreate, starts Generate and finishes, about 3000 ms after onStart by default.
 */
package com.meldaren.pornnamegen;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import java.util.Timer;
import java.util.TimerTask;

public class SplashScreen extends Activity {
	/* Duration of wait */
	private long splashDelay = 2000;
	
	private ImageView logoImage;
	private ImageView glowImage;
	private Animation myFadeOutAnimation;
	private Boolean soundPref=true;
	private Activity myHandler;
	
	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle icicle) {
	    super.onCreate(icicle);
	    setContentView(R.layout.activity_splash_screen);
	    logoImage = findViewById(R.id.imgLogo);
	    glowImage = findViewById(R.id.imgLogoGLow);
	    // Stays hidden until the first timer fires and shows it through runOnUiThread.
	    glowImage.setVisibility(View.INVISIBLE);
	    myFadeOutAnimation = AnimationUtils.loadAnimation(this, R.anim.fadeout);
	    
	    SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
	    // A missing prefSoundEnabled key counts as on, so sound plays unless the user turned it
	    // off.
	    soundPref=sharedPref.getBoolean("prefSoundEnabled", true);
	    myHandler = new Activity();
	    mediaPlayer = MediaPlayer.create(this,R.raw.startup_sound);
	}

	private MediaPlayer mediaPlayer;
	@Override
	protected void onStart() {
	    super.onStart();
	    logoImage.startAnimation(myFadeOutAnimation);
	    AsyncTask<Void, Void, Void> splashTask = new AsyncTask<Void, Void, Void>() {
	        @Override
	        protected void onPreExecute() {
	        	// Runs on the Timer's own thread, about splashDelay after onStart, at about the
	        	// same time the background sleep ends.
	        	TimerTask task = new TimerTask() {
					@Override
					public void run() {
						if (soundPref)
							mediaPlayer.start();
						myHandler.runOnUiThread(new Runnable() {
							@Override
							public void run() {
								glowImage.setVisibility(View.VISIBLE);
							}
							});
					}
	            };
				Timer timer = new Timer();
				timer.schedule(task,splashDelay);
	        }
	        @Override
	        protected Void doInBackground(Void... none) {
	        	try {
					Thread.sleep(splashDelay);
				} catch (InterruptedException e) {
					
					e.printStackTrace();
				}
	            return null;
	        }
	        @Override
	        protected void onPostExecute(Void result) {
	            TimerTask task = new TimerTask() {
					@Override
					public void run() {				
						mediaPlayer.release();
						
						Intent mainIntent = new Intent().setClass(SplashScreen.this, Generate.class);
						startActivity(mainIntent);
						finish();
					}
	            };
				Timer timer = new Timer();
				// With the default 2000 ms this fires about 1000 ms after onPostExecute, so the
				// player is released after the sound timer has already fired.
				timer.schedule(task,splashDelay/2);
				
	        }
	    };
	    splashTask.execute((Void[])null);
	}
	
	@Override
	public void onBackPressed() {
	     //this code should do nothing
	}
}
