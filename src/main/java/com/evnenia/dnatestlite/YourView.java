package com.evnenia.dnatestlite;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.view.View;

public class YourView extends View{

	
	public YourView(Context context) {
	 super(context);
    }
	
	float chnging=0,chnfingbtom;
	Bitmap pic;
	Bitmap gball=BitmapFactory.decodeResource(getResources(),R.drawable.neonline1);
	 @Override
	 protected void onDraw(Canvas canvas) {

	  super.onDraw(canvas);

	  canvas.drawBitmap(gball, 10, chnging, null);

	  // The line moves down 12 px per frame and wraps to 0 after passing 1000. invalidate keeps
	  // redrawing it every frame.
	  if (chnging<1000)
	  {
		  chnging=chnging+12;
	  }
	  else
	  {
		  chnging=0;
	  }

	invalidate();

	 }
	}
