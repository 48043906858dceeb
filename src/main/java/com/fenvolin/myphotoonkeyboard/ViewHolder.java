/*
 * Groups one image view and two text views as package-visible fields, with no behaviour of its
 * own.
 */
package com.fenvolin.myphotoonkeyboard;

import android.widget.ImageView;
import android.widget.TextView;

class ViewHolder {
	ImageView image;
	TextView tv;
	TextView tvdisc;
}
