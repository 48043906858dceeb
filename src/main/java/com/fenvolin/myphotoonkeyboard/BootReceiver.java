/*
 * On a broadcast, opens BootActivity with the extra "boot" set to true and sets up the shared
 * ImageLoader. Five seconds later, on the receiving thread's looper, it records the installed apps
 * and the context in ConstantsVal and calls getList. GetImagesi reads ConstantsVal.packages and
 * PACKAGE_NAME, so both are set before the list is built.
 */
package com.fenvolin.myphotoonkeyboard;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Handler;
import android.widget.Toast;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

public class BootReceiver extends BroadcastReceiver {
	
	
	Context c;
	
	@Override
	public void onReceive(Context context, Intent intent) {
	
		    c = context;
		    Intent myIntent = new Intent(context, BootActivity.class);
		    // A receiver's context is not an Activity, so starting an activity from it needs
		    // FLAG_ACTIVITY_NEW_TASK.
		    myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		    myIntent.putExtra("boot", true);
		    context.startActivity(myIntent);

		    initImageLoader(context);
			// A Handler made without a looper uses the current thread's looper, so the runnable
			// runs on the thread that received the broadcast.
			new Handler().postDelayed(new Runnable() {
				
				@Override
				public void run() {

					readInstalledPackages();
					ConstantsVal.mContext = c;
					 getList();

				}
			}, 5000);
		  
	}

	/**
	 * Runs loader threads two below normal priority and keeps one size per image in memory. Disk
	 * files are named by MD5 of the URL, and the newest request loads first. It must run before
	 * any displayImage call.
	 */
	public static void initImageLoader(Context context) {

		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context).threadPriority(Thread.NORM_PRIORITY - 2)
				.denyCacheImageMultipleSizesInMemory().discCacheFileNameGenerator(new Md5FileNameGenerator())
				.tasksProcessingOrder(QueueProcessingType.LIFO).build();
		ImageLoader.getInstance().init(config);
	}

	public void readInstalledPackages() {

		PackageManager pm = c.getPackageManager();

		// Flag 0 asks for the basic ApplicationInfo of every installed app, with no extra
		// metadata.
		ConstantsVal.packages = pm.getInstalledApplications(0);

	}


	
	void getList() {

		// GetImagesi drops the list entry whose package equals this value exactly.
		ConstantsVal.PACKAGE_NAME ="getphotosuitapp";
		try {
			if (AppStatusOnline.getInstance(c).isOnline(c)) {
				try {
					if (AppStatusOnline.getInstance(c).isOnline(c)) {
					
						// Posting delays the list build until the current runnable returns, so the
						// options set below exist before isloadcomplete becomes true.
						new Handler().post(new Runnable() {

							@Override
							public void run() {

								Utils.online_flg = true;
								// Calling doInBackground directly runs it at once on this thread
								// instead of through execute.
								new GetImagesi().doInBackground();
								ConstantsVal.isloadcomplete = true;
							}
						});

					} else {
						Toast.makeText(c, "Please Connect to Internet!!!!", Toast.LENGTH_LONG).show();
					}
				} catch (Exception e) {

				}
				// Shows backg while loading, caches in memory and on disk, and decodes to RGB_565
				// at 2 bytes per pixel.
				ConstantsVal.options = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.backg)				
						.cacheInMemory(true).cacheOnDisc(true).bitmapConfig(Bitmap.Config.RGB_565).build();

			} else
				Toast.makeText(c, "Please Connect to Internet!!!!", Toast.LENGTH_LONG).show();
		} catch (Exception e) {

		}

	}



}
