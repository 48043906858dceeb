/*
 * Robolectric tests that drive the photo flow from the boot screen's choose dialog, through camera
 * or gallery, downsampling and the crop screen, to the saved keyboard image, and then check the
 * theme list, preview and set-up screens. A fake media provider registered under the MediaStore
 * authority answers every query with one DATA path and records what call() receives. This lets the
 * tests decide where the gallery photo lives and see what the app asked to scan. Helper methods
 * open the dialog and pick an item, check the downsampled temp file and the crop request, and send
 * raw touch events. Each test starts from openApp, which registers the provider and locates the
 * keyboard image file.
 */
package com.fenvolin.myphotoonkeyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class PhotoAndScreensTest {

	/** The device's media store: it answers any image uri with a DATA path, and scans files. */
	public static class MediaProvider extends ContentProvider {
		/**
		 * Served as the only DATA row for every query, whatever the uri; until a test sets it, a
		 * query returns one row holding null.
		 */
		static String path;
		/**
		 * Holds the last arg handed to call(); the camera test expects the temp photo's absolute
		 * path here.
		 */
		static String scanned;
		static final Uri SCANNED = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "2");

		@Override
		public Bundle call(String method, String arg, Bundle extras) {
			// Whatever method is named, the arg is recorded and the same SCANNED uri comes back
			// under EXTRA_STREAM.
			scanned = arg;
			Bundle out = new Bundle();
			out.putParcelable(Intent.EXTRA_STREAM, SCANNED);
			return out;
		}

		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			// Uri, projection and selection are ignored: the cursor always has the single DATA
			// column and exactly one row.
			MatrixCursor cursor = new MatrixCursor(new String[] { MediaStore.Images.Media.DATA });
			cursor.addRow(new Object[] { path });
			return cursor;
		}

		/**
		 * These operations are fixed no-ops; the tests only reach query and call.
		 */
		@Override
		public String getType(Uri uri) {
			return null;
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	private BootActivity act;
	private File keyboardImage;

	@Before
	public void openApp() {
		AppTestSupport.offline();
		act = AppTestSupport.openApp().get();
		// Registered after the app opens; from here on, content resolver requests for the
		// MediaStore authority reach MediaProvider.
		Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
		// This is where the crop screen's save is expected to write the keyboard bitmap.
		keyboardImage = new File(act.getFilesDir(), "keyboard_image.png");
	}

	private static void writeJpeg(File file, int width, int height) throws IOException {
		// A solid red ARGB bitmap; at 1400x2000 the app must bring it down to 350x500, a quarter
		// of each side.
		Bitmap photo = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		photo.eraseColor(Color.RED);
		try (FileOutputStream out = new FileOutputStream(file)) {
			photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
	}

	/**
	 * Item 0 opens the camera, 1 the gallery and 2 cancels, as the tests use them; returns null
	 * when the pick started no activity for result.
	 */
	private IntentForResult choose(int item) {
		act.findViewById(R.id.choose_image).performClick();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
		return shadowOf(act).getNextStartedActivityForResult();
	}

	/** The photo in mFileTemp is downsampled for the screen and the crop screen opens. */
	private IntentForResult assertDownsampledThenCropOpens() {
		BitmapFactory.Options opts = new BitmapFactory.Options();
		// Only the header is decoded, so the check reads the file's size without loading pixels.
		opts.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(BootActivity.mFileTemp.getPath(), opts);
		assertEquals(350, opts.outWidth);
		assertEquals(500, opts.outHeight);
		IntentForResult crop = shadowOf(act).getNextStartedActivityForResult();
		assertEquals(ImageCropActivity.class.getName(), crop.intent.getComponent().getClassName());
		assertEquals(7, crop.requestCode);
		return crop;
	}

	private static void touch(View view, int action, float x, float y) {
		// Down time and event time are both now, with no meta state; the event is not recycled.
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
	}

	@Test
	public void cameraPhotoIsCroppedIntoTheKeyboardImage() throws Exception {
		IntentForResult camera = choose(0);
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
		// The system hands the camera a media uri for the file:// output that the app asks for.
		assertEquals(BootActivity.mFileTemp.getAbsolutePath(), MediaProvider.scanned);
		assertEquals(MediaProvider.SCANNED, camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
		writeJpeg(BootActivity.mFileTemp, 1400, 2000);
		// The result intent is null, so the app must find the photo in mFileTemp rather than in
		// returned data.
		shadowOf(act).receiveResult(camera.intent, Activity.RESULT_OK, null);
		IntentForResult cropRequest = assertDownsampledThenCropOpens();

		ImageCropActivity crop = Robolectric.buildActivity(ImageCropActivity.class, cropRequest.intent).setup().get();
		ImageView photo = (ImageView) crop.findViewById(R.id.imageView1);
		// Dragging from (10,10) to (40,60) moves by (30,50); since the expected translation equals
		// that delta, the photo must start untranslated.
		touch(photo, MotionEvent.ACTION_DOWN, 10, 10);
		touch(photo, MotionEvent.ACTION_MOVE, 40, 60);
		float[] m = new float[9];
		photo.getImageMatrix().getValues(m);
		assertEquals(30f, m[Matrix.MTRANS_X], 0.01f);
		assertEquals(50f, m[Matrix.MTRANS_Y], 0.01f);

		// Deleted first so the decode below can only succeed on a file this save wrote; a missing
		// file gives null and getWidth then fails.
		keyboardImage.delete();
		// AsyncTask background work now runs inline on the calling thread, and idling the main
		// looper then delivers what it posted back.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		crop.findViewById(R.id.save_btn).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Bitmap saved = BitmapFactory.decodeFile(keyboardImage.getPath());
		// The saved image is scaled to the keyboard: Utils.w wide and keyboard_height pixels high.
		assertEquals(Utils.w, saved.getWidth());
		assertEquals((int) crop.getResources().getDimension(R.dimen.keyboard_height), saved.getHeight());
		assertFalse(BootActivity.mFileTemp.exists());
		assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
		assertTrue(crop.isFinishing());

		// Replaying the crop result to the boot screen must confirm with a toast.
		shadowOf(act).receiveResult(cropRequest.intent, Activity.RESULT_OK, null);
		assertEquals("Background Image Has been Set!", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void galleryPhotoIsDownsampledFromItsMediaPath() throws Exception {
		File picked = new File(act.getCacheDir(), "picked.jpg");
		writeJpeg(picked, 1400, 2000);
		// Set before the pick so the provider's query answers with this file; the uri's id 1 is
		// arbitrary because query ignores it.
		MediaProvider.path = picked.getPath();
		IntentForResult gallery = choose(1);
		assertEquals(Intent.ACTION_PICK, gallery.intent.getAction());
		Uri image = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1");
		shadowOf(act).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(image));
		assertDownsampledThenCropOpens();
	}

	@Test
	public void cancelStartsNothingAndCropCancelWritesNothing() throws Exception {
		assertNull(choose(2));
		// mFileTemp holds a photo and keyboardImage is absent before the crop screen starts, so
		// after cancel the file's absence shows nothing was saved.
		writeJpeg(BootActivity.mFileTemp, 320, 470);
		keyboardImage.delete();
		ImageCropActivity crop = Robolectric.buildActivity(ImageCropActivity.class).setup().get();
		crop.findViewById(R.id.cancel_btn).performClick();
		assertTrue(crop.isFinishing());
		assertFalse(keyboardImage.exists());
	}

	@Test
	public void themeListStoresTheTappedTheme() {
		SetThemeActivity themes = Robolectric.buildActivity(SetThemeActivity.class).setup().get();
		ListView list = (ListView) themes.findViewById(R.id.listView1);
		assertEquals(8, list.getAdapter().getCount());
		ImageView empty = new ImageView(themes);
		// An empty uri makes the loader show the options' empty-uri image at once, so this checks
		// that themes.options sets an opaque green ColorDrawable for it.
		ImageLoader.getInstance().displayImage("", empty, themes.options);
		assertEquals(0xFF00FF00, ((ColorDrawable) empty.getDrawable()).getColor());
		// Tapping row 2 must store 2 under theme_no and return it as the selected extra.
		shadowOf(list).performItemClick(2);
		assertEquals(2, PreferenceManager.getDefaultSharedPreferences(themes).getInt("theme_no", 0));
		assertEquals(Activity.RESULT_OK, shadowOf(themes).getResultCode());
		assertEquals(2, shadowOf(themes).getResultIntent().getIntExtra("selected", -1));
	}

	@Test
	public void previewAndSetUpShowTheChosenThemeUnderTheKeyboardImage() {
		// Theme 5 is chosen so each screen must load the resources whose names end in 5.
		PreferenceManager.getDefaultSharedPreferences(act).edit().putInt("theme_no", 5).commit();
		Activity preview = Robolectric.buildActivity(PreviewActivity.class).setup().get();
		Activity setUp = Robolectric.buildActivity(SetKeyboardActivity.class).setup().get();
		// Both screens are checked the same way: getCreatedFromResId reports which resource each
		// background came from.
		for (Activity screen : new Activity[] { preview, setUp }) {
			assertEquals(R.drawable.kbd_trans5,
					shadowOf(screen.findViewById(R.id.iv_keyboard).getBackground()).getCreatedFromResId());
			assertEquals(R.drawable.keyboard_bg5,
					shadowOf(screen.findViewById(R.id.iv_theme).getBackground()).getCreatedFromResId());
			ImageView image = (ImageView) screen.findViewById(R.id.iv_image);
			assertEquals(Utils.w, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());
		}

		setUp.findViewById(R.id.enableKeyboard).performClick();
		assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, shadowOf(setUp).getNextStartedActivity().getAction());
		setUp.findViewById(R.id.setInput).performClick();
		// getTextOfLatestToast gives null when no toast was shown, so this passes unless the last
		// toast says Error.
		assertNotEquals("Error", ShadowToast.getTextOfLatestToast());
	}
}
