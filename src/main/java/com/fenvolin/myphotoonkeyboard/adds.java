package com.fenvolin.myphotoonkeyboard;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class adds {
	private InterstitialAd interstitialAd;
	/**
	 * The interstitial is shown as soon as it loads. This method never detaches the listener.
	 */
	public void funccallgads(Context ct){
		interstitialAd = new InterstitialAd(ct);
		interstitialAd.setAdUnitId(ct.getString(R.string.ent));
	    AdRequest adRequest = new AdRequest.Builder().build();
	    interstitialAd.loadAd(adRequest);
	    interstitialAd.setAdListener(new AdListener()
	    {
	    	@Override
	    	public void onAdLoaded() {
	    		if (interstitialAd.isLoaded()) {
	    			interstitialAd.show();
	    		}
	    	}
	    });
	}
	public static class addone{
		/**
		 * Starts at 1, so the first BootActivity creation requests an interstitial. The value is
		 * static and resets to 1 only when the process restarts.
		 */
		public static int aone=1;
		public static void setaone(int aonevalue){
			aone=aonevalue;
		}
	}
}
