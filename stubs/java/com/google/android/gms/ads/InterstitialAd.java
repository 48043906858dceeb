// Stand-in for the ad service's interstitial: no ad network is reachable here, so no ad ever
// loads, isLoaded() stays false and the listener is never called.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	/**
	 * loadAd drops the request, and setAdUnitId and setAdListener keep nothing, whereas the real
	 * InterstitialAd stores them and fetches an ad that show() can then display.
	 */
	public void loadAd(AdRequest request) {
	}

	public void setAdListener(AdListener listener) {
	}

	public boolean isLoaded() {
		return false;
	}

	public void show() {
	}
}
