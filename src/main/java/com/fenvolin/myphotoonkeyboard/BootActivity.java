/*
 * Runs the home screen. Each creation may request an interstitial, always loads a banner, picks
 * where the temporary photo file lives, records installed apps and screen size, and starts the
 * app-list load through getList. The adds.addone.aone flag is state shared between this activity's
 * lifecycle and its buttons: onCreate consumes it, while pausing, going back and every button
 * press set it again. Photos go from selectPhoto through onActivityResult, which downsamples
 * camera or gallery images into mFileTemp and then opens the crop screen with request code 7. A
 * default keyboard_image.png is written to internal storage whenever none exists.
 */
package com.fenvolin.myphotoonkeyboard;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Home screen. It shows a banner and at most one interstitial per arming, creates a default
 * keyboard background on first run, and sends camera or gallery photos to the crop screen.
 */
public class BootActivity extends Activity implements View.OnClickListener {
	/**
	 * This is the shared scratch file for camera and gallery images. It stays null until onCreate
	 * runs, and each new instance reassigns it.
	 */
	public static File mFileTemp;
	/**
	 * The file sits in the external storage root while that is mounted, and otherwise in the app's
	 * private files directory; onCreate makes the choice.
	 */
	public static final String TEMP_PHOTO_FILE_NAME = "temp_photo.jpeg";
	public static final int RESULT_FROM_CAMERA = 99;
	public static final int RESULT_FROM_GALLERY = 98;
	public static final int BACK_FROM_ACTIVITY = 98;
	/**
	 * The photo dialog uses only these two codes, and onActivityResult switches on them.
	 */
	public static final int RESULT_FROM_PIP_CAMERA = 3;
	public static final int RESULT_FROM_PIP_GALLERY = 4;

	
	
