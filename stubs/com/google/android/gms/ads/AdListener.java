// Stand-in for the ads service, which can't be had here: the listener that an interstitial tells.
package com.google.android.gms.ads;

public class AdListener {
	public void onAdClosed() {
	}
}
