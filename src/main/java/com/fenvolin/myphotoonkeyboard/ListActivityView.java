/*
 * Lists the more-apps entries and opens a store details page for the tapped one. Rows come from
 * ImagesAdapter, and a tap at position n uses entry n of ConstantsVal.apppackagenamelist, so the
 * adapter's row order must follow that list.
 */
package com.fenvolin.myphotoonkeyboard;

import android.app.ListActivity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

/**
 * The "more apps" list from ConstantsVal, one row per app; a tap opens that app's store page.
 */
public class ListActivityView extends ListActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setListAdapter(new ImagesAdapter());
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		startActivity(new Intent(Intent.ACTION_VIEW,
				Uri.parse("market://details?id=" + ConstantsVal.apppackagenamelist.get(position))));
	}
}