	@Override
	protected void onPause() {
		super.onPause();
		// Setting aone back to 1 lets the next onCreate request an interstitial again.
		adds.addone.setaone(1);
		if (interstitialAd != null) {
			// Removing the listener keeps an ad that finishes loading late from showing after this
			// screen is left.
			interstitialAd.setAdListener(null);

		}

	}
	/**
	 * Applies the same reset as onPause after the default back handling has run.
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		adds.addone.setaone(1);
		if (interstitialAd != null) {
			interstitialAd.setAdListener(null);

		}
	}

	/**
	 * These steps run on every creation of this activity, so the temp file, the ConstantsVal
	 * statics and Utils.w and Utils.h are reassigned each time.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().addFlags(
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.start_activity);
		
		// aone is cleared before the request, so later recreations load no interstitial until
		// something sets it back to 1.
		if(adds.addone.aone==1){
				adds.addone.setaone(0);
				// onAdLoaded shows the interstitial as soon as it is ready, with no user action,
				// and the isLoaded check guards the show call.
				interstitialAd = new InterstitialAd(this);
				interstitialAd.setAdUnitId(getString(R.string.ent));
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
		
		// The banner is requested on every creation, whatever the aone flag says.
		AdView adView = this.findViewById(R.id.adView);
		AdRequest adrequestbanner = new AdRequest.Builder().build();
		adView.loadAd(adrequestbanner);
		// The mount state is checked on each creation, so mFileTemp can move between the two
		// locations if that state changes.
		String state = Environment.getExternalStorageState();
		if (Environment.MEDIA_MOUNTED.equals(state)) {
			mFileTemp = new File(Environment.getExternalStorageDirectory(),
					TEMP_PHOTO_FILE_NAME);
		} else {
			mFileTemp = new File(getFilesDir(), TEMP_PHOTO_FILE_NAME);
		}
		// Fills ConstantsVal.packages before getList posts the list load.
		readInstalledPackages();
		// These statics keep a reference to the most recently created instance of this activity.
		ConstantsVal.mContext = this;
		getList();
		act = this;
		// ImageLoader is configured with the application context rather than this activity.
		initImageLoader(getApplicationContext());

		DisplayMetrics metrics = new DisplayMetrics();
		// Retrieve the screen size
		getWindowManager().getDefaultDisplay().getMetrics(metrics);

		// The screen size is stored for the sample-size targets used here and in onActivityResult.
		Utils.h = metrics.heightPixels;

		Utils.w = metrics.widthPixels;

		// All five buttons share this activity as their listener, and onClick tells them apart by
		// view id.
		Button btnsetKeyboard = findViewById(R.id.setKeyboardbtn);
		btnsetKeyboard.setOnClickListener(this);

		Button theme = findViewById(R.id.help_btn);
		theme.setOnClickListener(this);

		Button chooseImage = findViewById(R.id.choose_image);
		chooseImage.setOnClickListener(this);

		Button moretheme = findViewById(R.id.morethemebtn);
		moretheme.setOnClickListener(this);

		Button previewbtn = findViewById(R.id.previewbtn);
		previewbtn.setOnClickListener(this);

		// This runs only while the file is missing, normally on first launch. It takes the first
		// asset in "background", sizes it to screen width by keyboard_height and saves it as PNG.
		File file = new File(getFilesDir() + "/keyboard_image.png");
		if (!file.exists()) {
			try {
				// This stream is closed at once, so an asset that is missing or unreadable fails
				// with IOException before any decoding.
				getAssets().open(
						"background/" + getAssets().list("background")[0]).close();
				// get the size
				BitmapFactory.Options opts = new BitmapFactory.Options();
				opts.inJustDecodeBounds = true;
				final InputStream in1 = getAssets().open(
						"background/" + getAssets().list("background")[0]);

				// A bounds-only decode fills just outWidth and outHeight for the sample-size
				// calculation. The stream is consumed, so a new one is opened for the real decode.
				BitmapFactory.decodeStream(in1, new Rect(0, 0, 0, 0), opts);
				in1.close();
				// Example: a 2160 by 1000 asset with a target 1080 wide and 250 high gives 2,
				// because halving once more would make the width 540, which is under 1080.
				opts.inSampleSize = Utils.calculateInSampleSize(opts, Utils.w,
						(int) getResources().getDimension(R.dimen.keyboard_height));

				// get the bitmap
				opts.inJustDecodeBounds = false;
				final InputStream in = getAssets().open(
						"background/" + getAssets().list("background")[0]);
				final Bitmap bmp = BitmapFactory.decodeStream(in, new Rect(0,
						0, 0, 0), opts);
				in.close();

				// Scaling to exact dimensions makes the saved image fit the keyboard area whatever
				// sample size was used.
				Bitmap bmpScal = Bitmap.createScaledBitmap(bmp, Utils.w, (int) getResources()
						.getDimension(R.dimen.keyboard_height), false);
				FileOutputStream fos = new FileOutputStream(file);
				// PNG is lossless and ignores the quality value, so the 100 has no effect here.
				bmpScal.compress(Bitmap.CompressFormat.PNG, 100, fos);
				fos.close();
			} catch (IOException e) {
				// If the failure happens before the output file is opened, no file exists and the
				// next launch tries again.
				Toast.makeText(getApplicationContext(), "Exception", Toast.LENGTH_LONG)
						.show();
			}

		}
	}

	/**
	 * Stays null in instances that skipped the ad request, which is why onPause and onBackPressed
	 * check it before clearing the listener.
	 */
	private InterstitialAd interstitialAd;
	/**
	 * Each case opens one screen. Only help_btn expects a result, and choose_image goes through
	 * the photo dialog instead of starting a screen directly.
	 */
	@Override
	public void onClick(View v) {
		Intent it;
		switch (v.getId()) {
		case R.id.setKeyboardbtn:
			// Every button re-arms the interstitial for the next onCreate.
			adds.addone.setaone(1);
			it = new Intent(this, SetKeyboardActivity.class);
			startActivity(it);
			break;
		case R.id.choose_image:
			adds.addone.setaone(1);
			selectPhoto();
			break;
		case R.id.help_btn:
			adds.addone.setaone(1);
			Intent itTheme = new Intent(getApplicationContext(),
					SetThemeActivity.class);
			// Request code 6 has no case in onActivityResult, so this result is ignored.
			startActivityForResult(itTheme, 6);
			break;
		case R.id.morethemebtn:
			adds.addone.setaone(1);
			it = new Intent(this, ListActivityView.class);
			startActivity(it);

			break;
		case R.id.previewbtn:
			adds.addone.setaone(1);
			it = new Intent(this, PreviewActivity.class);
			startActivity(it);
			break;
		}

	}

