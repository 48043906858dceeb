/*
 * Setup screen with two buttons: one opens the system input method settings and the other the
 * input method picker. It also shows the same keyboard preview as the preview screen. If
 * keyboard_image.png is not yet in app storage, it builds it from the first asset in the
 * "background" folder. That asset is decoded in two passes, scaled to Utils.w by the
 * keyboard_height dimension and written as PNG, before the preview reads it back. It uses the same
 * interstitial gate as the other screens.
 */
package com.fenvolin.myphotoonkeyboard;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class SetKeyboardActivity extends Activity implements OnClickListener {
	private InterstitialAd interstitialAd;
	String[] fileNames;
	private Button enableKeyboardbtn;
	private Button setInputMethodbtn;
	ImageView ivKB;
	/**
	 * Indexed together with themeRes by the "theme_no" preference; both hold eight drawables.
	 */
	int res[] = { R.drawable.kbd_trans, R.drawable.kbd_trans1,
			R.drawable.kbd_trans2, R.drawable.kbd_trans3, R.drawable.kbd_trans4,
			R.drawable.kbd_trans5, R.drawable.kbd_trans6, R.drawable.kbd_trans7 };
	ImageView ivImage, ivtheme;

	int themeRes[] = { R.drawable.keyboard_bg, R.drawable.keyboard_bg1,
			R.drawable.keyboard_bg2, R.drawable.keyboard_bg3,
			R.drawable.keyboard_bg4, R.drawable.keyboard_bg5,
			R.drawable.keyboard_bg6, R.drawable.keyboard_bg7 };

	@Override
	protected void onPause() {
		super.onPause();
		// Setting the flag to 1 lets the next screen created request an ad.
		adds.addone.setaone(1);
		if (interstitialAd != null) {
			interstitialAd.setAdListener(null);

		}
	}

	public void onBackPressed() {
		super.onBackPressed();
		adds.addone.setaone(1);
		if (interstitialAd != null) {
			interstitialAd.setAdListener(null);

		}

	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.getWindow().addFlags(
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		setContentView(R.layout.activity_set_keyboard);
		// The ad is requested only when the flag is 1, and the flag is cleared at once so other
		// screens skip it.
		if (adds.addone.aone == 1) {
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
		// find buttons by their ids
		enableKeyboardbtn = findViewById(R.id.enableKeyboard);
		enableKeyboardbtn.setOnClickListener(this);
		setInputMethodbtn = findViewById(R.id.setInput);
		setInputMethodbtn.setOnClickListener(this);
		ivImage = findViewById(R.id.iv_image);

		ivKB = findViewById(R.id.iv_keyboard);
		ivtheme = findViewById(R.id.iv_theme);

		SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(this);

		try {
			fileNames = getAssets().list("themes");
		} catch (IOException e) {
			e.printStackTrace();
		}

		// load background keyboard
		File file = new File(getFilesDir() + "/keyboard_image.png");

		// The default image is only written when none exists, so an image already in app storage
		// is kept.
		if (!file.exists()) {

			try {
				// Opening and closing the first background asset makes an unreadable asset fail
				// into the IOException handler before any decoding starts.
				getAssets().open("background/" + getAssets().list("background")[0]).close();

				BitmapFactory.Options opts = new BitmapFactory.Options();
				// A bounds-only decode fills outWidth and outHeight without allocating pixels, so
				// the sample size can be chosen before the real decode.
				opts.inJustDecodeBounds = true;

				// A new stream is opened for each pass because the previous decode has consumed
				// its stream.
				InputStream in1 = getAssets().open("background/" + getAssets().list("background")[0]);
				BitmapFactory.decodeStream(in1, new Rect(0, 0, 0, 0), opts);
				in1.close();
				// Utils.calculateInSampleSize takes the measured bounds and the target of Utils.w
				// by keyboard_height; the full decode then loads a downsampled bitmap to save
				// memory.
				opts.inSampleSize = Utils.calculateInSampleSize(opts,
						Utils.w, (int) getResources().getDimension(R.dimen.keyboard_height));
				opts.inJustDecodeBounds = false;
				InputStream in = getAssets().open("background/" + getAssets().list("background")[0]);
				// createScaledBitmap forces the exact target size whatever the aspect ratio, with
				// filtering off, so the saved image always matches the keyboard area.
				Bitmap bmp = Bitmap.createScaledBitmap(BitmapFactory
						.decodeStream(in,
								new Rect(0, 0, 0, 0), opts), Utils.w, (int) getResources().getDimension(R.dimen.keyboard_height),
								false);
				in.close();

				FileOutputStream fos = new FileOutputStream(file);
				// PNG is lossless, so the quality argument of 100 has no effect here.
				bmp.compress(CompressFormat.PNG, 100, fos);
				fos.close();

			} catch (IOException e) {
				// After a failure no file is written, so the preview below decodes null and shows
				// nothing.
				Toast.makeText(getApplicationContext(), "Exception", Toast.LENGTH_LONG).show();
			}
		}

		// The same stored index picks the key layer and the background, which keeps the two layers
		// matched.
		ivKB.setBackgroundResource(res[prefs.getInt("theme_no", 0)]);
		ivtheme.setBackgroundResource(themeRes[prefs.getInt("theme_no", 0)]);
		
		ivImage.setImageBitmap(BitmapFactory.decodeFile(getFilesDir()
				+ "/keyboard_image.png"));

	}

	@Override
	public void onClick(View v) {

		// The same listener serves both buttons, told apart by view id.
		switch (v.getId()) {
		case R.id.enableKeyboard:
			// Opens the system list where the user turns this keyboard on.
			Intent i = new Intent(Settings.ACTION_INPUT_METHOD_SETTINGS);
			startActivity(i);

			break;
		case R.id.setInput:
			InputMethodManager imeManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
			if (imeManager != null) {
				// Shows the system dialog for switching the current input method; a null manager
				// shows an error toast.
				imeManager.showInputMethodPicker();
			} else {
				Toast.makeText(this, "Error", Toast.LENGTH_LONG).show();
			}

			break;
		}

	}

}
