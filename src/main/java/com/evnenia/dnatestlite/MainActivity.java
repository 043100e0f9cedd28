/*
 * Runs a press-and-hold scan on button1. Pressing starts vibration, a sound, and a 4 s timer that
 * adds a YourView scan line and shows progress text; releasing cancels all of that. When the first
 * timer ends, it finishes CheckGender, removes the line, and starts a 5.5 s timer. That timer
 * marks the scan done, shows analyzing text, and then opens LastActivity and finishes this screen.
 * The touch listener and both timers share the lineAdded and scanDone fields.
 */
package com.evnenia.dnatestlite;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.IOException;
import java.io.InputStream;

public class MainActivity extends Activity{
	private Button button1;
	static Bitmap background;
	static BitmapDrawable bg;
	TextView tv;
	MediaPlayer song;
	Vibrator vibrator;
	CountDownTimer timer;
	LinearLayout root;
	 /**
	  * lineAdded makes sure the scan line view is added only once per press. ACTION_UP resets it to 0.
	  */
	 int lineAdded = 0; 
	 /**
	  * Set to 1 on the first tick of the second timer. After that, ACTION_DOWN does nothing, so a
	  * new press cannot start another scan.
	  */
	 int scanDone = 0;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		root = findViewById(R.id.linearLayout1);
		button1 = findViewById(R.id.button1);
	    tv=findViewById(R.id.scan);
	   
	    AdView mAdView = findViewById(R.id.adView);
	    mAdView.loadAd(new AdRequest.Builder().build());
	
		final RelativeLayout scanArea=findViewById(R.id.Re);

		InputStream is = getResources().openRawResource(R.drawable.main);
		background = BitmapFactory.decodeStream(is);
		try {
			is.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		bg = new BitmapDrawable( background);
		root.setBackgroundDrawable(bg);
	
		// Selected means idle; the button is unselected while a scan is running.
		button1.setSelected(true);
		button1.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// A new YourView is built on every touch event. The timer captures only the one
				// created during ACTION_DOWN, and that is the one it adds.
				final YourView yourView = new YourView(getBaseContext());
				 switch (event.getAction()) {
		        case MotionEvent.ACTION_DOWN: 
		        	if(scanDone==0){
		           
		           vibrator= (Vibrator) getSystemService(VIBRATOR_SERVICE); 
		           // The 6000 ms vibration outlasts the 4 s first timer. It is stopped either on
		           // release or on the first tick of the second timer.
		           vibrator.vibrate(6000);
		           button1.setSelected(false);
		           song=MediaPlayer.create(MainActivity.this,R.raw.sound);
		   		   song.start();
		            
		   		   
                // scanning phase: shows the moving line and counts up to 75%
                timer=new CountDownTimer(4*1000,1000){
                	public void onTick(long millisUntilFinished) {
                		
						RelativeLayout.LayoutParams params = new
								RelativeLayout.LayoutParams(
								RelativeLayout.LayoutParams.WRAP_CONTENT,
								RelativeLayout.LayoutParams.WRAP_CONTENT);
						
						
						if(lineAdded == 0)
						{
								scanArea.addView(yourView, params);
								lineAdded =1;
						}
						
						// With a 4000 ms timer ticking every 1000 ms, the first tick arrives just
						// under 4000 (e.g. 3998 / 1000 = 3, showing 25%). The later ticks give 2
						// and 1, showing 50% and 75%.
						if((millisUntilFinished/1000) == 3){
							tv.setText("scanning 25%");
						}
						if((millisUntilFinished/1000) == 2){
							tv.setText("scanning 50%");
						}
						if((millisUntilFinished/1000) == 1){
							tv.setText("scanning 75%");
						}
						
					
						
            		}
                	public void onFinish() {
                		// getInstance is null when this process never created CheckGender, e.g.
                		// after a restore straight into this screen.
                		if(CheckGender.getInstance() != null)
                			CheckGender.getInstance().finish();
						scanArea.removeAllViews();
						
						
						// analyzing phase, then show the result screen
						new CountDownTimer(5500,1000){
							
		                	public void onTick(long millisUntilFinished) {
		                		
		                		// The first tick of the 5500 ms timer is around 5499, which gives
		                		// 5: this ends the sound and vibration and marks the scan done.
		                		// The following ticks give 4 down to 1 for the analyzing steps.
		                		if((millisUntilFinished/1000) == 5){
		                			song.release();
		                			vibrator.cancel();
		                	        tv.setText("scanning 100%");
		                	        button1.setSelected(true);
		                	        scanDone=1;
		                		}
		                		
		                		
		                		if((millisUntilFinished/1000) == 4){
		                            tv.setText("Analyzing 25%");
		                		}
		                		if((millisUntilFinished/1000) == 3){
		                            tv.setText("Analyzing 50%");
		                		}
		                		if((millisUntilFinished/1000) == 2){
		                            tv.setText("Analyzing 75%");
		                		}
		                		if((millisUntilFinished/1000) == 1){
		                            tv.setText("Analyzing 100%");
		                		}
		                		
		                		
		                	}
		                	public void onFinish() {
		                		
		                		Intent i=new Intent(MainActivity.this,LastActivity.class);
		                		// Because this activity calls finish() right after, Back from the
		                		// result screen does not return here.
		                		i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		                		startActivity(i);
		                		finish();
		                		
		                		
							}
		                	
		            		}.start();
						
						
            		}
        		
                }.start();	   
		        	}
		            break;
		        // Lifting the finger, or a cancelled gesture, cancels the scan and clears the text.
		        // It relies on timer, vibrator and song having been set by an earlier ACTION_DOWN.
		        case MotionEvent.ACTION_UP:
		        case MotionEvent.ACTION_CANCEL:
		        	lineAdded = 0; 
		        	button1.setSelected(true);
		            // timer refers only to the first countdown. The second countdown is never
		            // stored, so releasing after the 4 s mark cannot stop the move to
		            // LastActivity.
		            timer.cancel();
		            tv.setText("");
		            vibrator.cancel();
		            song.release();
		            scanArea.removeAllViews();
		            break;
		        default:
		            // Other actions, such as moves, are not consumed.
		            return false;
		        }
				// Returning true for ACTION_DOWN makes Android deliver the later ACTION_UP and
				// ACTION_CANCEL events to this listener.
				return true;
			}
		
		});
		
	}
	
	
}