	/**
	 * onCreate sets it to the newest instance, replacing the reference held from any earlier one.
	 */
	public static Activity act;

	/**
	 * Lower thread priority, one cached size per image, MD5 disk-cache names, and newest requests
	 * loaded first.
	 */
	public static void initImageLoader(Context context) {
		// This configuration tuning is custom. You can tune every option, you
		// may tune some of them,
		// or you can create default configuration by
		// ImageLoaderConfiguration.createDefault(this);
		// method.
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
				context).threadPriority(Thread.NORM_PRIORITY - 2)
				.denyCacheImageMultipleSizesInMemory()
				.discCacheFileNameGenerator(new Md5FileNameGenerator())
				.tasksProcessingOrder(QueueProcessingType.LIFO).build();
		// Initialize ImageLoader with configuration.
		ImageLoader.getInstance().init(config);

	}

	/**
	 * Any exception is swallowed, so a failed load leaves isloadcomplete and options unchanged.
	 */
	void getList() {
		// PACKAGE_NAME is set before the connectivity check, so it is assigned whether the device
		// is online or not.
		ConstantsVal.PACKAGE_NAME = "mtlockkeyboard";
		try {
			// When offline only the toast appears: no load is posted, isloadcomplete keeps its old
			// value and ConstantsVal.options is not built.
			if (AppStatusOnline.getInstance(this).isOnline(this)) {
				try {
					if (AppStatusOnline.getInstance(this).isOnline(this)) {
						// The Handler posts to this thread's looper, so doInBackground runs
						// synchronously on the UI thread after onCreate returns. isloadcomplete is
						// set only after it returns.
						new Handler().post(new Runnable() { // UI thread
									@Override
									public void run() {
										Utils.online_flg = true;
										new GetImagesi().doInBackground();
										ConstantsVal.isloadcomplete = true;
									}
								});

					} else {
						Toast.makeText(this, "Please Connect to Internet!!!!",Toast.LENGTH_LONG).show();
					}

				} catch (Exception n) {
				}
				// Display options are built only on the online path. RGB_565 uses 2 bytes per
				// pixel, where ARGB_8888 uses 4.
				ConstantsVal.options = new DisplayImageOptions.Builder()
						.showImageOnLoading(R.drawable.backg).cacheInMemory(true)
						.cacheOnDisc(true).bitmapConfig(Bitmap.Config.RGB_565)
						.build();

			}

			else {
				Toast.makeText(this, "Please Connect to Internet!!!!",Toast.LENGTH_LONG).show();
			}

		} catch (Exception n) {
		}
	}

	/**
	 * Shows a three-item chooser. The camera and gallery choices start activities whose results
	 * return through onActivityResult under RESULT_FROM_PIP_CAMERA or RESULT_FROM_PIP_GALLERY.
	 */
	private void selectPhoto() {
		// The click handler compares these exact strings, so any label change must be mirrored
		// there.
		final CharSequence[] options = { "Take Photo", "Choose from Gallery",
				"Cancel" };

		final AlertDialog.Builder builder = new AlertDialog.Builder(BootActivity.this);
		builder.setTitle("Select Image From...!");
		builder.setIcon(R.drawable.ic_launcher);
		builder.setItems(options, new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int item) {
				if (options[item].equals("Take Photo")) {
					// take photo from camera
					Intent it_cam = new Intent(
							MediaStore.ACTION_IMAGE_CAPTURE);
					// With EXTRA_OUTPUT the camera writes the full image to mFileTemp, and the
					// result Intent is not read.
					it_cam.putExtra(MediaStore.EXTRA_OUTPUT,
							Uri.fromFile(mFileTemp));
					startActivityForResult(it_cam, RESULT_FROM_PIP_CAMERA);
				} else if (options[item].equals("Choose from Gallery")) {
					Intent it_gallary = new Intent(Intent.ACTION_PICK,
							MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
					startActivityForResult(it_gallary, RESULT_FROM_PIP_GALLERY);
				} else if (options[item].equals("Cancel")) {
					dialog.dismiss();
				}
			}
		});
		builder.show();

	}



	

	/**
	 * Both photo branches decode twice: a bounds-only pass sizes the sample, then the real decode
	 * runs at that sample size.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Cancelled or failed results do nothing.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case RESULT_FROM_PIP_CAMERA:
				try {

					BitmapFactory.Options opts = new BitmapFactory.Options();
					opts.inJustDecodeBounds = true;

					BitmapFactory.decodeFile(mFileTemp.getAbsolutePath(), opts);

					// Height target leaves 100 px out; on a 1920 px screen it is 1820.
					opts.inSampleSize = Utils.calculateInSampleSize(opts, Utils.w, Utils.h - 100);
					opts.inJustDecodeBounds = false;

					// Example: a 4000 by 3000 photo on a 1080 by 1920 screen gets a 1080 by 1820
					// target. Since 3000 / 2 = 1500 is already below 1820, the sample size stays 1
					// and the photo decodes at full size.
					Bitmap selectedImage = BitmapFactory.decodeFile(
							mFileTemp.getAbsolutePath(), opts);
					// The downsampled image overwrites its own source as JPEG quality 100. Errors
					// are only logged, and the crop screen opens anyway.
					FileOutputStream fos = new FileOutputStream(mFileTemp);
					selectedImage.compress(Bitmap.CompressFormat.JPEG, 100, fos);
					fos.flush();
					fos.close();

				} catch (Exception e) {
					e.printStackTrace();
				}
				Intent newIntent = new Intent(this, ImageCropActivity.class);

				startActivityForResult(newIntent, 7);

				break;
			case RESULT_FROM_PIP_GALLERY:
				// Gallery results arrive as a content URI in data, unlike the camera path.
				Uri selectedImageUri = data.getData();
				// The returned file path is decoded directly, so the image is read from the file
				// system rather than through the content URI.
				String realPath = Utils.getRealPathFromURI(getApplicationContext(),selectedImageUri);
				try {
					BitmapFactory.Options opts = new BitmapFactory.Options();
					opts.inJustDecodeBounds = true;
					BitmapFactory.decodeFile(realPath, opts);

					opts.inSampleSize = Utils.calculateInSampleSize(opts, Utils.w, Utils.h - 100);
					opts.inJustDecodeBounds = false;

					Bitmap selectedImage = BitmapFactory.decodeFile(realPath,opts);
					// Both paths leave the image in mFileTemp before the crop screen opens.
					FileOutputStream fos = new FileOutputStream(mFileTemp);
					selectedImage.compress(Bitmap.CompressFormat.JPEG, 100, fos);
					fos.flush();
					fos.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
				Intent newIntent1 = new Intent(this, ImageCropActivity.class);
				startActivityForResult(newIntent1, 7);

				break;
			// 7 is the request code both crop launches use.
			case 7:
				// returned from the crop screen
				Toast.makeText(BootActivity.this, "Background Image Has been Set!", 5000).show();
				break;
			default:
				break;
			}

		}

	}

	

	/**
	 * Stores every installed application (flags 0) in ConstantsVal.packages.
	 */
	public void readInstalledPackages() {
		// Runs on every onCreate and replaces the whole list each time.
		ConstantsVal.packages = getPackageManager()
				.getInstalledApplications(0);

	}

}
