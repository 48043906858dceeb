package com.fenvolin.myphotoonkeyboard;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.StrictMode;

import java.util.ArrayList;
import java.util.Arrays;

@TargetApi(Build.VERSION_CODES.GINGERBREAD)
public class URLSearch {

	static StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();

	@TargetApi(Build.VERSION_CODES.GINGERBREAD)
	public ArrayList<String> get_app_name_list() {
		// Each getter calls doInBackground synchronously and copies the returned array into a new
		// modifiable list. A null array throws NullPointerException.
		String[] aaa = new getAppNameList().doInBackground();
		ArrayList<String> aa = new ArrayList<String>(Arrays.asList(aaa));
		return aa;
	}

	public ArrayList<String> get_app_packagename_list() {
		String[] aaa = new getAppPackagename_list().doInBackground();
		ArrayList<String> aa = new ArrayList<String>(Arrays.asList(aaa));
		return aa;
	}

	public ArrayList<String> get_app_packagename_desc_list() {
		String[] aaa = new get_app_packagename_desc_list().doInBackground();
		ArrayList<String> aa = new ArrayList<String>(Arrays.asList(aaa));
		return aa;
	}

}
