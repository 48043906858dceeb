/*
 * Gives the Robolectric tests three setup helpers. One launches BootActivity from the package's
 * launcher intent, one forces the emulated network offline, and one runs a local HTTP server that
 * ConstantsVal.APP_LIST_URL then points to. serveAppList changes a static URL, so the caller must
 * stop the returned server when done.
 */
package com.fenvolin.myphotoonkeyboard;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;

/** Opens the app as the launcher does, and serves the app list stand-in on this machine. */
final class AppTestSupport {

	private AppTestSupport() {
	}

	/**
	 * setup() takes the activity through create, start and resume. Idling the main looper
	 * afterwards runs what onCreate posted, such as getList's app-list load.
	 */
	static ActivityController<BootActivity> openApp() {
		Context app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		ActivityController<BootActivity> controller = Robolectric.buildActivity(BootActivity.class, launch).setup();
		shadowOf(Looper.getMainLooper()).idle();
		return controller;
	}

	static void offline() {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network, AppStatusOnline.isOnline returns false, so getList shows its
		// toast and loads nothing.
		shadowOf(cm).setActiveNetworkInfo(null);
	}

	/** Serves stubs/applist and points ConstantsVal.APP_LIST_URL at it. */
	static HttpServer serveAppList() throws IOException {
		// Port 0 lets the system pick a free port, which is read back below to build the URL.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			// Request paths map onto files under stubs/applist, relative to the working directory.
			// Anything else gets a 404 with no body.
			File file = new File("stubs/applist", exchange.getRequestURI().getPath());
			if (file.isFile()) {
				byte[] body = Files.readAllBytes(file.toPath());
				exchange.sendResponseHeaders(200, body.length);
				exchange.getResponseBody().write(body);
			} else {
				exchange.sendResponseHeaders(404, -1);
			}
			exchange.close();
		});
		server.start();
		// The trailing slash lets file names be appended directly.
		ConstantsVal.APP_LIST_URL = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
		return server;
	}
}
