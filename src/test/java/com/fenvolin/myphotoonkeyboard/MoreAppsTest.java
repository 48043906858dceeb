/*
 * Checks the app-list load against files served by AppTestSupport.serveAppList. Before each test
 * the static ConstantsVal lists and load flag are cleared and one package is marked installed. The
 * tests then cover an online launch, an offline launch, the boot-completed broadcast and an
 * unreachable server. The online case also opens ListActivityView to check the row text and the
 * store intent a tap starts.
 */
package com.fenvolin.myphotoonkeyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class MoreAppsTest {

	private HttpServer server;

	@Before
	public void serveAppList() throws Exception {
		server = AppTestSupport.serveAppList();
		ConstantsVal.appnamelist = null;
		ConstantsVal.apppackagenamelist = null;
		ConstantsVal.imageListi = null;
		ConstantsVal.isloadcomplete = false;
		// Adds an installed package to the emulated package manager before any launch; the online
		// test then expects a list of apps that are not installed.
		PackageInfo installed = new PackageInfo();
		installed.packageName = "com.example.weathernow";
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(installed);
	}

	@After
	public void stopServer() {
		// Stopping with delay 0 closes the server at once, so the next test can start a new one.
		server.stop(0);
	}

	@Test
	public void homeScreenLoadsAppsNotInstalledAndListShowsThem() {
		// openApp idles the looper, so the posted load has finished and isloadcomplete is set
		// before the assertions run.
		AppTestSupport.openApp();
		assertEquals(Arrays.asList("com.example.notesplus"), ConstantsVal.apppackagenamelist);
		assertEquals(Arrays.asList("Notes Plus"), ConstantsVal.appnamelist);
		// Icon URLs are built from APP_LIST_URL plus the package name.
		assertEquals(ConstantsVal.APP_LIST_URL + "appicons/list/com.example.notesplus.png", ConstantsVal.imageListi[0]);
		assertTrue(ConstantsVal.isloadcomplete);

		ListActivityView list = Robolectric.buildActivity(ListActivityView.class).setup().get();
		ListView lv = list.getListView();
		assertEquals(1, lv.getAdapter().getCount());
		View row = lv.getAdapter().getView(0, null, lv);
		assertEquals("Notes Plus", ((TextView) row.findViewById(R.id.tvLinkname)).getText().toString());
		assertEquals("Quick notes with reminders", ((TextView) row.findViewById(R.id.textdiscr)).getText().toString());
		// Tapping row 0 starts a store intent for the package at index 0 of apppackagenamelist.
		shadowOf(lv).performItemClick(0);
		Intent store = shadowOf(list).getNextStartedActivity();
		assertEquals("market://details?id=com.example.notesplus", store.getDataString());
	}

	@Test
	public void offlineHomeScreenAsksForInternetAndLoadsNothing() {
		// When offline getList only shows its toast, so the lists stay null and the flag stays
		// false.
		AppTestSupport.offline();
		AppTestSupport.openApp();
		assertEquals("Please Connect to Internet!!!!", ShadowToast.getTextOfLatestToast());
		assertNull(ConstantsVal.appnamelist);
		assertFalse(ConstantsVal.isloadcomplete);
	}

	@Test
	public void bootStartsHomeScreenAndLoadsTheListFiveSecondsLater() {
		Application app = RuntimeEnvironment.getApplication();
		// The broadcast is expected to start BootActivity with a true "boot" extra, and the list
		// is not loaded yet when the looper is first idled.
		app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		shadowOf(Looper.getMainLooper()).idle();
		Intent started = shadowOf(app).getNextStartedActivity();
		assertEquals(BootActivity.class.getName(), started.getComponent().getClassName());
		assertTrue(started.getBooleanExtra("boot", false));
		assertNull(ConstantsVal.appnamelist);

		// Moving the main looper's clock on by five seconds runs the delayed load. On this path
		// the list also holds mtlockkeyboard, the value getList stores in PACKAGE_NAME.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		assertEquals(Arrays.asList("com.example.notesplus", "mtlockkeyboard"), ConstantsVal.apppackagenamelist);
		assertTrue(ConstantsVal.isloadcomplete);
	}

	@Test
	public void unreachableServerGivesEmptyLists() {
		// With the server stopped but the network left online, the load still runs and is expected
		// to give empty lists rather than null.
		server.stop(0);
		AppTestSupport.openApp();
		assertEquals(Collections.emptyList(), ConstantsVal.appnamelist);
		assertEquals(0, ConstantsVal.imageListi.length);
	}
}
