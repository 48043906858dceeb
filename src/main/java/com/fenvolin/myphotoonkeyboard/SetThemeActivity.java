/*
 * Theme picker list. Each row stacks three images, loaded asynchronously by Universal Image
 * Loader: the fixed keyboard_bg.png, the background asset at that position and the "themes" asset
 * at that position. Tapping a row saves its position as "theme_no" in the default
 * SharedPreferences, which the preview and setup screens use to index their drawable arrays. The
 * tap also sets Utils.flg_lang_change, returns the position under "selected" and finishes. Row
 * padding and height come from Utils.w. The screen uses the same interstitial gate as the other
 * screens and also loads a banner.
 */
package com.fenvolin.myphotoonkeyboard;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import java.io.IOException;
import java.util.ArrayList;

public class SetThemeActivity extends Activity implements
		OnItemClickListener {
	private InterstitialAd interstitialAd;
	/**
	 * Stored as fields because onItemClick writes through the editor created in onCreate.
	 */
	SharedPreferences prefs;
	SharedPreferences.Editor edit;
	String[] names, themenames;
	ArrayList<String> gridArray = new ArrayList<String>();
	DisplayImageOptions options;
	ArrayList<String> themeArray = new ArrayList<String>();
	/**
	 * Set once in onCreate from the screen width and read by getView for every row.
	 */
	int padding, h;

	@Override
	protected void onPause() {
		super.onPause();
		// Resetting the flag to 1 allows the next screen created to request an ad.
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
		setContentView(R.layout.activity_theme);
		// An ad is requested only when the flag is 1; clearing it first stops other screens from
		// requesting one as well.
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
		// Banner
		AdView adView = this.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);

		// resolution
		if (Utils.w < 480) {
			padding = 5;
			h = 197;

		} else if (Utils.w < 700) {
			padding = 10;
			h = 290;

		} else {
			padding = 20;
			h = 430;

		}

		// shared

		prefs = PreferenceManager
				.getDefaultSharedPreferences(getApplicationContext());
		edit = prefs.edit();

		// imageLoader
		initImageLoader(getApplicationContext());
		// Rows show no image while loading, green for an empty URI and black on failure. Bitmaps
		// are cached in memory and on disk as RGB_565, which uses two bytes per pixel and has no
		// alpha channel.
		options = new DisplayImageOptions.Builder()
				.showImageOnLoading(0)
				.showImageForEmptyUri(new ColorDrawable(0xFF00FF00))
				.showImageOnFail(new ColorDrawable(0xFF000000))
				.cacheInMemory(true)
				.cacheOnDisc(true)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.build();
		// get values
		try {
			names = getImage("themes");
		} catch (IOException e) {
			e.printStackTrace();
		}
		for (int i = 0; i < names.length; i++) {
			gridArray.add("assets://themes/" + names[i]);

		}

		try {
			themenames = getImage("background");
		} catch (IOException e) {
			e.printStackTrace();
		}

		// getView reads themeArray at each position of gridArray, so the background folder must
		// have at least as many entries as the themes folder.
		for (int i = 0; i < themenames.length; i++) {
			themeArray.add("assets://background/" + themenames[i]);

		}

		ListView lv = findViewById(R.id.listView1);
		CustomAdapter adapter = new CustomAdapter();

		lv.setAdapter(adapter);
		lv.setOnItemClickListener(this);

	}

	/**
	 * Returns bare file names within the asset folder, not full paths; the callers add the folder
	 * prefix.
	 */
	private String[] getImage(String folderName) throws IOException {
		return getAssets().list(folderName);
	}

	/**
	 * Lower thread priority keeps decoding from competing with the UI thread. Denying multiple
	 * sizes keeps one cached bitmap per URI, and MD5 names the disk cache files. LIFO loads the
	 * most recently requested images, such as rows just scrolled into view, first.
	 */
	public static void initImageLoader(Context context) {
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
				context)
				.threadPriority(Thread.NORM_PRIORITY - 2)
				.denyCacheImageMultipleSizesInMemory()
				.discCacheFileNameGenerator(new Md5FileNameGenerator())
				.tasksProcessingOrder(QueueProcessingType.LIFO)
				.build();
		// Initialize ImageLoader with configuration.
		ImageLoader.getInstance().init(config);
	}

	class CustomAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			// The row count comes from the themes list alone; themeArray is assumed to be at least
			// as long.
			return gridArray.size();
		}

		@Override
		public Object getItem(int position) {
			return gridArray.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {

			// A new row is built on every call: a padded LinearLayout wrapping a bordered
			// RelativeLayout that holds three full-width ImageViews.
			LinearLayout llout = new LinearLayout(getApplicationContext());
			llout.setPadding(padding, padding, padding, padding);
			RelativeLayout rl = new RelativeLayout(getApplicationContext());
			rl.setBackgroundResource(R.drawable.white_border);
			rl.setPadding(1, 0, 1, 0);
			rl.setGravity(Gravity.CENTER);
			ImageView iv = new ImageView(getApplicationContext());
			ImageView ivtheme = new ImageView(getApplicationContext());
			ImageView ivBack = new ImageView(getApplicationContext());
			iv.setScaleType(ScaleType.FIT_XY);
			ivBack.setScaleType(ScaleType.FIT_XY);
			ivtheme.setScaleType(ScaleType.FIT_XY);
			// The top layer is 3 pixels shorter than the other two; heights are in pixels, not dp.
			iv.setLayoutParams(new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, h-3));
			ivBack.setLayoutParams(new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, h));
			ivtheme.setLayoutParams(new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, h));

			// Loads the themes asset for this row and fades it in when the bitmap arrives; the
			// other callbacks do nothing.
			ImageLoader.getInstance().displayImage(gridArray.get(position), iv,
					options, new ImageLoadingListener() {
						@Override
						public void onLoadingStarted(String imageUri, View view) {

						}

						@Override
						public void onLoadingFailed(String imageUri, View view,
								FailReason failReason) {

						}

						@Override
						public void onLoadingComplete(String imageUri,
								View view, Bitmap loadedImage) {
							Animation anim = AnimationUtils.loadAnimation(
									SetThemeActivity.this,
									android.R.anim.fade_in);

							view.setAnimation(anim);
							anim.start();

						}

						@Override
						public void onLoadingCancelled(String imageUri,
								View view) {

						}
					});

			// Every row uses the same fixed background asset as its bottom layer.
			ImageLoader.getInstance().displayImage(
					"assets://background/keyboard_bg.png", ivBack, options,
					new ImageLoadingListener() {
						@Override
						public void onLoadingStarted(String imageUri, View view) {

						}

						@Override
						public void onLoadingFailed(String imageUri, View view,
								FailReason failReason) {

						}

						@Override
						public void onLoadingComplete(String imageUri,
								View view, Bitmap loadedImage) {
							Animation anim = AnimationUtils.loadAnimation(
									SetThemeActivity.this,
									android.R.anim.fade_in);

							view.setAnimation(anim);
							anim.start();
						}

						@Override
						public void onLoadingCancelled(String imageUri,
								View view) {

						}
					});

			// Loads the background asset for this row, matched to the themes asset by position.
			ImageLoader.getInstance().displayImage(themeArray.get(position),
					ivtheme, options, new ImageLoadingListener() {
						@Override
						public void onLoadingStarted(String imageUri, View view) {

						}

						@Override
						public void onLoadingFailed(String imageUri, View view,
								FailReason failReason) {

						}

						@Override
						public void onLoadingComplete(String imageUri,
								View view, Bitmap loadedImage) {
							Animation anim = AnimationUtils.loadAnimation(
									SetThemeActivity.this,
									android.R.anim.fade_in);
							view.setAnimation(anim);
							anim.start();

						}

						@Override
						public void onLoadingCancelled(String imageUri,
								View view) {

						}
					});

			// Order of addView sets drawing order: ivBack at the bottom, ivtheme in the middle and
			// iv on top.
			rl.addView(ivBack);
			rl.addView(ivtheme);
			rl.addView(iv);
			llout.addView(rl);
			return llout;
		}

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// commit writes synchronously, so the new index is stored before the screen finishes and
		// the calling screen reads it back.
		edit.putInt("theme_no", position);
		edit.commit();

		// The result carries the chosen position under "selected" with RESULT_OK for a caller that
		// started this screen for a result.
		Intent it = new Intent();
		Utils.flg_lang_change=true;
		it.putExtra("selected", position);
		setResult(RESULT_OK, it);
		finish();
		

	}

}
