/*
 * Reports whether the device is online by asking ConnectivityManager for the active network on
 * every isOnline call. No active network, or one that is not connected, counts as offline, and
 * getInstance creates one shared instance on first use and keeps it.
 */
package com.fenvolin.myphotoonkeyboard;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells whether the device has a connected network.
 */
public class AppStatusOnline {

	private static AppStatusOnline instance;

	public static AppStatusOnline getInstance(Context context) {
		if (instance == null) {
			instance = new AppStatusOnline();
		}
		return instance;
	}

	public boolean isOnline(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}
}
