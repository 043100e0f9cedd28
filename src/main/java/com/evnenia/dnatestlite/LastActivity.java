/*
 * Shows the result screen: a randomly picked animal picture with its description over a decoded
 * background, plus a Try again control. Try again shows an interstitial ad if one has loaded, or
 * else goes straight back to CheckGender. Closing the ad also goes back to CheckGender, after
 * requesting another ad. Both paths start CheckGender with NEW_TASK and CLEAR_TOP, then finish
 * this activity.
 */
package com.evnenia.dnatestlite;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Random;

public class LastActivity extends Activity{
	
	TextView tryAgain,text;
	/**
	 * Each description is paired with exactly one drawable in the random switch below. Adding an
	 * animal means adding a string here, a case there, and a larger bound.
	 */
	String snake,rat,rabbit,cats,dogs,lion,elephants,cow,wolves,goat,fox;
	private static BitmapDrawable bg;
	private static Bitmap background;
	static Bitmap animalPicture;
	LinearLayout root;
	ImageView img;
	InterstitialAd mInterstitialAd;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_last);
		
		
		root=findViewById(R.id.Rel);
		text=findViewById(R.id.text);
		
		snake="snakes are very perceptive of their environment";
		rat="Rats live and thrive in a wide variety of climates and conditions and are often found in and around homes and other buildings, on farms, and in gardens and open fields";
		rabbit="Rabbits are quiet, but they let you know they’re around,Rabbits can make friends with your other pets";
		cats="Cats are Loving and Caring,Curious, Playful,  adventurous,  funny, smart and intelligent, friendly,  sleepy,happy,cute and adorable";
		dogs="Dogs are Loyalty ,Compassion ,Unconditional love ,Selflessness ,Forgiveness,Non-judgmental";
		lion="Lion Renowned for its majesty and nicknamed \"the king of the jungle,\" the lion possesses both beauty and strength";
		elephants="Elephants exhibit mirror self-recognition, an indication of self-awareness and cognition that has also been demonstrated in some apes and dolphins";
		cow="Cow don't cost extra time and labor,work for you instead of you working for them,are problem-free, and return a profit";
		wolves="Wolves have a variety of expressions and moods that can be defined by subtle body movements like a shift in body weight to more obvious ones such as rolling on their backs on the floor in a submissive position";
		goat="The Goat is an imaginative and creative person with a love for the finer things in life. They are easy going and prefer to live in a relaxed and calm environment";
		fox="Fox Ability to find your way around, to be swift in tricky situations, Physical or mental responsiveness, increased awareness";		
		
		
		// Decodes the background into a static field and wraps it as a drawable. The drawable is
		// built from the decoded bitmap directly, without any density scaling.
		background = BitmapFactory.decodeStream(getResources().openRawResource(R.drawable.last2));
		bg = new BitmapDrawable( background);
		root.setBackgroundDrawable(bg);
		
		
		img=findViewById(R.id.img);
		mInterstitialAd = new InterstitialAd(this);
	      mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
	      // The ad is requested as soon as the activity is created. That gives it time to load
	      // before the user taps Try again.
	      requestNewInterstitial();
	      // This listener fires only when a shown ad is dismissed. It repeats the same navigation
	      // as the else branch of Try again, so any change to the return path must be made in both
	      // places.
	      mInterstitialAd.setAdListener(new AdListener() {
	         @SuppressWarnings("deprecation")
			@Override
	         public void onAdClosed() {
	            requestNewInterstitial();
	            Intent i=new Intent(LastActivity.this,CheckGender.class);
	    		i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK| 
	    				Intent.FLAG_ACTIVITY_CLEAR_TOP);
	    		startActivity(i);
	    		System.gc();
	    		finish();
	         }
	      });
	      
		  // nextInt(11) yields 0 to 10, one case per animal. Adding an animal needs a new case and
		  // a bound of 12. A value with no case leaves animalPicture unchanged.
		  switch(new Random().nextInt(11)){
		  case 0:
			// Example: nextInt returns 0, so the cat1 drawable is decoded and the cats text is
			// shown.
			animalPicture = BitmapFactory.decodeStream(getResources().openRawResource(R.drawable.cat1));
			text.setText(cats);
			break;
		  case 1:
			  animalPicture = BitmapFactory.decodeStream(getResources().openRawResource(R.drawable.dog2));
				text.setText(dogs);
				break;
		  case 2:
				animalPicture = BitmapFactory.decodeStream(getResources().openRawResource(R.drawable.cow2));
				text.setText(cow);
				break;
		  case 3:
				animalPicture = BitmapFactory.decodeStream(getResources().openRawResource(R.drawable.elephant2));
				text.setText(elephants);
				break;
		  case 4:
				animalPicture = BitmapFactory.decodeStream(getResources().openRawResource(R.drawable.fox2));
				text.setText(fox);
				break;
		  case 5:
				animalPicture = BitmapFactory.decodeStream(getResources().openRawResource(R.drawable.goat2));
				text.setText(goat);
				break;
		  case 6:
				animalPicture = BitmapFactory.decodeStream(getResources().openRawResource(R.drawable.lion2));
				text.setText(lion);
				break;
		  case 7:
				animalPicture = BitmapFactory.decodeStream(getResources().openRawResource(R.drawable.snake2));
				text.setText(snake);
				break;
		  case 8:
				animalPicture = BitmapFactory.decodeStream(getResources().openRawResource(R.drawable.rabbit2));
				text.setText(rabbit);
				break;
		  case 9:
				animalPicture = BitmapFactory.decodeStream(getResources().openRawResource(R.drawable.rat2));
				text.setText(rat);
				break;
		  case 10:
				animalPicture = BitmapFactory.decodeStream(getResources().openRawResource(R.drawable.wolf2));
				text.setText(wolves);
				break;
			}
		  
		// animalPicture is static and shared by every instance. It holds whichever bitmap the last onCreate
		// decoded.
		img.setImageBitmap(animalPicture);
		
		tryAgain=findViewById(R.id.tryagain);
		
		tryAgain.setOnClickListener(new View.OnClickListener() {
			
			@SuppressWarnings("deprecation")
			@Override
			public void onClick(View v) {
				// isLoaded is false while the request is still pending or if it failed. In that
				// case the user goes back without seeing an ad.
				if (mInterstitialAd.isLoaded()) {
					mInterstitialAd.show();
				}else {
					Intent i=new Intent(LastActivity.this,CheckGender.class);
					i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK| 
							Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(i);
					System.gc();
					finish();
				}
				
			}
		});
	}
	
	/**
	 * Builds an ad request that names one test device and loads it into mInterstitialAd. It is
	 * called once from onCreate and again each time the ad is closed.
	 */
	private void requestNewInterstitial() {
        mInterstitialAd.loadAd(new AdRequest.Builder()
		.addTestDevice("hiim0on7W7QllDZay8XQixXIFm0=")
				.build());
     }
}
