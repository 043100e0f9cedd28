// Stand-in for the ads service, which can't be had here: an interstitial whose ad arrives a second
// after it is asked for, as a real load arrives later, and that shows nothing but reports itself
// closed.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {

	private final Handler handler = new Handler(Looper.getMainLooper());
	private AdListener listener;
	private boolean loaded;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void loadAd(AdRequest adRequest) {
		handler.postDelayed(() -> loaded = true, 1000);
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void show() {
		loaded = false;
		// Displays nothing and calls onAdClosed at once; real ads wait for dismissal.
		listener.onAdClosed();
	}
}
