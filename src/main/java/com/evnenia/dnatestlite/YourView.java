/*
 * Draws the neonline1 bitmap at x = 10 and moves it down 12 px per frame, wrapping to 0 past 1000.
 * Calling invalidate() after each draw makes it redraw continuously.
 */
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
	
	float lineY=0;
	Bitmap neonLine=BitmapFactory.decodeResource(getResources(),R.drawable.neonline1);
	 @Override
	 protected void onDraw(Canvas canvas) {

	  super.onDraw(canvas);

	  canvas.drawBitmap(neonLine, 10, lineY, null);

	  if (lineY<1000)
	  {
		  lineY=lineY+12;
	  }
	  else
	  {
		  lineY=0;
	  }

	invalidate();

	 }
	}
