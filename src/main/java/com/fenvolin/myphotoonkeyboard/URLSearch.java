package com.fenvolin.myphotoonkeyboard;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.StrictMode;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;

@TargetApi(Build.VERSION_CODES.GINGERBREAD)
public class URLSearch {

	static StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();

	@TargetApi(Build.VERSION_CODES.GINGERBREAD)
	public ArrayList<String> get_app_name_list() {
		// Each getter calls doInBackground synchronously and copies the returned array into a new
		// modifiable list. A null array throws NullPointerException.
		return new ArrayList<String>(Arrays.asList(new getAppNameList().doInBackground()));
	}

	public ArrayList<String> get_app_packagename_list() {
		return new ArrayList<String>(Arrays.asList(new getAppPackagename_list().doInBackground()));
	}

	public ArrayList<String> get_app_packagename_desc_list() {
		return new ArrayList<String>(Arrays.asList(new get_app_packagename_desc_list().doInBackground()));
	}

	/**
	 * Reads one file of the app list server, one entry a line. The callers run on the main thread,
	 * so the policy that permits network access there is applied first. A failed fetch gives no
	 * entries.
	 */
	static String[] fetchLines(String file) {
		StrictMode.setThreadPolicy(policy);
		ArrayList<String> lines = new ArrayList<String>();
		try {
			BufferedReader in = new BufferedReader(new InputStreamReader(
					new URL(ConstantsVal.APP_LIST_URL + file).openStream(), "UTF-8"));
			try {
				for (String line = in.readLine(); line != null; line = in.readLine()) {
					lines.add(line);
				}
			} finally {
				in.close();
			}
		} catch (IOException e) {
			lines.clear();
		}
		return lines.toArray(new String[lines.size()]);
	}

}
