/*
 * Holds static state shared across the app: the context, the installed apps, the server's app
 * lists with their icon URLs, and the image loader with its display options. The receiver fills
 * this state, GetImagesi builds the lists, and ImagesAdapter reads them. The class cannot be
 * instantiated.
 */
package com.fenvolin.myphotoonkeyboard;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class ConstantsVal {

	/**
	 * BootReceiver sets this, and ImagesAdapter takes its layout inflater from it.
	 */
	public static Context mContext;
	private ConstantsVal() {
	}
	/**
	 * Becomes true once GetImagesi has finished filtering the lists and building imageListi.
	 */
	public static boolean isloadcomplete=false;
	public static List<ApplicationInfo> packages ;
	/**
	 * The three lists run in parallel: index i in each describes the same app, so entries are only
	 * ever removed from all three together.
	 */
	public static ArrayList<String> appnamelist,appdesclist,apppackagenamelist;
	/**
	 * One icon URL per entry left in apppackagenamelist after filtering.
	 */
	public static String[] imageListi;
	public static String[] imageListbanner;
	public static String[] appnamelistbanner;
	public static String[] appdesclistbanner;
	public static String[] apppackagenamelistbanner;
    public static String PACKAGE_NAME;
	/**
	 * The folder of the app list server: the three list files and the icons under appicons/list/.
	 */
	public static String APP_LIST_URL = "http://www.applist.example/applist/";
	/**
	 * Holds one app name, reached through a plain static setter and getter.
	 */
	public static class variables
	{
	     public static String APP_NAME="";
		public static void setappname(String _appname)
		{
			APP_NAME=_appname;
		}
		public static String getappname()
		{
			return APP_NAME;
		}
		
	}
	public static class Config {

		public static final boolean DEVELOPER_MODE = false;
	}

	public static class Extra {

		public static final String IMAGES = "com.nostra13.example.universalimageloader.IMAGES";
		public static final String MENU_ITEMS = "com.nostra13.example.universalimageloader.MENU_ITEMS";
		public static final String IMAGE_POSITION = "com.nostra13.example.universalimageloader.IMAGE_POSITION";
	}
	 public static int next=0;
	 public static boolean flg_bottom_img=false;
	public static String[] IMAGES;
	public static String[] MENU_ITEMS;

	/**
	 * Obtained when the class loads; BootReceiver.initImageLoader configures it before any image
	 * is shown.
	 */
	public static ImageLoader imageLoader = ImageLoader.getInstance();
	public static DisplayImageOptions options;

}
