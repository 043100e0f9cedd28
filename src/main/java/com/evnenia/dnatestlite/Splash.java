package com.evnenia.dnatestlite;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.widget.RelativeLayout;

public class Splash extends Activity {
	
	RelativeLayout re;
	
	private Bitmap background;
	private BitmapDrawable bg;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);
		re=(RelativeLayout)findViewById(R.id.reltve);
		
		
		background = BitmapFactory.decodeStream(getResources().openRawResource(R.drawable.splsh1));
		bg = new BitmapDrawable( background);
		re.setBackgroundDrawable(bg);
	
	// Waits 2000 ms off the main thread. The finally block makes sure the move to CheckGender
	// happens even if the sleep is interrupted.
	Thread timer = new Thread(){  
		public void run(){
			try {
				sleep(2000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			finally{
				Intent i = new Intent(Splash.this, CheckGender.class);
				startActivity(i);
				// Removes the splash so Back does not return to it.
				finish();
			}
		}
	};
	timer.start();
		
	}
	
	

}
