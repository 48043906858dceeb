// Stand-in for the ad service's listener: no ad network is reachable here, so nothing calls it.
package com.google.android.gms.ads;

/**
 * Unlike the real AdListener, only the onAdLoaded callback exists here.
 */
public abstract class AdListener {

	public void onAdLoaded() {
	}
}
