/*
 * Holds static screen size and flags that the activities and keyboard fill in, plus two bitmap
 * helpers: a power-of-two sample size for BitmapFactory and a lookup of a media item's file path.
 */
package com.fenvolin.myphotoonkeyboard;

import android.content.Context;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * Screen size and flags shared by the screens and the keyboard, and the photo helpers.
 */
public class Utils {

	/**
	 * Screen width and height in pixels; both are 0 until BootActivity.onCreate stores the display
	 * metrics.
	 */
	public static int w, h;
	public static boolean online_flg, flg_lang_change;

	/**
	 * The largest power of two that keeps the decoded width and height at or above the target.
	 */
	public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
		int inSampleSize = 1;
		// Example: for 4000 by 3000 and a 1000 by 700 target, 2 gives 2000 by 1500 and 4 gives
		// 1000 by 750. At 8 the width would be 500, so 4 is returned.
		while (options.outWidth / (inSampleSize * 2) >= reqWidth
				&& options.outHeight / (inSampleSize * 2) >= reqHeight) {
			inSampleSize *= 2;
		}
		return inSampleSize;
	}

	/**
	 * The file path that the media provider stores for a content uri.
	 */
	public static String getRealPathFromURI(Context context, Uri contentUri) {
		Cursor cursor = context.getContentResolver().query(contentUri,
				new String[] { MediaStore.Images.Media.DATA }, null, null, null);
		try {
			cursor.moveToFirst();
			// getColumnIndexOrThrow throws IllegalArgumentException if the query result lacks the
			// DATA column.
			return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
		} finally {
			// The finally block closes the cursor even when the lookup throws.
			cursor.close();
		}
	}
}
