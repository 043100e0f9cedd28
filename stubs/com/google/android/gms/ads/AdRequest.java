// Stand-in for the ads service, which can't be had here: an ad request that carries nothing.
package com.google.android.gms.ads;

public class AdRequest {

	public static class Builder {
		public Builder addTestDevice(String deviceId) {
			// Ignores the device id, unlike the real builder.
			return this;
		}

		public AdRequest build() {
			return new AdRequest();
		}
	}
}
