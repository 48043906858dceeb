/*
 * Builds one view per drawable name in the list it is given, showing that drawable as an item's
 * background. Recycled views carry a ViewHolder in their tag. A touch darkens the item while
 * pressed and clears it on any other action. On release it passes the item's position to one of
 * five KeyboardIME.ims click handlers, chosen by the page number fixed at construction. Page
 * values outside 0 to 4 get the highlight only, with no click passed on.
 */
package com.fenvolin.keyboard;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.fenvolin.myphotoonkeyboard.KeyboardIME;
import com.fenvolin.myphotoonkeyboard.R;

import java.util.ArrayList;

public class EmojiAdapter extends BaseAdapter{

	/**
	 * Chooses which KeyboardIME handler a release goes to; it is set once, in the constructor.
	 */
	int page=0;
	ArrayList<String> iconarr= null;
	Context mContext=null;
	ImageView icon;
	RelativeLayout bg;
	  private LayoutInflater inflater;
	
	public EmojiAdapter(Context con, ArrayList<String> icons, int param) {
		mContext=con;
		iconarr=icons;
		page=param;
		inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	@Override
	public int getCount() {
		
		return iconarr.size();
	}

	@Override
	public String getItem(int position) {
		
		return iconarr.get(position);
	}

	@Override
	public long getItemId(int position) {
		
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		
		final ViewHolder holder;
		// A new row inflates the layout and tags it with a fresh holder; a recycled row reads its
		// holder back from the tag, so each row view keeps one holder.
		if (convertView == null) {
            holder = new ViewHolder();
               convertView = inflater.inflate(
            		   R.layout.emoji_item, null);

               convertView.setTag(holder);
           }
           else {
            holder = (ViewHolder) convertView.getTag();
           
           }
		icon=convertView.findViewById(R.id.imageView1); 
		 holder.bg=convertView.findViewById(R.id.lybg); 
		// The string is looked up by name among the drawables; if no drawable has that name, the
		// id is 0.
		icon.setBackgroundResource(getResId(iconarr.get(position), Drawable.class));
		 Log.d("position", position +"");
		// A new listener replaces the old one on every call, so a recycled view reports this
		// call's position and holder.
		convertView.setOnTouchListener(new OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				 if (event.getAction() == MotionEvent.ACTION_UP) {
					 holder.bg.setBackgroundColor(Color.TRANSPARENT);
					// Example: page 2, position 5 calls clickeventfg(5).
					if(page==0)
					((KeyboardIME)KeyboardIME.ims).clickevent(position);
					else if(page==1)
						((KeyboardIME)KeyboardIME.ims).clickeventfl(position);
					else if(page==2)
						((KeyboardIME)KeyboardIME.ims).clickeventfg(position);
					else if(page==3)
						((KeyboardIME)KeyboardIME.ims).clickeventcar(position);
					else if(page==4)
						((KeyboardIME)KeyboardIME.ims).clickeventsymbol(position);
					
					}
				 else if (event.getAction() == MotionEvent.ACTION_DOWN) {
					 // Press shows a black highlight; move, cancel and other actions fall through
					 // to clearing it.
					 holder.bg.setBackgroundColor(Color.BLACK);
					 
				 } else
						 holder.bg.setBackgroundColor(Color.TRANSPARENT);
				 
				 // Returning true consumes the gesture, so its later events, including ACTION_UP,
				 // reach this listener.
				 return true;
			}
		});
		return convertView;
	}
	/**
	 * Searches the drawable resources of the context's own package for resName and returns 0 when
	 * there is no match.
	 */
	public int getResId(String resName, Class<?> c) {

        return mContext.getResources().getIdentifier(resName, "drawable", mContext.getPackageName());
    }
	class ViewHolder {

        private ImageView icon;
        private RelativeLayout bg;
}
}
