/*
 * Fetches the names, descriptions and packages of apps through URLSearch into ConstantsVal. It
 * then drops the entry for PACKAGE_NAME and every entry already installed, and builds one icon URL
 * for each app left. BootReceiver calls doInBackground directly, after ConstantsVal.packages has
 * been filled.
 */
package com.fenvolin.myphotoonkeyboard;

import android.content.pm.ApplicationInfo;
import android.os.AsyncTask;
import android.text.TextUtils;

public class GetImagesi extends AsyncTask<Void, Void, Boolean> {

	
	@Override
	public Boolean doInBackground(Void... params) {
		 

		URLSearch ourlsearch=new URLSearch();
		ConstantsVal.appnamelist=ourlsearch.get_app_name_list();
		ConstantsVal.appdesclist=ourlsearch.get_app_packagename_desc_list();
		ConstantsVal.apppackagenamelist=ourlsearch.get_app_packagename_list();

		// Drop this app and already installed apps from the list
		for(int i=0;i<ConstantsVal.apppackagenamelist.size();i++)
		{
			if(TextUtils.equals(ConstantsVal.apppackagenamelist.get(i), ConstantsVal.PACKAGE_NAME))
			{
				ConstantsVal.apppackagenamelist.remove(i);
				ConstantsVal.appnamelist.remove(i);
				ConstantsVal.appdesclist.remove(i);
				// Stepping back makes the loop check the item that moved into slot i; in [a,b,c],
				// removing a leaves b at 0, which is checked next.
				i--;
			}
			else
			{
				// This match ignores case, while the PACKAGE_NAME match above is exact.
				for (ApplicationInfo packageInfo : ConstantsVal.packages) {
					if(packageInfo.packageName.equalsIgnoreCase(ConstantsVal.apppackagenamelist.get(i)))
					{
						ConstantsVal.apppackagenamelist.remove(i);
						ConstantsVal.appnamelist.remove(i);
						ConstantsVal.appdesclist.remove(i);
						i--;
						// The entry is gone, so the scan of installed apps stops here.
						break;
					}
				}
			}
		}
			
			
			// The array is sized after filtering, so imageListi[i] matches index i of the three
			// lists.
			ConstantsVal.imageListi = new String[ConstantsVal.apppackagenamelist.size()];
			for(int i=0;i<ConstantsVal.apppackagenamelist.size();i++)
			{
				// The URL is the package name plus ".png" under the app list server's icon folder.
				ConstantsVal.imageListi[i]=ConstantsVal.APP_LIST_URL + "appicons/list/"+ConstantsVal.apppackagenamelist.get(i)+".png";
			}
		return true;
	}

	@Override
	protected void onProgressUpdate(Void... values) {
		super.onProgressUpdate(values);
	}

}
