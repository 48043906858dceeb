package com.fenvolin.myphotoonkeyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class BootActivityTest {

	@Test
	public void launcherOpensHomeScreen() throws Exception {
		ConstantsVal.APP_LIST_URL = "http://127.0.0.1:9/";
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.fenvolin.myphotoonkeyboard");
		BootActivity act = Robolectric.buildActivity(BootActivity.class, launch).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		File file = new File(act.getFilesDir(), "keyboard_image.png");
		assertTrue(file.exists());
		Bitmap bmp = BitmapFactory.decodeFile(file.getPath());
		System.out.println("size " + bmp.getWidth() + "x" + bmp.getHeight() + " w=" + Utils.w + " h=" + Utils.h);
	}
}
