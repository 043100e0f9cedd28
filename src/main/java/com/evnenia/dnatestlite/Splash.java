package com.evnenia.dnatestlite;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.widget.RelativeLayout;

import java.io.IOException;
import java.io.InputStream;

public class Splash extends Activity {
	
	RelativeLayout root;
	
	private Bitmap background;
	private BitmapDrawable bg;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);
		root=findViewById(R.id.reltve);
		
		
		InputStream is = getResources().openRawResource(R.drawable.splsh1);
		background = BitmapFactory.decodeStream(is);
		try {
			is.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		bg = new BitmapDrawable( background);
		root.setBackgroundDrawable(bg);
	
	// Waits 2000 ms off the main thread. The finally block makes sure the move to CheckGender
	// happens even if the sleep is interrupted, unless the user has left the splash with Back.
	Thread timer = new Thread(){  
		public void run(){
			try {
				sleep(2000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			finally{
				if(!isFinishing())
					startActivity(new Intent(Splash.this, CheckGender.class));
				// Removes the splash so Back does not return to it.
				finish();
			}
		}
	};
	timer.start();
		
	}
	
	

}
