/*
 * Launches the home screen offline and checks its startup state and button wiring. Being offline
 * keeps getList from loading anything, so the test covers the ad flag, the stored screen size, the
 * generated keyboard_image.png and where each button leads.
 */
package com.fenvolin.myphotoonkeyboard;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class BootActivityTest {

	@Test
	public void launcherOpensHomeScreenWithItsButtons() throws Exception {
		AppTestSupport.offline();
		// aone is static, so it is set here rather than left to an earlier test's value. onCreate
		// should consume it and pause should set it again.
		adds.addone.setaone(1);
		ActivityController<BootActivity> controller = AppTestSupport.openApp();
		BootActivity act = controller.get();
		assertEquals(0, adds.addone.aone);
		controller.pause();
		assertEquals(1, adds.addone.aone);
		controller.resume();

		DisplayMetrics dm = act.getResources().getDisplayMetrics();
		assertEquals(dm.widthPixels, Utils.w);
		assertEquals(dm.heightPixels, Utils.h);
		// The saved image must have the screen width and the keyboard_height dimension. Its centre
		// pixel must also match the first pixel of the background asset, which ties the file to
		// that asset.
		Bitmap first = BitmapFactory.decodeStream(act.getAssets().open("background/keyboard_bg.png"));
		Bitmap bmp = BitmapFactory.decodeFile(new File(act.getFilesDir(), "keyboard_image.png").getPath());
		assertEquals(Utils.w, bmp.getWidth());
		assertEquals((int) act.getResources().getDimension(R.dimen.keyboard_height), bmp.getHeight());
		assertEquals(first.getPixel(0, 0), bmp.getPixel(bmp.getWidth() / 2, bmp.getHeight() / 2));

		ShadowActivity shadow = shadowOf(act);
		// Each started intent is read right after its click, so every button is checked on its
		// own.
		act.findViewById(R.id.setKeyboardbtn).performClick();
		assertEquals(SetKeyboardActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
		act.findViewById(R.id.help_btn).performClick();
		ShadowActivity.IntentForResult theme = shadow.getNextStartedActivityForResult();
		assertEquals(SetThemeActivity.class.getName(), theme.intent.getComponent().getClassName());
		// 6 is the request code onClick uses for the theme screen.
		assertEquals(6, theme.requestCode);
		act.findViewById(R.id.morethemebtn).performClick();
		assertEquals(ListActivityView.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
		act.findViewById(R.id.previewbtn).performClick();
		assertEquals(PreviewActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
		act.findViewById(R.id.choose_image).performClick();
		// The labels must match selectPhoto's strings exactly, because its click handler compares
		// them.
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertArrayEquals(new CharSequence[] { "Take Photo", "Choose from Gallery", "Cancel" },
				shadowOf(dialog).getItems());
	}
}
