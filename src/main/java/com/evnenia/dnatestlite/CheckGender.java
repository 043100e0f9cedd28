/*
 * Shows a two-button choice screen over a background decoded from a raw resource. Tapping either
 * button marks it selected, clears the other, and then opens MainActivity. The activity stores
 * itself in a static field so that MainActivity's scan timer can finish it later through
 * getInstance.
 */
package com.evnenia.dnatestlite;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.IOException;
import java.io.InputStream;

public class CheckGender extends Activity implements View.OnClickListener{

	Button female,male;
	private static Bitmap background;
	private static BitmapDrawable bg;
	LinearLayout root;
	static CheckGender instance;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_check_gender);
		// Publishes this activity for getInstance. The field holds whichever CheckGender was
		// created last and stays set after that screen is gone.
		instance=this;
		
		root=findViewById(R.id.Rechk);
		
		
		AdView mAdView = findViewById(R.id.adView);
		mAdView.loadAd(new AdRequest.Builder().build());
		
		InputStream is = getResources().openRawResource(R.drawable.checkgender1);
		background = BitmapFactory.decodeStream(is);
		try {
			is.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		bg = new BitmapDrawable( background);
		root.setBackgroundDrawable(bg);
		
		
		
		female=findViewById(R.id.btnfamle);
		male=findViewById(R.id.btnmale);
		
		female.setSelected(false);
		male.setSelected(false);
		
		female.setOnClickListener(this);
		male.setOnClickListener(this);
		
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.btnmale:
			female.setSelected(false);
			male.setSelected(true);
			break;
		case R.id.btnfamle:
			male.setSelected(false);
			female.setSelected(true);
			break;
		}
		// The chosen button is not put in the Intent, so which one was tapped changes only how the
		// buttons look; both lead to the same MainActivity.
		Intent ii=new Intent(this,MainActivity.class);
		ii.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK| 
				Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(ii);
		System.gc();
		
	}
	public static CheckGender getInstance(){
		return instance;
	}
}
