/*
 * Shows one row for each icon URL in ConstantsVal.imageListi, with the app name and description at
 * the same index. The icon is loaded by URL through the shared ImageLoader using
 * ConstantsVal.options. It needs GetImagesi to have built the arrays and BootReceiver to have set
 * mContext and the options.
 */
package com.fenvolin.myphotoonkeyboard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.BaseAdapter;

public class ImagesAdapter extends BaseAdapter {

	View vi;
	LayoutInflater inflater;
	ViewHolder holder;
	Animation hyperspaceJump;

	@Override
	public int getCount() {
		// imageListi is built from the filtered package list, so its length equals the size of
		// each parallel list.
		return ConstantsVal.imageListi.length;
	}

	@Override
	public Object getItem(int position) {

		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		vi = convertView;
		inflater = (LayoutInflater) ConstantsVal.mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// A new row caches its child views in a holder stored as the tag; a recycled row reuses it
		// without further lookups.
		if (convertView == null) {
				vi = inflater.inflate(R.layout.inflate2, null);
				holder = new ViewHolder();

				holder.image = vi.findViewById(R.id.imageFromdrop);
				holder.tv = vi.findViewById(R.id.tvLinkname);
				holder.tvdisc = vi.findViewById(R.id.textdiscr);

				vi.setTag(holder);
			}

		 else {
			holder = (ViewHolder) vi.getTag();
		}
		holder.tvdisc.setText(ConstantsVal.appdesclist.get(position));				
		holder.tv.setText(ConstantsVal.appnamelist.get(position));		
		// Loading runs in the background, and the options' placeholder shows until the image
		// arrives.
		ConstantsVal.imageLoader.displayImage(ConstantsVal.imageListi[position],
		holder.image, ConstantsVal.options);
		

		return vi;
	}

}
