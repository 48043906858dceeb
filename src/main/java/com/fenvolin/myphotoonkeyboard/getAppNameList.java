/*
 * Returns the lines URLSearch.fetchLines reads for names.txt; doInBackground is public, so callers
 * may run it directly.
 */
package com.fenvolin.myphotoonkeyboard;

import android.os.AsyncTask;

/**
 * Fetches the app list's names, one a line.
 */
public class getAppNameList extends AsyncTask<Void, Void, String[]> {

	@Override
	public String[] doInBackground(Void... params) {
		return URLSearch.fetchLines("names.txt");
	}
}
