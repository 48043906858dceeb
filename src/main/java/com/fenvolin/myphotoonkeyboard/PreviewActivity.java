/*
 * Shows a preview of the keyboard: the saved keyboard_image.png from app storage, with a key-layer
 * drawable and a background drawable on top, both picked by the stored "theme_no" preference.
 * Creating the screen may also request an interstitial ad. This happens only when the shared flag
 * adds.addone.aone is 1; the flag is cleared first, and pausing or going back sets it to 1 again.
 */
package com.fenvolin.myphotoonkeyboard;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.WindowManager;
import android.widget.ImageView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class PreviewActivity extends Activity {
    ImageView ivImage;

    ImageView ivKB;
    /**
     * res and themeRes are parallel arrays indexed by the same "theme_no" value; each holds eight
     * entries, so a stored index outside 0–7 throws in onCreate.
     */
    int res[]={
    		R.drawable.kbd_trans,R.drawable.kbd_trans1,R.drawable.kbd_trans2,
    		R.drawable.kbd_trans3,R.drawable.kbd_trans4,R.drawable.kbd_trans5,
    		R.drawable.kbd_trans6,R.drawable.kbd_trans7
    };
    ImageView ivtheme;
    int themeRes[]={
    		R.drawable.keyboard_bg,R.drawable.keyboard_bg1,R.drawable.keyboard_bg2,
    		R.drawable.keyboard_bg3,R.drawable.keyboard_bg4,R.drawable.keyboard_bg5,
    		R.drawable.keyboard_bg6,R.drawable.keyboard_bg7
    };
    private InterstitialAd interstitialAd;
    @Override
    protected void onPause() {
    	super.onPause();
    	  adds.addone.setaone(1);
    	     // Detaching the listener keeps an ad that finishes loading after the screen is left
    	     // from calling show().
    	     if(interstitialAd!=null){
    	    	    interstitialAd.setAdListener(null);
    	     }
    }
    public void onBackPressed() {
      super.onBackPressed();
        adds.addone.setaone(1);
	     if(interstitialAd!=null){
	    	    interstitialAd.setAdListener(null);
	    	
	     }
      
    };
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
       
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_preview);
        
       
        // Clearing the flag before loading means only one screen requests an ad until a pause or
        // back press sets it to 1 again.
        if(adds.addone.aone==1){
        	adds.addone.setaone(0);
			interstitialAd = new InterstitialAd(this);
			interstitialAd.setAdUnitId(getString(R.string.ent));
			AdRequest adRequest = new AdRequest.Builder().build();
			interstitialAd.loadAd(adRequest);
			interstitialAd.setAdListener(new AdListener() {
				public void onAdLoaded() {
					if (interstitialAd.isLoaded()) {
						interstitialAd.show();
					}
				}
			});
		}
        
        
        SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(this);
        
        ivImage=findViewById(R.id.iv_image);
      
        ivKB=findViewById(R.id.iv_keyboard);
        ivtheme=findViewById(R.id.iv_theme);
        
        ivKB.setBackgroundResource(res[prefs.getInt("theme_no", 0)]);
        ivtheme.setBackgroundResource(themeRes[prefs.getInt("theme_no", 0)]);
        
        // decodeFile returns null when the file is absent or unreadable, which leaves the image
        // view empty.
        ivImage.setImageBitmap(BitmapFactory.decodeFile(getFilesDir()
				+ "/keyboard_image.png"));
    }


}
