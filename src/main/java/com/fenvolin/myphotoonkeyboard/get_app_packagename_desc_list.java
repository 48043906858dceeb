/*
 * Returns the lines URLSearch.fetchLines reads for descriptions.txt; doInBackground is public, so
 * callers may run it directly.
 */
package com.fenvolin.myphotoonkeyboard;

import android.os.AsyncTask;

/**
 * Fetches the app list's descriptions, one a line.
 */
public class get_app_packagename_desc_list extends AsyncTask<Void, Void, String[]> {

	@Override
	public String[] doInBackground(Void... params) {
		return URLSearch.fetchLines("descriptions.txt");
	}
}
