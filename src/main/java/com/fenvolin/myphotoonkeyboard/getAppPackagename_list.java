/*
 * Returns the lines URLSearch.fetchLines reads for packages.txt; doInBackground is public, so
 * callers may run it directly.
 */
package com.fenvolin.myphotoonkeyboard;

import android.os.AsyncTask;

/**
 * Fetches the app list's package names, one a line.
 */
public class getAppPackagename_list extends AsyncTask<Void, Void, String[]> {

	@Override
	public String[] doInBackground(Void... params) {
		return URLSearch.fetchLines("packages.txt");
	}
}
