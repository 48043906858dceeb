/*
 * Runs an Android input method that shows a themed on-screen keyboard with letter, number and
 * symbol layouts and a tabbed emoji grid, and commits what the user picks to the focused editor.
 * onCreateInputView reads theme_no (0–7) from default shared preferences, inflates that theme's
 * layout, wires its buttons, gives the special keys theme icons and applies an optional saved
 * background image; onStartInputView calls it again on each input start unless isPopup is set.
 * Every key press goes through onKey, which first hides the emoji grid and header, then switches
 * layouts, deletes, runs the editor action or commits a character. The emoji tabs rebuild
 * emojigrid inside r2 with an EmojiAdapter of type 0 to 4, and the public clickevent methods turn
 * a grid position into a committed string. Utils.flg_lang_change is state shared with other
 * classes and decides which layout the toggle button loads next.
 */
package com.fenvolin.myphotoonkeyboard;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.inputmethodservice.InputMethodService;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.media.AudioManager;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.CompletionInfo;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.fenvolin.keyboard.EmojiAdapter;

import java.util.ArrayList;

/**
 * Serves both as the input method and as the listener for its own KeyboardView. Fields such as kv,
 * r2, headertext, btnChangeLang and btnArray are reassigned on every call to onCreateInputView, so
 * after a rebuild they point at the views of the most recently inflated layout.
 */
public class KeyboardIME extends InputMethodService implements
		KeyboardView.OnKeyboardActionListener {
	/**
	 * The KeyboardView of the current layout; looked up in each theme case and again after the
	 * switch, and set to GONE while the emoji grid is shown.
	 */
	private KeyboardView kv;
	/**
	 * The layout currently attached to kv. onKey replaces it with a new Keyboard object on each
	 * layout switch, so icon changes must be made on this field's keys, not on an earlier
	 * instance.
	 */
	private Keyboard keyboard;
	/**
	 * Caps-lock state read by onKey's default branch. It is toggled by shift and stays set across
	 * letters until shift is pressed again, an emoji button clears it or a rebuilt view starts it
	 * at false.
	 */
	private boolean caps = false;
	/**
	 * Holds the running service, set in the constructor; a newer instance overwrites it.
	 */
	public static InputMethodService ims;
	/**
	 * r2 is the container the emoji grid is added to and removed from; rl is looked up from the
	 * same layout in every theme case.
	 */
	private RelativeLayout rl,r2;
	/**
	 * The grid last built for r2. Every builder removes the previous grid from r2 before replacing
	 * this reference, because once the reference changes the old grid can no longer be found to
	 * detach it.
	 */
	GridView emojigrid = null;
	ArrayList<String> wordarray = new ArrayList<String>();
	ArrayList<String> unicodearray = new ArrayList<String>();
	/**
	 * Adapter of the current grid. Its third constructor argument is 0 from initEmojiAdapter, 1
	 * from getFlower, 2 from getBell, 3 from getcar and 4 from getSymbols.
	 */
	EmojiAdapter adapter = null;
	/**
	 * Image names for the current grid, rebuilt by each builder: emoji1–emoji133, fl1–fl110,
	 * fg1–fg120, tr1–tr70 or sy1–sy72.
	 */
	ArrayList<String> icons = new ArrayList<String>();
	/**
	 * The five tab buttons of the current layout, refilled by initArrayList for each inflation;
	 * setTabBg walks this list.
	 */
	ArrayList<ImageButton> btnArray = new ArrayList<ImageButton>();
	/**
	 * Closed by itemClick once the user has chosen an entry from the list backed by al.
	 */
	PopupWindow popup;
	ImageButton delete;

	/**
	 * Selected-tab images for theme 0, indexed by tab tag 0–4. Each pressedTabsN and
	 * unpressedTabsN pair below serves theme N, and all of them keep the same five-entry order, so
	 * a tag indexes the same tab in every theme.
	 */
	private int[] pressedTabs = { R.drawable.emoji_presedtheme0,
			R.drawable.flower_presed0, R.drawable.bell_presed0,
			R.drawable.car_presed0, R.drawable.sign_presed0 };
	/**
	 * Images for tabs that are not selected in theme 0, in the same tag order as pressedTabs.
	 */
	private int[] unpressedTabs = { R.drawable.emoji_unpresedtheme0,
			R.drawable.flower_unpresed0, R.drawable.bell_unpresed0,
			R.drawable.car_unpresed0, R.drawable.sign_unpresed0 };

	private int[] pressedTabs1 = { R.drawable.emoji_presedtheme1,
			R.drawable.flower_presed1, R.drawable.bell_presed1,
			R.drawable.car_presed1, R.drawable.sign_presed1 };
	private int[] unpressedTabs1 = { R.drawable.emoji_unpresedtheme1,
			R.drawable.flower_unpresed1, R.drawable.bell_unpresed1,
			R.drawable.car_unpresed1, R.drawable.sign_unpresed1 };

	private int[] pressedTabs2 = { R.drawable.emoji_presedtheme2,
			R.drawable.flower_presed2, R.drawable.bell_presed2,
			R.drawable.car_presed2, R.drawable.sign_presed2 };
	private int[] unpressedTabs2 = { R.drawable.emoji_unpresedtheme2,
			R.drawable.flower_unpresed2, R.drawable.bell_unpresed2,
			R.drawable.car_unpresed2, R.drawable.sign_unpresed2 };

	private int[] pressedTabs3 = { R.drawable.emoji_presedtheme3,
			R.drawable.flower_presed3, R.drawable.bell_presed3,
			R.drawable.car_presed3, R.drawable.sign_presed3 };
	private int[] unpressedTabs3 = { R.drawable.emoji_unpresedtheme3,
			R.drawable.flower_unpresed3, R.drawable.bell_unpresed3,
			R.drawable.car_unpresed3, R.drawable.sign_unpresed3 };

	private int[] pressedTabs4 = { R.drawable.emoji_presedtheme4,
			R.drawable.flower_presed4, R.drawable.bell_presed4,
			R.drawable.car_presed4, R.drawable.sign_presed4 };
	private int[] unpressedTabs4 = { R.drawable.emoji_unpresedtheme4,
			R.drawable.flower_unpresed4, R.drawable.bell_unpresed4,
			R.drawable.car_unpresed4, R.drawable.sign_unpresed4 };

	private int[] pressedTabs5 = { R.drawable.emoji_presedtheme5,
			R.drawable.flower_presed5, R.drawable.bell_presed5,
			R.drawable.car_presed5, R.drawable.sign_presed5 };
	private int[] unpressedTabs5 = { R.drawable.emoji_unpresedtheme5,
			R.drawable.flower_unpresed5, R.drawable.bell_unpresed5,
			R.drawable.car_unpresed5, R.drawable.sign_unpresed5 };

	private int[] pressedTabs6 = { R.drawable.emoji_presedtheme6,
			R.drawable.flower_presed6, R.drawable.bell_presed6,
			R.drawable.car_presed6, R.drawable.sign_presed6 };
	private int[] unpressedTabs6 = { R.drawable.emoji_unpresedtheme6,
			R.drawable.flower_unpresed6, R.drawable.bell_unpresed6,
			R.drawable.car_unpresed6, R.drawable.sign_unpresed6 };

	private int[] pressedTabs7 = { R.drawable.emoji_presedtheme7,
			R.drawable.flower_presed7, R.drawable.bell_presed7,
			R.drawable.car_presed7, R.drawable.sign_presed7 };
	private int[] unpressedTabs7 = { R.drawable.emoji_unpresedtheme7,
			R.drawable.flower_unpresed7, R.drawable.bell_unpresed7,
			R.drawable.car_unpresed7, R.drawable.sign_unpresed7 };
	// delete,space,enter,shiftoff,shifton
	private int[] deleteKeys = { R.drawable.btn_back, R.drawable.btn_back1,
			R.drawable.btn_back2, R.drawable.btn_back3, R.drawable.btn_back4,
			R.drawable.btn_back5, R.drawable.btn_back6, R.drawable.btn_back7 };
	/**
	 * Like deleteKeys, enterKeys and the two shift arrays, this is indexed by theme_no, so each
	 * needs exactly eight entries, one per theme 0–7, and a new theme must extend all five.
	 */
	private int[] spaceKeys = { R.drawable.btn_space, R.drawable.btn_space1,
			R.drawable.btn_space2, R.drawable.btn_space3, R.drawable.btn_space4,
			R.drawable.btn_space5, R.drawable.btn_space6, R.drawable.btn_space7 };
	private int[] enterKeys = { R.drawable.btn_enter, R.drawable.btn_enter1,
			R.drawable.btn_enter2, R.drawable.btn_enter3, R.drawable.btn_enter4,
			R.drawable.btn_enter5, R.drawable.btn_enter6, R.drawable.btn_enter7 };
	private int[] shiftOffKeys = { R.drawable.btn_shift_off,
			R.drawable.btn_shift_off1, R.drawable.btn_shift_off2,
			R.drawable.btn_shift_off3, R.drawable.btn_shift_off4,
			R.drawable.btn_shift_off5, R.drawable.btn_shift_off6,
			R.drawable.btn_shift_off7 };
	private int[] shiftOnKeys = { R.drawable.btn_shift_on,
			R.drawable.btn_shift_on1, R.drawable.btn_shift_on2,
			R.drawable.btn_shift_on3, R.drawable.btn_shift_on4,
			R.drawable.btn_shift_on5, R.drawable.btn_shift_on6,
			R.drawable.btn_shift_on7 };

	/**
	 * Default shared preferences, fetched once in onCreateInputView and kept; the code here only
	 * reads the int theme_no from them.
	 */
	SharedPreferences prefs;
	/**
	 * Root of the inflated layout handed to the framework. onEvaluateInputViewShown repaints its
	 * background and onKey finds the toggle button inside it.
	 */
	View v;
	private boolean mCompletionOn;

	private CompletionInfo[] mCompletions;

	private boolean mPredictionOn;

	ArrayList<Integer> listinputs = new ArrayList<Integer>();
	
	LinearLayout headertext;
	boolean isPopup;
	
	/**
	 * The framework creates the service; the constructor only publishes the new instance through
	 * ims.
	 */
	public KeyboardIME() 
	{
		ims = this;
	}

	/**
	 * Labels of the modes other than the current one, rebuilt by resetAl and read by position in
	 * itemClick. It stays null until onKey first switches between letters, numbers and symbols or
	 * itemClick runs.
	 */
	ArrayList<String> al;
	/**
	 * Theme icons loaded in onCreateInputView and put back on the keys each time onKey loads a new
	 * Keyboard, since a freshly parsed Keyboard carries only the icons from its XML.
	 */
	Drawable shiftOffDrawable, shiftOnDrawable, spaceDrawable, enterDrawable,
			deleteDrawable;
	/**
	 * Toggle button of the current layout; the emoji button listeners reset its image directly
	 * through this field.
	 */
	Button btnChangeLang;

	/**
	 * Builds the whole input view from scratch on each call. BootActivity.act must be set, because
	 * preferences, inflation and resources all go through it, and theme_no must be 0–7 because it
	 * indexes the eight-entry key-icon arrays. The letter layout default_querty is parsed first,
	 * the switch inflates and wires the theme's layout, then the special keys get their icons, the
	 * saved picture becomes the background and kv is bound to this listener.
	 */
	@Override
	public View onCreateInputView() {
		
		// Fetched only once, since onStartInputView calls this method on most input starts.
		if(prefs==null)
		{
			prefs = PreferenceManager.getDefaultSharedPreferences(BootActivity.act);
		}
		
		keyboard = new Keyboard(BootActivity.act, R.xml.default_querty);
		// A missing value gives theme 0. Example: theme_no 3 picks shiftOffKeys[3], which is
		// btn_shift_off3, inflates mykeyboard3 and makes the tab listeners call setTabBg with 3.
		int theme_no = prefs.getInt("theme_no", 0);
		

		shiftOffDrawable = BootActivity.act.getResources().getDrawable(
				shiftOffKeys[theme_no]);
		shiftOnDrawable = BootActivity.act.getResources().getDrawable(
				shiftOnKeys[theme_no]);
		spaceDrawable = BootActivity.act.getResources().getDrawable(
				spaceKeys[theme_no]);
		enterDrawable = BootActivity.act.getResources().getDrawable(
				enterKeys[theme_no]);
		deleteDrawable = BootActivity.act.getResources().getDrawable(
				deleteKeys[theme_no]);
		
		// The eight cases do the same wiring; they differ in the layout resource, the suffix of
		// the toggle drawables and the theme index handed to setTabBg.
		switch (theme_no) 
		{
		case 0:
			
			
			// A fresh view starts with caps off, which matches the shift-off icon the keys receive
			// after the switch.
			caps = false;
			 v = BootActivity.act.getLayoutInflater().inflate(
					R.layout.mykeyboard, null);
			
			// headertext, rl, r2 and kv are looked up in this new layout, so onKey works on the
			// views just inflated rather than on those of an earlier build.
			headertext= v.findViewById(R.id.rl_headertext);
			rl = v.findViewById(R.id.contents);
			 r2 = v.findViewById(R.id.contents1);
			 
			kv = v.findViewById(R.id.keyboard);
			btnChangeLang = v.findViewById(R.id.btn_change_lang);
			Button btnTheme = v.findViewById(R.id.btnTheme);

			// The theme button opens the theme list through OnClickTheme.
			btnTheme.setOnClickListener(OnClickTheme);

			// Refills btnArray with this layout's five tab buttons, so setTabBg changes the
			// buttons now on screen and not those of an earlier inflation.
			initArrayList(v);

			// Emoji button: clears flg_lang_change so the toggle's next press loads the letter
			// layout, highlights tab 0, resets the toggle image, then opens the grid. onKey(-5000)
			// touches none of the flag, the tabs or btnChangeLang, so the order of these calls does
			// not matter. Some themes call onKey first.
			v.findViewById(R.id.btn_emoji).setOnClickListener(
					new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							Utils.flg_lang_change = false;
							setTabBg(0, 0);
							btnChangeLang.setBackgroundResource(R.drawable.engpressxml);
							onKey(-5000, new int[] { -1, -1, -1, -1, -1, -1,
									-1, -1, -1, -1, -1, -1 });
							caps = false;
						}
					});

			// The toggle alternates on Utils.flg_lang_change: while it is false a press loads
			// default_querty through onKey(-2830) and sets it, while it is true a press loads
			// numeric_querty through onKey(-6002) and clears it. Inside onClick the name v is the
			// field holding the inflated layout, not the clicked view, because the parameter is
			// called arg0.
			v.findViewById(R.id.btn_change_lang).setOnClickListener(
					new View.OnClickListener() {

						@Override
						public void onClick(View arg0) {
							if (!Utils.flg_lang_change) {
								// onKey never reads the keyCodes array, so the twelve -1 entries
								// sent with each synthetic code carry no meaning; only primaryCode
								// matters.
								onKey(-2830, new int[] { -1, -1, -1, -1, -1,
										-1, -1, -1, -1, -1, -1, -1 });
								Utils.flg_lang_change = true;
								v.findViewById(R.id.btn_change_lang)
										.setBackgroundResource(
												R.drawable.numberpressxml);
							} else {
								onKey(-6002, new int[] { -1, -1, -1, -1, -1,
										-1, -1, -1, -1, -1, -1, -1 });
								v.findViewById(R.id.btn_change_lang)
										.setBackgroundResource(
												R.drawable.engpressxml);
								Utils.flg_lang_change = false;
							}
						}
					});

			// set listener to 'delete' button to delete one
			// character when it is pressed
			v.findViewById(R.id.emojis_tab_1_delete).setOnClickListener(
					new View.OnClickListener() {

						@Override
						public void onClick(View arg0) {
							// deleteemoji edits the text only and leaves the views alone, so the
							// emoji grid stays open while the user deletes; unlike a delete key
							// press through onKey it plays no click.
							deleteemoji();
						}
					});

			// set listener to flower button
			v.findViewById(R.id.emojis_tab_1_flower).setOnClickListener(
					new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// getFlower builds the flower grid and attaches it to r2 by itself, so
							// nothing more is added here.
							getFlower();
							// Here v is the clicked tab button. Its tag must be a String holding
							// its index 0–4 into the tab image arrays, or the cast or parseInt
							// throws.
							int tag = Integer.parseInt((String) v.getTag());
							setTabBg(tag, 0);
						}
					});
			// set listener to car button
			v.findViewById(R.id.emojis_tab_1_car).setOnClickListener(
					new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							getcar();
							int tag = Integer.parseInt((String) v.getTag());
							setTabBg(tag, 0);
						}
					});
			// set listener to Symbol button
			v.findViewById(R.id.emojis_tab_1_symbol).setOnClickListener(
					new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							getSymbols();
							int tag = Integer.parseInt((String) v.getTag());
							setTabBg(tag, 0);
						}
					});
			v.findViewById(R.id.emojis_tab_1_bell).setOnClickListener(
					new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							getBell();
							int tag = Integer.parseInt((String) v.getTag());
							setTabBg(tag, 0);
						}
					});
			v.findViewById(R.id.emojis_tab_1_people).setOnClickListener(
					new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// initEmojiAdapter does not attach its grid, unlike the other tab
							// builders, so this listener detaches the old grid before and adds the
							// new one after. The icons list is rebuilt again inside
							// initEmojiAdapter.
							icons = new ArrayList<String>();
							r2.removeView(emojigrid);
							int tag = Integer.parseInt((String) v.getTag());
							setTabBg(tag, 0);
							initEmojiAdapter();
							r2.addView(emojigrid);
						}
					});
			break;

		// Theme 1 repeats the theme 0 wiring with layout mykeyboard1, the toggle drawables ending
		// in 1 and tab images from pressedTabs1 and unpressedTabs1.
		case 1:
			caps = false;
			 v = BootActivity.act.getLayoutInflater().inflate(
					R.layout.mykeyboard1, null);
			headertext= v.findViewById(R.id.rl_headertext);
			rl = v.findViewById(R.id.contents);
			r2 = v.findViewById(R.id.contents1);
			kv = v.findViewById(R.id.keyboard);
			btnChangeLang = v.findViewById(R.id.btn_change_lang);
			Button btnTheme1 = v.findViewById(R.id.btnTheme);

			btnTheme1.setOnClickListener(OnClickTheme);

			initArrayList(v);

			v.findViewById(R.id.btn_emoji).setOnClickListener(
					new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							// onKey(-5000) also plays the standard key sound, since playClick has
							// no case for -5000, and leaves caps untouched, which is why caps is
							// cleared at the end of this handler.
							onKey(-5000, new int[] { -1, -1, -1, -1, -1, -1,
									-1, -1, -1, -1, -1, -1 });
							setTabBg(0, 1);
							// btnChangeLang is read when the click happens, so the image goes to
							// the toggle button of the layout this listener belongs to as long as
							// no later build has replaced the field.
							btnChangeLang.setBackgroundResource(R.drawable.engpressxml1);
							Utils.flg_lang_change = false;
							caps = false;
						}
					});

			v.findViewById(R.id.btn_change_lang).setOnClickListener(
					new View.OnClickListener() {

						@Override
						public void onClick(View arg0) {
							if (!Utils.flg_lang_change) {
								onKey(-2830, new int[] { -1, -1, -1, -1, -1,
										-1, -1, -1, -1, -1, -1, -1 });
								Utils.flg_lang_change = true;
								v.findViewById(R.id.btn_change_lang)
										.setBackgroundResource(
												R.drawable.numberpressxml1);
							} else {
								onKey(-6002, new int[] { -1, -1, -1, -1, -1,
										-1, -1, -1, -1, -1, -1, -1 });
								v.findViewById(R.id.btn_change_lang)
										.setBackgroundResource(
												R.drawable.engpressxml1);
								Utils.flg_lang_change = false;
							}
						}
					});

			// set listener to 'delete' button to delete one
			// character when it is pressed
			v.findViewById(R.id.emojis_tab_1_delete).setOnClickListener(
					new View.OnClickListener() {

						@Override
						public void onClick(View arg0) {
							deleteemoji();
						}
					});
			// set listener to car button
			v.findViewById(R.id.emojis_tab_1_car).setOnClickListener(
					new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							getcar();
							int tag = Integer.parseInt((String) v.getTag());
							setTabBg(tag, 1);
						}
					});
			// set listener to Symbol button
			v.findViewById(R.id.emojis_tab_1_symbol).setOnClickListener(
					new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							getSymbols();
							int tag = Integer.parseInt((String) v.getTag());
							setTabBg(tag, 1);
						}
					});
			// set listener to flower button
			v.findViewById(R.id.emojis_tab_1_flower).setOnClickListener(
					new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							getFlower();
							int tag = Integer.parseInt((String) v.getTag());
							setTabBg(tag, 1);
						}
					});
			v.findViewById(R.id.emojis_tab_1_bell).setOnClickListener(
					new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							getBell();
							int tag = Integer.parseInt((String) v.getTag());
							setTabBg(tag, 1);
						}
					});
			v.findViewById(R.id.emojis_tab_1_people).setOnClickListener(
					new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							icons = new ArrayList<String>();
							r2.removeView(emojigrid);
							int tag = Integer.parseInt((String) v.getTag());
							setTabBg(tag, 1);
							initEmojiAdapter();
							r2.addView(emojigrid);
						}
					});

			break;

		// Theme 2 uses layout mykeyboard2, toggle drawables ending in 2 and the pressedTabs2 and
		// unpressedTabs2 images; kv is looked up after the theme button is wired, and the lookup
		// after the switch sets it again anyway.
		case 2:
			caps = false;

			 v = BootActivity.act.getLayoutInflater().inflate(
					R.layout.mykeyboard2, null);
			headertext= v.findViewById(R.id.rl_headertext);

			rl = v.findViewById(R.id.contents);
			r2 = v.findViewById(R.id.contents1);
			btnChangeLang = v.findViewById(R.id.btn_change_lang);
			Button btnTheme2 = v.findViewById(R.id.btnTheme);

			btnTheme2.setOnClickListener(OnClickTheme);
			kv = v.findViewById(R.id.keyboard);

			initArrayList(v);

			v.findViewById(R.id.btn_emoji).setOnClickListener(
					new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							onKey(-5000, new int[] { -1, -1, -1, -1, -1, -1,
									-1, -1, -1, -1, -1, -1 });
							setTabBg(0, 2);
							btnChangeLang.setBackgroundResource(R.drawable.engpressxml2);
							Utils.flg_lang_change = false;
							caps = false;
						}
					});

			v.findViewById(R.id.btn_change_lang).setOnClickListener(
					new View.OnClickListener() {

						@Override
						public void onClick(View arg0) {
							if (!Utils.flg_lang_change) {
								onKey(-2830, new int[] { -1, -1, -1, -1, -1,
										-1, -1, -1, -1, -1, -1, -1 });
								Utils.flg_lang_change = true;
								v.findViewById(R.id.btn_change_lang)
										.setBackgroundResource(
												R.drawable.numberpressxml2);
							} else {
								onKey(-6002, new int[] { -1, -1, -1, -1, -1,
										-1, -1, -1, -1, -1, -1, -1 });
								v.findViewById(R.id.btn_change_lang)
										.setBackgroundResource(
												R.drawable.engpressxml2);
								Utils.flg_lang_change = false;
							}
						}
					});

			// set listener to 'delete' button to delete one
			// character when it is pressed
			v.findViewById(R.id.emojis_tab_1_delete).setOnClickListener(
					new View.OnClickListener() {

						@Override
						public void onClick(View arg0) {
							deleteemoji();
						}
					});
			// set listener to car button
			v.findViewById(R.id.emojis_tab_1_car).setOnClickListener(
					new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							getcar();
							int tag = Integer.parseInt((String) v.getTag());
							setTabBg(tag, 2);
						}
					});
			// set listener to Symbol button
			v.findViewById(R.id.emojis_tab_1_symbol).setOnClickListener(
					new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							getSymbols();
							int tag = Integer.parseInt((String) v.getTag());
							setTabBg(tag, 2);
						}
					});
			// set listener to flower button
			v.findViewById(R.id.emojis_tab_1_flower).setOnClickListener(
					new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							getFlower();
							int tag = Integer.parseInt((String) v.getTag());
							setTabBg(tag, 2);
						}
					});
			v.findViewById(R.id.emojis_tab_1_bell).setOnClickListener(
					new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							getBell();
							int tag = Integer.parseInt((String) v.getTag());
							setTabBg(tag, 2);
						}
					});
			v.findViewById(R.id.emojis_tab_1_people).setOnClickListener(
					new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							icons = new ArrayList<String>();
							r2.removeView(emojigrid);
							int tag = Integer.parseInt((String) v.getTag());
							setTabBg(tag, 2);
							initEmojiAdapter();
							r2.addView(emojigrid);
						}
					});

			break;

		// Theme 3 wiring: layout mykeyboard3, toggle drawables ending in 3, setTabBg with theme
		// index 3.
		case 3:
			caps = false;

			 v = BootActivity.act.getLayoutInflater().inflate(
					R.layout.mykeyboard3, null);
			headertext= v.findViewById(R.id.rl_headertext);

			rl = v.findViewById(R.id.contents);
			r2 = v.findViewById(R.id.contents1);
			btnChangeLang = v.findViewById(R.id.btn_change_lang);
			Button btnTheme3 = v.findViewById(R.id.btnTheme);

			btnTheme3.setOnClickListener(OnClickTheme);
			kv = v.findViewById(R.id.keyboard);

			initArrayList(v);

			v.findViewById(R.id.btn_emoji).setOnClickListener(
					new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							onKey(-5000, new int[] { -1, -1, -1, -1, -1, -1,
									-1, -1, -1, -1, -1, -1 });
							btnChangeLang.setBackgroundResource(R.drawable.engpressxml3);
							setTabBg(0, 3);
							Utils.flg_lang_change = false;
							caps = false;
						}
					});

			v.findViewById(R.id.btn_change_lang).setOnClickListener(
					new View.OnClickListener() {

						@Override
						public void onClick(View arg0) {
							if (!Utils.flg_lang_change) {
								onKey(-2830, new int[] { -1, -1, -1, -1, -1,
										-1, -1, -1, -1, -1, -1, -1 });
								Utils.flg_lang_change = true;
								v.findViewById(R.id.btn_change_lang)
										.setBackgroundResource(
												R.drawable.numberpressxml3);
							} else {
								onKey(-6002, new int[] { -1, -1, -1, -1, -1,
										-1, -1, -1, -1, -1, -1, -1 });
								v.findViewById(R.id.btn_change_lang)
										.setBackgroundResource(
												R.drawable.engpressxml3);
								Utils.flg_lang_change = false;
							}
						}
					});

			// set listener to 'delete' button to delete one
			// character when it is pressed
			v.findViewById(R.id.emojis_tab_1_delete).setOnClickListener(
					new View.OnClickListener() {

						@Override
						public void onClick(View arg0) {
							deleteemoji();
						}
					});
			// set listener to car button
			v.findViewById(R.id.emojis_tab_1_car).setOnClickListener(
					new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							getcar();
							int tag = Integer.parseInt((String) v.getTag());
							setTabBg(tag, 3);
						}
					});
			// set listener to Symbol button
			v.findViewById(R.id.emojis_tab_1_symbol).setOnClickListener(
					new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							getSymbols();
							int tag = Integer.parseInt((String) v.getTag());
							setTabBg(tag, 3);
						}
					});
			// set listener to flower button
			v.findViewById(R.id.emojis_tab_1_flower).setOnClickListener(
					new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							getFlower();
							int tag = Integer.parseInt((String) v.getTag());
							setTabBg(tag, 3);
						}
					});
			// set listener to bell button
			v.findViewById(R.id.emojis_tab_1_bell).setOnClickListener(
					new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							getBell();
							int tag = Integer.parseInt((String) v.getTag());
							setTabBg(tag, 3);
						}
					});
			// set listener to people button
			v.findViewById(R.id.emojis_tab_1_people).setOnClickListener(
					new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							icons = new ArrayList<String>();
							r2.removeView(emojigrid);
							int tag = Integer.parseInt((String) v.getTag());
							setTabBg(tag, 3);
							initEmojiAdapter();
							r2.addView(emojigrid);
						}
					});

			break;

		// Theme 4 wiring: layout mykeyboard4, toggle drawables ending in 4, setTabBg with theme
		// index 4.
		case 4:
			caps = false;

			 v = BootActivity.act.getLayoutInflater().inflate(
					R.layout.mykeyboard4, null);
			headertext= v.findViewById(R.id.rl_headertext);

			rl = v.findViewById(R.id.contents);
			r2 = v.findViewById(R.id.contents1);
			btnChangeLang = v.findViewById(R.id.btn_change_lang);
			Button btnTheme4 = v.findViewById(R.id.btnTheme);

			btnTheme4.setOnClickListener(OnClickTheme);
			kv = v.findViewById(R.id.keyboard);

			initArrayList(v);

			v.findViewById(R.id.btn_emoji).setOnClickListener(
					new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							onKey(-5000, new int[] { -1, -1, -1, -1, -1, -1,
									-1, -1, -1, -1, -1, -1 });
							btnChangeLang.setBackgroundResource(R.drawable.engpressxml4);
							setTabBg(0, 4);
							Utils.flg_lang_change = false;
							caps = false;
						}
					});

			v.findViewById(R.id.btn_change_lang).setOnClickListener(
					new View.OnClickListener() {

						@Override
						public void onClick(View arg0) {
							if (!Utils.flg_lang_change) {
								onKey(-2830, new int[] { -1, -1, -1, -1, -1,
										-1, -1, -1, -1, -1, -1, -1 });
								Utils.flg_lang_change = true;
								v.findViewById(R.id.btn_change_lang)
										.setBackgroundResource(
												R.drawable.numberpressxml4);
							} else {
								onKey(-6002, new int[] { -1, -1, -1, -1, -1,
										-1, -1, -1, -1, -1, -1, -1 });
								v.findViewById(R.id.btn_change_lang)
										.setBackgroundResource(
												R.drawable.engpressxml4);
								Utils.flg_lang_change = false;
							}
						}
					});

			// set listener to 'delete' button to delete one
			// character when it is pressed
			v.findViewById(R.id.emojis_tab_1_delete).setOnClickListener(
					new View.OnClickListener() {

						@Override
						public void onClick(View arg0) {
							deleteemoji();
						}
					});
			// set listener to car button
			v.findViewById(R.id.emojis_tab_1_car).setOnClickListener(
					new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							getcar();
							int tag = Integer.parseInt((String) v.getTag());
							setTabBg(tag, 4);
						}
					});
			// set listener to Symbol button
			v.findViewById(R.id.emojis_tab_1_symbol).setOnClickListener(
					new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							getSymbols();
							int tag = Integer.parseInt((String) v.getTag());
							setTabBg(tag, 4);
						}
					});
			// set listener to flower button
			v.findViewById(R.id.emojis_tab_1_flower).setOnClickListener(
					new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							getFlower();
							int tag = Integer.parseInt((String) v.getTag());
							setTabBg(tag, 4);
						}
					});
			// set listener to bell button
			v.findViewById(R.id.emojis_tab_1_bell).setOnClickListener(
					new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							getBell();
							int tag = Integer.parseInt((String) v.getTag());
							setTabBg(tag, 4);
						}
					});
			// set listener to people button
			v.findViewById(R.id.emojis_tab_1_people).setOnClickListener(
					new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							icons = new ArrayList<String>();
							r2.removeView(emojigrid);
							int tag = Integer.parseInt((String) v.getTag());
							setTabBg(tag, 4);
							initEmojiAdapter();
							r2.addView(emojigrid);
						}
					});

			break;

		// Theme 5 wiring: layout mykeyboard5, toggle drawables ending in 5, setTabBg with theme
		// index 5.
		case 5:
			caps = false;

			 v = BootActivity.act.getLayoutInflater().inflate(
					R.layout.mykeyboard5, null);
			headertext= v.findViewById(R.id.rl_headertext);

			rl = v.findViewById(R.id.contents);
			r2 = v.findViewById(R.id.contents1);
			btnChangeLang = v.findViewById(R.id.btn_change_lang);
			Button btnTheme5 = v.findViewById(R.id.btnTheme);

			btnTheme5.setOnClickListener(OnClickTheme);
			kv = v.findViewById(R.id.keyboard);

			initArrayList(v);

			v.findViewById(R.id.btn_emoji).setOnClickListener(
					new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							onKey(-5000, new int[] { -1, -1, -1, -1, -1, -1,
									-1, -1, -1, -1, -1, -1 });
							btnChangeLang.setBackgroundResource(R.drawable.engpressxml5);
							setTabBg(0, 5);
							Utils.flg_lang_change = false;
							caps = false;
						}
					});

			v.findViewById(R.id.btn_change_lang).setOnClickListener(
					new View.OnClickListener() {

						@Override
						public void onClick(View arg0) {
							if (!Utils.flg_lang_change) {
								onKey(-2830, new int[] { -1, -1, -1, -1, -1,
										-1, -1, -1, -1, -1, -1, -1 });
								Utils.flg_lang_change = true;
								v.findViewById(R.id.btn_change_lang)
										.setBackgroundResource(
												R.drawable.numberpressxml5);
							} else {
								onKey(-6002, new int[] { -1, -1, -1, -1, -1,
										-1, -1, -1, -1, -1, -1, -1 });
								v.findViewById(R.id.btn_change_lang)
										.setBackgroundResource(
												R.drawable.engpressxml5);
								Utils.flg_lang_change = false;
							}
						}
					});

			// set listener to 'delete' button to delete one
			// character when it is pressed
			v.findViewById(R.id.emojis_tab_1_delete).setOnClickListener(
					new View.OnClickListener() {

						@Override
						public void onClick(View arg0) {
							deleteemoji();
						}
					});
			// set listener to car button
			v.findViewById(R.id.emojis_tab_1_car).setOnClickListener(
					new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							getcar();
							int tag = Integer.parseInt((String) v.getTag());
							setTabBg(tag, 5);
						}
					});
			// set listener to Symbol button
			v.findViewById(R.id.emojis_tab_1_symbol).setOnClickListener(
					new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							getSymbols();
							int tag = Integer.parseInt((String) v.getTag());
							setTabBg(tag, 5);
						}
					});
			// set listener to flower button
			v.findViewById(R.id.emojis_tab_1_flower).setOnClickListener(
					new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							getFlower();
							int tag = Integer.parseInt((String) v.getTag());
							setTabBg(tag, 5);
						}
					});
			// set listener to bell button
			v.findViewById(R.id.emojis_tab_1_bell).setOnClickListener(
					new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							getBell();
							int tag = Integer.parseInt((String) v.getTag());
							setTabBg(tag, 5);
						}
					});
			// set listener to people button
			v.findViewById(R.id.emojis_tab_1_people).setOnClickListener(
					new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							icons = new ArrayList<String>();
							r2.removeView(emojigrid);
							int tag = Integer.parseInt((String) v.getTag());
							setTabBg(tag, 5);
							initEmojiAdapter();
							r2.addView(emojigrid);
						}
					});

			break;

		// Theme 6 wiring: layout mykeyboard6, toggle drawables ending in 6, setTabBg with theme
		// index 6; here the emoji handler clears the flag before highlighting tab 0.
		case 6:
			caps = false;

			 v = BootActivity.act.getLayoutInflater().inflate(
					R.layout.mykeyboard6, null);
			headertext= v.findViewById(R.id.rl_headertext);

			rl = v.findViewById(R.id.contents);
			r2 = v.findViewById(R.id.contents1);
			btnChangeLang = v.findViewById(R.id.btn_change_lang);
			Button btnTheme6 = v.findViewById(R.id.btnTheme);

			btnTheme6.setOnClickListener(OnClickTheme);
			kv = v.findViewById(R.id.keyboard);

			initArrayList(v);

			v.findViewById(R.id.btn_emoji).setOnClickListener(
					new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							onKey(-5000, new int[] { -1, -1, -1, -1, -1, -1,
									-1, -1, -1, -1, -1, -1 });
							btnChangeLang.setBackgroundResource(R.drawable.engpressxml6);
							Utils.flg_lang_change = false;

							setTabBg(0, 6);
							caps = false;
						}
					});

			v.findViewById(R.id.btn_change_lang).setOnClickListener(
					new View.OnClickListener() {

						@Override
						public void onClick(View arg0) {
							if (!Utils.flg_lang_change) {
								onKey(-2830, new int[] { -1, -1, -1, -1, -1,
										-1, -1, -1, -1, -1, -1, -1 });
								Utils.flg_lang_change = true;
								v.findViewById(R.id.btn_change_lang)
										.setBackgroundResource(
												R.drawable.numberpressxml6);
							} else {
								onKey(-6002, new int[] { -1, -1, -1, -1, -1,
										-1, -1, -1, -1, -1, -1, -1 });
								v.findViewById(R.id.btn_change_lang)
										.setBackgroundResource(
												R.drawable.engpressxml6);
								Utils.flg_lang_change = false;
							}
						}
					});

			// set listener to 'delete' button to delete one
			// character when it is pressed
			v.findViewById(R.id.emojis_tab_1_delete).setOnClickListener(
					new View.OnClickListener() {

						@Override
						public void onClick(View arg0) {
							deleteemoji();
						}
					});
			// set listener to car button
			v.findViewById(R.id.emojis_tab_1_car).setOnClickListener(
					new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							getcar();
							int tag = Integer.parseInt((String) v.getTag());
							setTabBg(tag, 6);
						}
					});
			// set listener to Symbol button
			v.findViewById(R.id.emojis_tab_1_symbol).setOnClickListener(
					new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							getSymbols();
							int tag = Integer.parseInt((String) v.getTag());
							setTabBg(tag, 6);
						}
					});
			// set listener to flower button
			v.findViewById(R.id.emojis_tab_1_flower).setOnClickListener(
					new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							getFlower();
							int tag = Integer.parseInt((String) v.getTag());
							setTabBg(tag, 6);
						}
					});
			// set listener to bell button
			v.findViewById(R.id.emojis_tab_1_bell).setOnClickListener(
					new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							getBell();
							int tag = Integer.parseInt((String) v.getTag());
							setTabBg(tag, 6);
						}
					});
			// set listener to people button
			v.findViewById(R.id.emojis_tab_1_people).setOnClickListener(
					new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							icons = new ArrayList<String>();
							r2.removeView(emojigrid);
							int tag = Integer.parseInt((String) v.getTag());
							setTabBg(tag, 6);
							initEmojiAdapter();
							r2.addView(emojigrid);
						}
					});
			break;

		// Theme 7 wiring: layout mykeyboard7, toggle drawables ending in 7, setTabBg with theme
		// index 7.
		case 7:
			caps = false;

			 v = BootActivity.act.getLayoutInflater().inflate(
					R.layout.mykeyboard7, null);
			headertext= v.findViewById(R.id.rl_headertext);
			rl = v.findViewById(R.id.contents);
			r2 = v.findViewById(R.id.contents1);
			kv = v.findViewById(R.id.keyboard);
			btnChangeLang = v.findViewById(R.id.btn_change_lang);
			Button btnTheme7 = v.findViewById(R.id.btnTheme);

			btnTheme7.setOnClickListener(OnClickTheme);

			initArrayList(v);

			v.findViewById(R.id.btn_emoji).setOnClickListener(
					new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							Utils.flg_lang_change = false;
							setTabBg(0, 7);
							btnChangeLang.setBackgroundResource(R.drawable.engpressxml7);
							onKey(-5000, new int[] { -1, -1, -1, -1, -1, -1,
									-1, -1, -1, -1, -1, -1 });
							caps = false;
						}
					});

			v.findViewById(R.id.btn_change_lang).setOnClickListener(
					new View.OnClickListener() {

						@Override
						public void onClick(View arg0) {
							if (!Utils.flg_lang_change) {
								onKey(-2830, new int[] { -1, -1, -1, -1, -1,
										-1, -1, -1, -1, -1, -1, -1 });
								Utils.flg_lang_change = true;
								v.findViewById(R.id.btn_change_lang)
										.setBackgroundResource(
												R.drawable.numberpressxml7);
							} else {
								onKey(-6002, new int[] { -1, -1, -1, -1, -1,
										-1, -1, -1, -1, -1, -1, -1 });
								v.findViewById(R.id.btn_change_lang)
										.setBackgroundResource(
												R.drawable.engpressxml7);
								Utils.flg_lang_change = false;
							}
						}
					});

			// set listener to 'delete' button to delete one
			// character when it is pressed
			v.findViewById(R.id.emojis_tab_1_delete).setOnClickListener(
					new View.OnClickListener() {

						@Override
						public void onClick(View arg0) {
							deleteemoji();
						}
					});

			// set listener to flower button
			v.findViewById(R.id.emojis_tab_1_flower).setOnClickListener(
					new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							getFlower();
							int tag = Integer.parseInt((String) v.getTag());
							setTabBg(tag, 7);
						}
					});
			// set listener to car button
			v.findViewById(R.id.emojis_tab_1_car).setOnClickListener(
					new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							getcar();
							int tag = Integer.parseInt((String) v.getTag());
							setTabBg(tag, 7);
						}
					});
			// set listener to Symbol button
			v.findViewById(R.id.emojis_tab_1_symbol).setOnClickListener(
					new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							getSymbols();
							int tag = Integer.parseInt((String) v.getTag());
							setTabBg(tag, 7);
						}
					});
			v.findViewById(R.id.emojis_tab_1_bell).setOnClickListener(
					new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							getBell();
							int tag = Integer.parseInt((String) v.getTag());
							setTabBg(tag, 7);
						}
					});
			v.findViewById(R.id.emojis_tab_1_people).setOnClickListener(
					new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							icons = new ArrayList<String>();
							r2.removeView(emojigrid);
							int tag = Integer.parseInt((String) v.getTag());
							setTabBg(tag, 7);
							initEmojiAdapter();
							r2.addView(emojigrid);
						}
					});

			break;
		default:
			break;
		}
		
		// The user's picture, when saved as keyboard_image.png in the app's files directory,
		// becomes the background of the whole view. decodeFile returns null for a missing or
		// undecodable file, and the layout's own background then stays.
		String path = BootActivity.act.getFilesDir().getAbsolutePath()+
				"/keyboard_image.png";
		Bitmap bmp = BitmapFactory.decodeFile(path);
		if (bmp != null) 
		{
			Drawable d = new BitmapDrawable(bmp);
			v.setBackgroundDrawable(d);
		}
		
		
		// Every theme layout must contain a view with id keyboard, or kv is null and the calls
		// after the loop throw.
		kv = v.findViewById(R.id.keyboard);
		// Keys are matched on their first code: Keyboard.KEYCODE_SHIFT (-1), KEYCODE_DELETE (-5),
		// KEYCODE_DONE (-4) and 32 for space get the theme icons, and every other key keeps its
		// look from the XML. onKey repeats this loop after each layout change.
		for (Keyboard.Key k : keyboard.getKeys()) 
		{
			switch (k.codes[0]) 
			{
			case Keyboard.KEYCODE_SHIFT:
				k.icon = shiftOffDrawable;
				break;
			case Keyboard.KEYCODE_DELETE:
				k.icon = deleteDrawable;
				break;
			case 32:
				k.icon = spaceDrawable;
				break;
			case Keyboard.KEYCODE_DONE:
				k.icon = enterDrawable;
				break;
			}
		}
		// An empty BitmapDrawable draws nothing, so the KeyboardView's own background is cleared
		// and the background of v shows behind the keys.
		kv.setBackgroundDrawable(new BitmapDrawable());
		kv.setKeyboard(keyboard);
		// Key events from kv now reach onKey, onPress and the other listener methods of this
		// service.
		kv.setOnKeyboardActionListener(this);
		return v;

	}

	/**
	 * Runs each time the input method starts on an editor. Rebuilding the view here makes a theme
	 * saved in preferences take effect and puts the user back on the letter layout with caps off.
	 * Utils.flg_lang_change is not reset, so the toggle keeps its last direction across rebuilds.
	 */
	@SuppressLint("NewApi") 
	@Override
    public void onStartInputView(EditorInfo attribute, boolean restarting) 
	{
        super.onStartInputView(attribute, restarting);
        Log.d("main", "start inpitview");
        if(!isPopup)
        {
        	setInputView(onCreateInputView());
        }
        isPopup=false;
        
    }
	
	/**
	 * Called by the framework when it decides whether to show the input view; used here to read
	 * keyboard_image.png again and repaint the background of v, so a newly saved picture appears
	 * without a rebuild. Before the first view exists it does nothing extra, and the show decision
	 * itself comes from the superclass.
	 */
	@Override
	public boolean onEvaluateInputViewShown() 
	{
		if(v!=null)
		{
			String path = getFilesDir().getAbsolutePath()+"/keyboard_image.png";
			Bitmap bmp = BitmapFactory.decodeFile(path);
			if (bmp != null) 
			{
				Drawable d = new BitmapDrawable(bmp);
				v.setBackgroundDrawable(d);
			}
		}
		
		return super.onEvaluateInputViewShown();
	}

	
/**
 * Central handler for real keys and for the synthetic codes the buttons send: -5000 opens the
 * emoji grid, -2830 loads default_querty, -6002 numeric_querty and -1762 numeric_shift_querty.
 * Before the switch it always plays a sound, removes the grid, shows kv and hides the header, so
 * any key closes the grid unless its case opens it again.
 */
@SuppressLint("NewApi") @Override
	public void onKey(int primaryCode, int[] keyCodes) {
		// Fetched once per key; every branch that edits text works through this connection.
		InputConnection ic = getCurrentInputConnection();
		playClick(primaryCode);
		// removeView ignores a view that is not a child of r2, so this also runs when no grid is
		// open.
		r2.removeView(emojigrid);
		kv.setVisibility(View.VISIBLE); 
		
		if(headertext.getVisibility()==View.VISIBLE)
		{
			headertext.setVisibility(View.GONE);
		}
		
		switch (primaryCode) {
		case Keyboard.KEYCODE_SHIFT:
			// Shift works as a lock: caps stays on for every following letter until shift is
			// pressed again.
			caps = !caps;
			keyboard.setShifted(caps);
			// getShiftKeyIndex gives the position of the shift key in getKeys(), so only that
			// key's icon is swapped; invalidateAllKeys makes kv redraw the new icon and the
			// shifted labels.
			Keyboard.Key k = keyboard.getKeys().get(keyboard.getShiftKeyIndex());

			if (caps)
				k.icon = shiftOnDrawable;
			else
				k.icon = shiftOffDrawable;
			kv.invalidateAllKeys();
			break;
		case Keyboard.KEYCODE_DELETE:
			try {
				// Reads the single char before the cursor to decide how many chars to remove. In
				// an empty field the sequence is empty and charAt(0) throws, which the catch logs,
				// so nothing is deleted.
				CharSequence beforeCursor = ic.getTextBeforeCursor(1, 0);
				char charCode = beforeCursor.charAt(0);
				if (Character.isLetter(charCode)) {
					Log.d("main", "isLetter");
					ic.deleteSurroundingText(1, 0);
				} else if (Character.isISOControl(charCode)) {
					Log.d("main", "isIsoCHar");
					ic.deleteSurroundingText(1, 0);
				} else if (Character.isDigit(charCode)) {
					Log.d("main", "isDigit");
					ic.deleteSurroundingText(1, 0);
				} else if (Character.isHighSurrogate(charCode)) {
					Log.d("main", "isHigh Surrigate");
					ic.deleteSurroundingText(1, 0);
				} else if (Character.isDefined(charCode)) {
					Log.d("main", "isDefined");
					// When only one char precedes the cursor, the two-char read returns just that
					// char, which is not a high surrogate, so one char is deleted.
					char charCode2 = ic.getTextBeforeCursor(2, 0).charAt(0);
					if (Character.isHighSurrogate(charCode2)) {
						Log.d("main", "isEmoji");
						ic.deleteSurroundingText(2, 0);
					} else {
						ic.deleteSurroundingText(1, 0);
					}
				} else {
					ic.deleteSurroundingText(1, 0);
				}

			} catch (Exception ex) {
				// Any failure here, such as an empty field or a missing connection, ends the
				// delete after a log line and leaves the text as it was.
				Log.d("main", "Exception deleting no char " + ex);
			}
			break;

		// Loads default_querty, sets the flag so the next toggle press loads numbers, and rebuilds
		// al as Emoji, Numbers, Symbols because resetAl finds no Alphabets entry to remove.
		case -2830:
			
			// The toggle image name is built from the theme: theme 0 uses the bare name, and theme
			// 4 gives numberpressxml4, which getResId looks up by name at run time.
			int themeNo = prefs.getInt("theme_no", 0);
			String resname;
			if(themeNo==0)
			{
				resname="numberpressxml";
			}
			else
			{
				resname="numberpressxml"+themeNo;
			}
			
			v.findViewById(R.id.btn_change_lang).setBackgroundResource(getResId(resname, Drawable.class));
			Utils.flg_lang_change = true;
			// A new Keyboard starts unshifted with its XML icons, so the theme icons are set again
			// below; caps keeps its old value.
			keyboard = new Keyboard(this, R.xml.default_querty);
			kv.setKeyboard(keyboard);
			for (Keyboard.Key key : keyboard.getKeys()) {
				switch (key.codes[0]) {
				case Keyboard.KEYCODE_SHIFT:
					key.icon = shiftOffDrawable;
					break;
				case Keyboard.KEYCODE_DELETE:
					key.icon = deleteDrawable;
					break;
				case 32:
					key.icon = spaceDrawable;
					break;
				case Keyboard.KEYCODE_DONE:
					key.icon = enterDrawable;
					break;
				}
			}
			resetAl("Alphabets");
			kv.invalidateAllKeys();
			break;
		// Counterpart of -2830: loads numeric_querty, clears the flag so the next toggle press
		// loads letters, shows the theme's engpressxml image, and resetAl makes al Emoji, Symbols,
		// Alphabets.
		case -6002:
			 // themeNo and resname were declared in the -2830 case; a switch body is one scope in
			 // Java, so they are only assigned here.
			 themeNo = prefs.getInt("theme_no", 0);
			if(themeNo==0)
			{
				resname="engpressxml";
			}
			else
			{
				resname="engpressxml"+themeNo;
			}
			v.findViewById(R.id.btn_change_lang).setBackgroundResource(getResId(resname, Drawable.class));
			Utils.flg_lang_change = false;
			keyboard = new Keyboard(this, R.xml.numeric_querty);
			kv.setKeyboard(keyboard);
			for (Keyboard.Key key : keyboard.getKeys()) {
				switch (key.codes[0]) {
				case Keyboard.KEYCODE_SHIFT:
					key.icon = shiftOffDrawable;
					break;
				case Keyboard.KEYCODE_DELETE:
					key.icon = deleteDrawable;
					break;
				case 32:
					key.icon = spaceDrawable;
					break;
				case Keyboard.KEYCODE_DONE:
					key.icon = enterDrawable;
					break;
				}
			}
			resetAl("Numbers");
			kv.invalidateAllKeys();
			break;
		// Loads numeric_shift_querty and leaves Utils.flg_lang_change and the toggle image as they
		// were; resetAl makes al Emoji, Numbers, Alphabets.
		case -1762:
			keyboard = new Keyboard(this, R.xml.numeric_shift_querty);
			kv.setKeyboard(keyboard);
			for (Keyboard.Key key : keyboard.getKeys()) {
				switch (key.codes[0]) {
				case Keyboard.KEYCODE_SHIFT:
					key.icon = shiftOffDrawable;
					break;
				case Keyboard.KEYCODE_DELETE:
					key.icon = deleteDrawable;
					break;
				case 32:
					key.icon = spaceDrawable;
					break;
				case Keyboard.KEYCODE_DONE:
					key.icon = enterDrawable;
					break;
				}
			}
			resetAl("Symbols");
			kv.invalidateAllKeys();
			break;

		// Example: a search field has imeOptions IME_ACTION_SEARCH (3), the mask keeps 3 and the
		// editor gets performEditorAction with SEARCH instead of a newline. IME_ACTION_NONE (1)
		// and IME_ACTION_PREVIOUS (7) match no case and also send a plain enter.
		case Keyboard.KEYCODE_DONE:
		    EditorInfo editorInfo = getCurrentInputEditorInfo();
		    // an editor flagged with no-enter-action falls through to a plain enter key
		    switch (editorInfo.imeOptions & (EditorInfo.IME_MASK_ACTION | EditorInfo.IME_FLAG_NO_ENTER_ACTION)) 
		    {
		    case EditorInfo.IME_ACTION_GO:
		        ic.performEditorAction(EditorInfo.IME_ACTION_GO);
		        break;
		    case EditorInfo.IME_ACTION_NEXT:
		        ic.performEditorAction(EditorInfo.IME_ACTION_NEXT);
		        break;
		    case EditorInfo.IME_ACTION_DONE:
		        ic.performEditorAction(EditorInfo.IME_ACTION_DONE);
		        break;
		    case EditorInfo.IME_ACTION_SEND:
		        ic.performEditorAction(EditorInfo.IME_ACTION_SEND);
		        break;
		    case EditorInfo.IME_ACTION_SEARCH:
		        ic.performEditorAction(EditorInfo.IME_ACTION_SEARCH);
		        break;
		    case EditorInfo.IME_ACTION_UNSPECIFIED:
		    default:
		        // A down event followed by an up event makes one complete enter press for the
		        // editor.
		        ic.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_ENTER));
		        ic.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP,KeyEvent.KEYCODE_ENTER));
		        break;
		    }
		    break;
		// This case swallows KEYCODE_ENTER; without it, the default branch would commit
		// (char) 66, the letter 'B'.
		case KeyEvent.KEYCODE_ENTER:
			break;
		// Shows the header and a newly built grid of the main emoji set while hiding kv. The
		// removal at the top of onKey and the one inside initEmojiAdapter detach the previous grid
		// before this one is added.
		case -5000:
			headertext.setVisibility(View.VISIBLE);
			initEmojiAdapter();
			kv.setVisibility(View.GONE);
			r2.addView(emojigrid);
			break;
		default:
			// Other codes are taken as characters straight from the key XML. Example: code 97
			// commits "a", or "A" while caps is on; code 49 commits "1" whatever caps is, since
			// only letters are upper-cased.
			char code = (char) primaryCode;
			if (Character.isLetter(code)&&caps) 
			{
				ic.commitText(String.valueOf(Character.toUpperCase(code)), 1);
			} else 
			{
				ic.commitText(String.valueOf(code), 1);
			}

		}
	}

	/**
	 * Picks the system keypress sound from the code: 32 gives the spacebar sound, KEYCODE_DONE or
	 * '\n' (10) the return sound, KEYCODE_DELETE the delete sound, and every other code, including
	 * the synthetic ones from the buttons, the standard sound.
	 */
	private void playClick(int keyCode) 
	{
		AudioManager am = (AudioManager) getSystemService(AUDIO_SERVICE);
		switch (keyCode) 
		{
		case 32:
			am.playSoundEffect(AudioManager.FX_KEYPRESS_SPACEBAR);
			break;
		case Keyboard.KEYCODE_DONE:
		case '\n':
			am.playSoundEffect(AudioManager.FX_KEYPRESS_RETURN);
			break;
		case Keyboard.KEYCODE_DELETE:
			am.playSoundEffect(AudioManager.FX_KEYPRESS_DELETE);
			break;
		default:
			am.playSoundEffect(AudioManager.FX_KEYPRESS_STANDARD);
		}
	}

	/**
	 * Keys defined with output text in the XML arrive here instead of onKey; they insert nothing.
	 */
	@Override
	public void onText(CharSequence text) {}

	/**
	 * Key previews show only for character keys: shift, delete, done, space and the three layout
	 * codes turn the preview off, every other code turns it on. It is set on every press because
	 * the setting stays on kv until changed.
	 */
	@Override
	public void onPress(int primaryCode)
	{
		switch (primaryCode) {
		case Keyboard.KEYCODE_SHIFT:
			kv.setPreviewEnabled(false);
			break;
		case Keyboard.KEYCODE_DELETE:
			kv.setPreviewEnabled(false);
			break;
		case Keyboard.KEYCODE_DONE:
			kv.setPreviewEnabled(false);
			break;
		case 32:
			kv.setPreviewEnabled(false);
			break;
		case -2830:
			kv.setPreviewEnabled(false);
			break;
		case -6002:
			kv.setPreviewEnabled(false);
			break;
		case -1762:
			kv.setPreviewEnabled(false);
			break;
		default:
			kv.setPreviewEnabled(true);
		}
	}

	@Override
	public void onRelease(int primaryCode) 
	{
		
	}
	
	/**
	 * Builds al as the three mode labels other than the current one. It starts with Emoji,
	 * Numbers, Symbols; if the given label is in the list it is removed and Alphabets appended.
	 * Example: resetAl("Symbols") gives Emoji, Numbers, Alphabets, resetAl("Emoji") gives Numbers,
	 * Symbols, Alphabets, and resetAl("Alphabets") removes nothing and gives Emoji, Numbers,
	 * Symbols.
	 */
	private void resetAl(String string) 
	{
		al = new ArrayList<String>();
		al.add("Emoji");
		al.add("Numbers");
		al.add("Symbols");
		if (al.remove(string)) 
		{
			al.add("Alphabets");
		}
	}

	/**
	 * Logs and defers to the superclass; the view and its state stay until the next
	 * onStartInputView builds a new one.
	 */
	@Override
	public void onFinishInput() 
	{
		Log.d("main", "finish input");
		super.onFinishInput();
	}

	
	/**
	 * Swipe gestures on kv are ignored, here and in the three methods below.
	 */
	@Override
	public void swipeDown() {
	}

	@Override
	public void swipeLeft() {
	}

	@Override
	public void swipeRight() {
	}

	@Override
	public void swipeUp() {
	}

	/**
	 * Builds but does not attach the grid for the main emoji set: 133 names, emoji1 to emoji133,
	 * in 8 columns, which lays out as 17 rows (16 full rows of 8 plus 5). Callers add emojigrid to
	 * r2 afterwards. The grid fills the width and takes its height from R.dimen.emoji_height.
	 */
	private void initEmojiAdapter() {
		icons = new ArrayList<String>();
		for (int i = 1; i <= 133; i++) {
			icons.add("emoji" + i);
		}
		// The old grid is detached before the reference is replaced; once replaced it could no
		// longer be reached to remove it.
		r2.removeView(emojigrid);
		
		emojigrid = new GridView(BootActivity.act);
		emojigrid.setNumColumns(8);
		emojigrid.setGravity(Gravity.CENTER);
		emojigrid.setLayoutParams(new RelativeLayout.LayoutParams( RelativeLayout.LayoutParams.FILL_PARENT,
				(int) getResources().getDimension(R.dimen.emoji_height)));
		// Type 0 marks the main set; the other builders pass 1 to 4.
		adapter = new EmojiAdapter(getApplicationContext(), icons, 0);
		emojigrid.setAdapter(adapter);	

	}

	/**
	 * Commits the text for a cell of the set getBell builds: 120 cases for positions 0–119, one
	 * for each of the names fg1 to fg120, with position p pairing with fg(p+1) when the caller
	 * passes the grid position unchanged. Any other position commits nothing.
	 */
	public void clickeventfg(int position)
	{
		switch (position) 
		{

		case 0:
			// commitText with a new cursor position of 1 leaves the cursor right after the
			// inserted text, so repeated taps append in order. Every string in this table is two
			// UTF-16 chars, a surrogate pair, which the delete code removes in one press.
			getCurrentInputConnection().commitText("\uD83C\uDF5A", 1);
			break;

		case 1:
			getCurrentInputConnection().commitText("\uD83C\uDF5B", 1);
			break;

		case 2:
			getCurrentInputConnection().commitText("\uD83C\uDF5C", 1);
			break;

		case 3:
			getCurrentInputConnection().commitText("\uD83C\uDF5D", 1);
			break;

		case 4:
			getCurrentInputConnection().commitText("\uD83C\uDF5E", 1);
			break;

		case 5:
			getCurrentInputConnection().commitText("\uD83C\uDF5F", 1);
			break;

		case 6:
			getCurrentInputConnection().commitText("\uD83C\uDF60", 1);
			break;

		case 7:
			getCurrentInputConnection().commitText("\uD83C\uDF61", 1);
			break;

		case 8:
			getCurrentInputConnection().commitText("\uD83C\uDF62", 1);
			break;

		case 9:
			getCurrentInputConnection().commitText("\uD83C\uDF63", 1);
			break;

		case 10:
			getCurrentInputConnection().commitText("\uD83C\uDF64", 1);
			break;

		
		case 11:
			getCurrentInputConnection().commitText("\uD83C\uDF65", 1);
			break;

		case 12:
			getCurrentInputConnection().commitText("\uD83C\uDF66", 1);
			break;

		case 13:
			getCurrentInputConnection().commitText("\uD83C\uDF67", 1);
			break;

		case 14:
			getCurrentInputConnection().commitText("\uD83C\uDF68", 1);
			break;

		case 15:
			getCurrentInputConnection().commitText("\uD83C\uDF69", 1);
			break;

		case 16:
			getCurrentInputConnection().commitText("\uD83C\uDF6A", 1);
			break;

		case 17:
			getCurrentInputConnection().commitText("\uD83C\uDF6B", 1);
			break;

		case 18:
			getCurrentInputConnection().commitText("\uD83C\uDF6C", 1);
			break;

		case 19:
			getCurrentInputConnection().commitText("\uD83C\uDF6D", 1);
			break;

		case 20:
			getCurrentInputConnection().commitText("\uD83C\uDF6E", 1);
			break;

		case 21:
			getCurrentInputConnection().commitText("\uD83C\uDF6F", 1);
			break;

		case 22:
			getCurrentInputConnection().commitText("\uD83C\uDF70", 1);
			break;

		case 23:
			getCurrentInputConnection().commitText("\uD83C\uDF71", 1);
			break;

		case 24:
			getCurrentInputConnection().commitText("\uD83C\uDF72", 1);
			break;

		case 25:
			getCurrentInputConnection().commitText("\uD83C\uDF73", 1);
			break;

		case 26:
			getCurrentInputConnection().commitText("\uD83C\uDF74", 1);
			break;

		case 27:
			getCurrentInputConnection().commitText("\uD83C\uDF75", 1);
			break;

		case 28:
			getCurrentInputConnection().commitText("\uD83C\uDF76", 1);
			break;

		case 29:
			getCurrentInputConnection().commitText("\uD83C\uDF77", 1);
			break;
		
		
		case 30:
			getCurrentInputConnection().commitText("\uD83C\uDF78", 1);
			break;

		case 31:
			getCurrentInputConnection().commitText("\uD83C\uDF79", 1);
			break;

		case 32:
			getCurrentInputConnection().commitText("\uD83C\uDF7A", 1);
			break;

		case 33:
			getCurrentInputConnection().commitText("\uD83C\uDF7B", 1);
			break;

		case 34:
			getCurrentInputConnection().commitText("\uD83C\uDF80", 1);
			break;

		case 35:
			getCurrentInputConnection().commitText("\uD83C\uDF81", 1);
			break;

		case 36:
			getCurrentInputConnection().commitText("\uD83C\uDF82", 1);
			break;

		case 37:
			getCurrentInputConnection().commitText("\uD83C\uDF83", 1);
			break;

		case 38:
			getCurrentInputConnection().commitText("\uD83C\uDF84", 1);
			break;

		case 39:
			getCurrentInputConnection().commitText("\uD83C\uDF85", 1);
			break;
			

		case 40:
			getCurrentInputConnection().commitText("\uD83C\uDF86", 1);
			break;
			
		
		case 41:
			getCurrentInputConnection().commitText("\uD83C\uDF87", 1);
			break;

		case 42:
			getCurrentInputConnection().commitText("\uD83C\uDF88", 1);
			break;

		case 43:
			getCurrentInputConnection().commitText("\uD83C\uDF89", 1);
			break;

		case 44:
			getCurrentInputConnection().commitText("\uD83C\uDF8A", 1);
			break;

		case 45:
			getCurrentInputConnection().commitText("\uD83C\uDF8B", 1);
			break;

		case 46:
			getCurrentInputConnection().commitText("\uD83C\uDF8C", 1);
			break;

		case 47:
			getCurrentInputConnection().commitText("\uD83C\uDF8D", 1);
			break;

		case 48:
			getCurrentInputConnection().commitText("\uD83C\uDF8E", 1);
			break;

		case 49:
			getCurrentInputConnection().commitText("\uD83C\uDF8F", 1);
			break;
			
			
		case 50:
			getCurrentInputConnection().commitText("\uD83C\uDF90", 1);
			break;

		case 51:
			getCurrentInputConnection().commitText("\uD83C\uDF91", 1);
			break;

		case 52:
			getCurrentInputConnection().commitText("\uD83C\uDF92", 1);
			break;

		case 53:
			getCurrentInputConnection().commitText("\uD83C\uDF93", 1);
			break;

		case 54:
			// The values jump here while the positions keep counting by one, so entries cannot be
			// computed from the position and stay an explicit table in grid order.
			getCurrentInputConnection().commitText("\uD83C\uDFA0", 1);
			break;

		case 55:
			getCurrentInputConnection().commitText("\uD83C\uDFA1", 1);
			break;

		case 56:
			getCurrentInputConnection().commitText("\uD83C\uDFA2", 1);
			break;

		case 57:
			getCurrentInputConnection().commitText("\uD83C\uDFA3", 1);
			break;

		case 58:
			getCurrentInputConnection().commitText("\uD83C\uDFA4", 1);
			break;

		
		case 59:
			getCurrentInputConnection().commitText("\uD83C\uDFA5", 1);
			break;

		case 60:
			getCurrentInputConnection().commitText("\uD83C\uDFA6", 1);
			break;

		case 61:
			getCurrentInputConnection().commitText("\uD83C\uDFA7", 1);
			break;

		case 62:
			getCurrentInputConnection().commitText("\uD83C\uDFA8", 1);
			break;

		case 63:
			getCurrentInputConnection().commitText("\uD83C\uDFA9", 1);
			break;
			
			
		case 64:
			getCurrentInputConnection().commitText("\uD83C\uDFAA", 1);
			break;

		case 65:
			getCurrentInputConnection().commitText("\uD83C\uDFAB", 1);
			break;

		case 66:
			getCurrentInputConnection().commitText("\uD83C\uDFAC", 1);
			break;

		case 67:
			getCurrentInputConnection().commitText("\uD83C\uDFAD", 1);
			break;

		case 68:
			getCurrentInputConnection().commitText("\uD83C\uDFAE", 1);
			break;

		case 69:
			getCurrentInputConnection().commitText("\uD83C\uDFAF", 1);
			break;

		case 70:
			getCurrentInputConnection().commitText("\uD83C\uDFB0", 1);
			break;

		case 71:
			getCurrentInputConnection().commitText("\uD83C\uDFB1", 1);
			break;

		case 72:
			getCurrentInputConnection().commitText("\uD83C\uDFB2", 1);
			break;

		
		case 73:
			getCurrentInputConnection().commitText("\uD83C\uDFB3", 1);
			break;

		case 74:
			getCurrentInputConnection().commitText("\uD83C\uDFB4", 1);
			break;

		case 75:
			getCurrentInputConnection().commitText("\uD83C\uDFB5", 1);
			break;

		case 76:
			getCurrentInputConnection().commitText("\uD83C\uDFB6", 1);
			break;

		case 77:
			getCurrentInputConnection().commitText("\uD83C\uDFB7", 1);
			break;
			
			
		case 78:
			getCurrentInputConnection().commitText("\uD83C\uDFB8", 1);
			break;

		case 79:
			getCurrentInputConnection().commitText("\uD83C\uDFB9", 1);
			break;

		case 80:
			getCurrentInputConnection().commitText("\uD83C\uDFBA", 1);
			break;

		case 81:
			getCurrentInputConnection().commitText("\uD83C\uDFBB", 1);
			break;

		case 82:
			getCurrentInputConnection().commitText("\uD83C\uDFBC", 1);
			break;

		case 83:
			getCurrentInputConnection().commitText("\uD83C\uDFBD", 1);
			break;

		case 84:
			getCurrentInputConnection().commitText("\uD83C\uDFBE", 1);
			break;

		case 85:
			getCurrentInputConnection().commitText("\uD83C\uDFBF", 1);
			break;

		case 86:
			getCurrentInputConnection().commitText("\uD83C\uDFC0", 1);
			break;

		
		case 87:
			getCurrentInputConnection().commitText("\uD83C\uDFC1", 1);
			break;

		case 88:
			getCurrentInputConnection().commitText("\uD83C\uDFC2", 1);
			break;

		case 89:
			getCurrentInputConnection().commitText("\uD83C\uDFC3", 1);
			break;

		case 90:
			getCurrentInputConnection().commitText("\uD83C\uDFC4", 1);
			break;

		case 91:
			getCurrentInputConnection().commitText("\uD83C\uDFC6", 1);
			break;
			

		case 92:
			getCurrentInputConnection().commitText("\uD83C\uDFC8", 1);
			break;
			
		
		case 93:
			getCurrentInputConnection().commitText("\uD83C\uDFCA", 1);
			break;

		case 94:
			getCurrentInputConnection().commitText("\uD83D\uDCDE", 1);
			break;

		case 95:
			getCurrentInputConnection().commitText("\uD83D\uDCDF", 1);
			break;
			
			
		case 96:
			getCurrentInputConnection().commitText("\uD83D\uDCE0", 1);
			break;

		case 97:
			getCurrentInputConnection().commitText("\uD83D\uDCE1", 1);
			break;

		case 98:
			getCurrentInputConnection().commitText("\uD83D\uDCE2", 1);
			break;

		case 99:
			getCurrentInputConnection().commitText("\uD83D\uDCE3", 1);
			break;

		case 100:
			getCurrentInputConnection().commitText("\uD83D\uDCE4", 1);
			break;

		case 101:
			getCurrentInputConnection().commitText("\uD83D\uDCE5", 1);
			break;


		case 102:
			getCurrentInputConnection().commitText("\uD83D\uDCE6", 1);
			break;

		case 103:
			getCurrentInputConnection().commitText("\uD83D\uDCE7", 1);
			break;

		case 104:
			getCurrentInputConnection().commitText("\uD83D\uDCE8", 1);
			break;

		
		case 105:
			getCurrentInputConnection().commitText("\uD83D\uDCE9", 1);
			break;

		case 106:
			getCurrentInputConnection().commitText("\uD83D\uDCEA", 1);
			break;

		case 107:
			getCurrentInputConnection().commitText("\uD83D\uDCEB", 1);
			break;

		case 108:
			getCurrentInputConnection().commitText("\uD83D\uDCF0", 1);
			break;

		case 109:
			getCurrentInputConnection().commitText("\uD83D\uDCF1", 1);
			break;
			
		
		case 110:
			getCurrentInputConnection().commitText("\uD83D\uDCF2", 1);
			break;

		case 111:
			getCurrentInputConnection().commitText("\uD83D\uDCF3", 1);
			break;

		case 112:
			getCurrentInputConnection().commitText("\uD83D\uDCF4", 1);
			break;

		case 113:
			getCurrentInputConnection().commitText("\uD83D\uDCF6", 1);
			break;

		case 114:
			getCurrentInputConnection().commitText("\uD83D\uDCF7", 1);
			break;

		case 115:
			getCurrentInputConnection().commitText("\uD83D\uDCF9", 1);
			break;
			
			
		case 116:
			getCurrentInputConnection().commitText("\uD83D\uDCFA", 1);
			break;

		case 117:
			getCurrentInputConnection().commitText("\uD83D\uDCFB", 1);
			break;

		case 118:
			getCurrentInputConnection().commitText("\uD83D\uDCFC", 1);
			break;

		
		case 119:
			// Last case; a position of 120 or more falls through the switch without effect.
			getCurrentInputConnection().commitText("\uD83D\uDD0A", 1);
			break;
			
		}
	}
//	Emoji
	public void clickevent(int position)
	{
		// Commits the text for a cell of the main set initEmojiAdapter builds: 133 cases for
		// positions 0–132, one for each of the names emoji1 to emoji133. Any other position
		// commits nothing.
		switch (position) {
		case 0:
			// Every entry is a surrogate pair. The cases follow grid position, not the value of
			// the string, so a new entry has to go at the position of its image.
			getCurrentInputConnection().commitText("\uD83D\uDE01", 1);
			break;

		case 1:
			getCurrentInputConnection().commitText("\uD83D\uDE02", 1);
			break;

		case 2:
			getCurrentInputConnection().commitText("\uD83D\uDE03", 1);
			break;

		case 3:
			getCurrentInputConnection().commitText("\uD83D\uDE04", 1);
			break;

		case 4:
			getCurrentInputConnection().commitText("\uD83D\uDE05", 1);
			break;

		case 5:
			getCurrentInputConnection().commitText("\uD83D\uDE06", 1);
			break;

		case 6:
			getCurrentInputConnection().commitText("\uD83D\uDE09", 1);
			break;

		case 7:
			getCurrentInputConnection().commitText("\uD83D\uDE0A", 1);
			break;

		case 8:
			getCurrentInputConnection().commitText("\uD83D\uDE0B", 1);
			break;

		case 9:
			getCurrentInputConnection().commitText("\uD83D\uDE0C", 1);
			break;

		case 10:
			getCurrentInputConnection().commitText("\uD83D\uDE0D", 1);
			break;

		
		case 11:
			getCurrentInputConnection().commitText("\uD83D\uDE0F", 1);
			break;

		case 12:
			getCurrentInputConnection().commitText("\uD83D\uDE12", 1);
			break;

		case 13:
			getCurrentInputConnection().commitText("\uD83D\uDE13", 1);
			break;

		case 14:
			getCurrentInputConnection().commitText("\uD83D\uDE14", 1);
			break;

		case 15:
			getCurrentInputConnection().commitText("\uD83D\uDE16", 1);
			break;

		case 16:
			getCurrentInputConnection().commitText("\uD83D\uDE18", 1);
			break;

		case 17:
			getCurrentInputConnection().commitText("\uD83D\uDE1A", 1);
			break;

		case 18:
			getCurrentInputConnection().commitText("\uD83D\uDE1C", 1);
			break;

		case 19:
			getCurrentInputConnection().commitText("\uD83D\uDE1D", 1);
			break;

		case 20:
			getCurrentInputConnection().commitText("\uD83D\uDE1E", 1);
			break;

		case 21:
			getCurrentInputConnection().commitText("\uD83D\uDE20", 1);
			break;

		case 22:
			getCurrentInputConnection().commitText("\uD83D\uDE21", 1);
			break;

		case 23:
			getCurrentInputConnection().commitText("\uD83D\uDE22", 1);
			break;

		case 24:
			getCurrentInputConnection().commitText("\uD83D\uDE23", 1);
			break;

		case 25:
			getCurrentInputConnection().commitText("\uD83D\uDE24", 1);
			break;

		case 26:
			getCurrentInputConnection().commitText("\uD83D\uDE25", 1);
			break;

		case 27:
			getCurrentInputConnection().commitText("\uD83D\uDE28", 1);
			break;

		case 28:
			getCurrentInputConnection().commitText("\uD83D\uDE29", 1);
			break;

		case 29:
			getCurrentInputConnection().commitText("\uD83D\uDE2A", 1);
			break;

		case 30:
			getCurrentInputConnection().commitText("\uD83D\uDE2B", 1);
			break;

		case 31:
			getCurrentInputConnection().commitText("\uD83D\uDE2D", 1);
			break;

		case 32:
			getCurrentInputConnection().commitText("\uD83D\uDE30", 1);
			break;

		case 33:
			getCurrentInputConnection().commitText("\uD83D\uDE31", 1);
			break;

		case 34:
			getCurrentInputConnection().commitText("\uD83D\uDE32", 1);
			break;

		case 35:
			getCurrentInputConnection().commitText("\uD83D\uDE33", 1);
			break;

		case 36:
			getCurrentInputConnection().commitText("\uD83D\uDE35", 1);
			break;

		case 37:
			getCurrentInputConnection().commitText("\uD83D\uDE37", 1);
			break;

		case 38:
			getCurrentInputConnection().commitText("\uD83D\uDE38", 1);
			break;

		case 39:
			getCurrentInputConnection().commitText("\uD83D\uDE39", 1);
			break;

		case 40:
			getCurrentInputConnection().commitText("\uD83D\uDE3A", 1);
			break;

		case 41:
			getCurrentInputConnection().commitText("\uD83D\uDE3B", 1);
			break;

		case 42:
			getCurrentInputConnection().commitText("\uD83D\uDE3C", 1);
			break;

		case 43:
			getCurrentInputConnection().commitText("\uD83D\uDE3D", 1);
			break;

		case 44:
			getCurrentInputConnection().commitText("\uD83D\uDE3E", 1);
			break;

		case 45:
			getCurrentInputConnection().commitText("\uD83D\uDE3F", 1);
			break;

		case 46:
			getCurrentInputConnection().commitText("\uD83D\uDE40", 1);
			break;

		case 47:
			getCurrentInputConnection().commitText("\uD83D\uDE45", 1);
			break;

		case 48:
			getCurrentInputConnection().commitText("\uD83D\uDE46", 1);
			break;

		case 49:
			getCurrentInputConnection().commitText("\uD83D\uDE47", 1);
			break;

		case 50:
			getCurrentInputConnection().commitText("\uD83D\uDE48", 1);
			break;

		case 51:
			getCurrentInputConnection().commitText("\uD83D\uDE49", 1);
			break;

		case 52:
			getCurrentInputConnection().commitText("\uD83D\uDE4A", 1);
			break;

		case 53:
			getCurrentInputConnection().commitText("\uD83D\uDE4B", 1);
			break;

		case 54:
			getCurrentInputConnection().commitText("\uD83D\uDE4C", 1);
			break;

		case 55:
			getCurrentInputConnection().commitText("\uD83D\uDE4D", 1);
			break;

		case 56:
			getCurrentInputConnection().commitText("\uD83D\uDE4E", 1);
			break;

		case 57:
			getCurrentInputConnection().commitText("\uD83D\uDE4F", 1);
			break;

		case 58:
			// Second chars here drop below those of the first 58 cases, and from position 115 the
			// table fills values skipped earlier; the order is the grid's, not the values'.
			getCurrentInputConnection().commitText("\uD83D\uDC64", 1);
			break;

		case 59:
			getCurrentInputConnection().commitText("\uD83D\uDC66", 1);
			break;

		case 60:
			getCurrentInputConnection().commitText("\uD83D\uDC67", 1);
			break;

		case 61:
			getCurrentInputConnection().commitText("\uD83D\uDC68", 1);
			break;

		case 62:
			getCurrentInputConnection().commitText("\uD83D\uDC69", 1);
			break;

		case 63:
			getCurrentInputConnection().commitText("\uD83D\uDC6A", 1);
			break;

		case 64:
			getCurrentInputConnection().commitText("\uD83D\uDC6B", 1);
			break;

		case 65:
			getCurrentInputConnection().commitText("\uD83D\uDC6E", 1);
			break;

		case 66:
			getCurrentInputConnection().commitText("\uD83D\uDC6F", 1);
			break;

		case 67:
			getCurrentInputConnection().commitText("\uD83D\uDC70", 1);
			break;

		case 68:
			getCurrentInputConnection().commitText("\uD83D\uDC71", 1);
			break;

		case 69:
			getCurrentInputConnection().commitText("\uD83D\uDC72", 1);
			break;

		case 70:
			getCurrentInputConnection().commitText("\uD83D\uDC73", 1);
			break;

		case 71:
			getCurrentInputConnection().commitText("\uD83D\uDC74", 1);
			break;

		case 72:
			getCurrentInputConnection().commitText("\uD83D\uDC75", 1);
			break;

		case 73:
			getCurrentInputConnection().commitText("\uD83D\uDC76", 1);
			break;

		case 74:
			getCurrentInputConnection().commitText("\uD83D\uDC77", 1);
			break;

		case 75:
			getCurrentInputConnection().commitText("\uD83D\uDC78", 1);
			break;

		case 76:
			getCurrentInputConnection().commitText("\uD83D\uDC79", 1);
			break;

		case 77:
			getCurrentInputConnection().commitText("\uD83D\uDC7A", 1);
			break;

		case 78:
			getCurrentInputConnection().commitText("\uD83D\uDC7B", 1);
			break;

		case 79:
			getCurrentInputConnection().commitText("\uD83D\uDC7C", 1);
			break;

		case 80:
			getCurrentInputConnection().commitText("\uD83D\uDC7D", 1);
			break;

		case 81:
			getCurrentInputConnection().commitText("\uD83D\uDC7E", 1);
			break;

		case 82:
			getCurrentInputConnection().commitText("\uD83D\uDC7F", 1);
			break;

		case 83:
			getCurrentInputConnection().commitText("\uD83D\uDC80", 1);
			break;

		case 84:
			getCurrentInputConnection().commitText("\uD83D\uDC81", 1);
			break;

		case 85:
			getCurrentInputConnection().commitText("\uD83D\uDC82", 1);
			break;

		case 86:
			getCurrentInputConnection().commitText("\uD83D\uDC83", 1);
			break;

		case 87:
			getCurrentInputConnection().commitText("\uD83D\uDC84", 1);
			break;

		case 88:
			getCurrentInputConnection().commitText("\uD83D\uDC85", 1);
			break;

		case 89:
			getCurrentInputConnection().commitText("\uD83D\uDC86", 1);
			break;

		case 90:
			getCurrentInputConnection().commitText("\uD83D\uDC87", 1);
			break;

		case 91:
			getCurrentInputConnection().commitText("\uD83D\uDC88", 1);
			break;

		case 92:
			getCurrentInputConnection().commitText("\uD83D\uDC89", 1);
			break;

		case 93:
			getCurrentInputConnection().commitText("\uD83D\uDC8A", 1);
			break;

		case 94:
			getCurrentInputConnection().commitText("\uD83D\uDC8B", 1);
			break;

		case 95:
			getCurrentInputConnection().commitText("\uD83D\uDC8C", 1);
			break;

		case 96:
			getCurrentInputConnection().commitText("\uD83D\uDC8D", 1);
			break;

		case 97:
			getCurrentInputConnection().commitText("\uD83D\uDC8E", 1);
			break;

		case 98:
			getCurrentInputConnection().commitText("\uD83D\uDC8F", 1);
			break;

		case 99:
			getCurrentInputConnection().commitText("\uD83D\uDC90", 1);
			break;

		case 100:
			getCurrentInputConnection().commitText("\uD83D\uDC91", 1);
			break;

		case 101:
			getCurrentInputConnection().commitText("\uD83D\uDC92", 1);
			break;

		case 102:
			getCurrentInputConnection().commitText("\uD83D\uDC93", 1);
			break;

		case 103:
			getCurrentInputConnection().commitText("\uD83D\uDC94", 1);
			break;

		case 104:
			getCurrentInputConnection().commitText("\uD83D\uDC95", 1);
			break;

		case 105:
			getCurrentInputConnection().commitText("\uD83D\uDC96", 1);
			break;

		case 106:
			getCurrentInputConnection().commitText("\uD83D\uDC97", 1);
			break;

		case 107:
			getCurrentInputConnection().commitText("\uD83D\uDC98", 1);
			break;

		case 108:
			getCurrentInputConnection().commitText("\uD83D\uDC99", 1);
			break;

		case 109:
			getCurrentInputConnection().commitText("\uD83D\uDC9A", 1);
			break;

		case 110:
			getCurrentInputConnection().commitText("\uD83D\uDC9B", 1);
			break;

		case 111:
			getCurrentInputConnection().commitText("\uD83D\uDC9C", 1);
			break;

		case 112:
			getCurrentInputConnection().commitText("\uD83D\uDC9D", 1);
			break;

		case 113:
			getCurrentInputConnection().commitText("\uD83D\uDC9E", 1);
			break;

		case 114:
			getCurrentInputConnection().commitText("\uD83D\uDC9F", 1);
			break;

		case 115:
			getCurrentInputConnection().commitText("\uD83D\uDE00", 1);
			break;

		case 116:
			getCurrentInputConnection().commitText("\uD83D\uDE07", 1);
			break;

		case 117:
			getCurrentInputConnection().commitText("\uD83D\uDE08", 1);
			break;

		case 118:
			getCurrentInputConnection().commitText("\uD83D\uDE0E", 1);
			break;

		case 119:
			getCurrentInputConnection().commitText("\uD83D\uDE10", 1);
			break;

		case 120:
			getCurrentInputConnection().commitText("\uD83D\uDE11", 1);
			break;

		case 121:
			getCurrentInputConnection().commitText("\uD83D\uDE15", 1);
			break;

		case 122:
			getCurrentInputConnection().commitText("\uD83D\uDE17", 1);
			break;

		case 123:
			getCurrentInputConnection().commitText("\uD83D\uDE19", 1);
			break;

		case 124:
			getCurrentInputConnection().commitText("\uD83D\uDE1B", 1);
			break;

		case 125:
			getCurrentInputConnection().commitText("\uD83D\uDE1F", 1);
			break;

		case 126:
			getCurrentInputConnection().commitText("\uD83D\uDE26", 1);
			break;

		case 127:
			getCurrentInputConnection().commitText("\uD83D\uDE27", 1);
			break;

		case 128:
			getCurrentInputConnection().commitText("\uD83D\uDE2C", 1);
			break;

		case 129:
			getCurrentInputConnection().commitText("\uD83D\uDE2E", 1);
			break;

		case 130:
			getCurrentInputConnection().commitText("\uD83D\uDE2F", 1);
			break;

		case 131:
			getCurrentInputConnection().commitText("\uD83D\uDE34", 1);
			break;

		case 132:
			// Position 132 is the last; it pairs with the 133rd name, emoji133.
			getCurrentInputConnection().commitText("\uD83D\uDE36", 1);
			break;

		}
	}
//	Flower
	public void clickeventfl(int position)
	{
		// Commits the text for a cell of the set getFlower builds: 110 cases for positions 0–109,
		// one for each of the names fl1 to fl110; other positions commit nothing.
		switch (position) {
		case 0:
			getCurrentInputConnection().commitText("\uD83C\uDF31", 1);
			break;

		case 1:
			getCurrentInputConnection().commitText("\uD83C\uDF34", 1);
			break;

		case 2:
			getCurrentInputConnection().commitText("\uD83C\uDF35", 1);
			break;

		case 3:
			getCurrentInputConnection().commitText("\uD83C\uDF37", 1);
			break;

		case 4:
			getCurrentInputConnection().commitText("\uD83C\uDF38", 1);
			break;

		case 5:
			getCurrentInputConnection().commitText("\uD83C\uDF39", 1);
			break;

		case 6:
			getCurrentInputConnection().commitText("\uD83C\uDF3A", 1);
			break;

		case 7:
			getCurrentInputConnection().commitText("\uD83C\uDF3B", 1);
			break;

		case 8:
			getCurrentInputConnection().commitText("\uD83C\uDF3C", 1);
			break;

		case 9:
			getCurrentInputConnection().commitText("\uD83C\uDF3D", 1);
			break;

		case 10:
			getCurrentInputConnection().commitText("\uD83C\uDF3E", 1);
			break;
			
		case 11:
			getCurrentInputConnection().commitText("\uD83C\uDF3F", 1);
			break;

		case 12:
			getCurrentInputConnection().commitText("\uD83C\uDF40", 1);
			break;

		case 13:
			getCurrentInputConnection().commitText("\uD83C\uDF41", 1);
			break;

		case 14:
			getCurrentInputConnection().commitText("\uD83C\uDF42", 1);
			break;

		case 15:
			getCurrentInputConnection().commitText("\uD83C\uDF43", 1);
			break;

		case 16:
			getCurrentInputConnection().commitText("\uD83C\uDF44", 1);
			break;

		case 17:
			getCurrentInputConnection().commitText("\uD83C\uDF45", 1);
			break;

		case 18:
			getCurrentInputConnection().commitText("\uD83C\uDF46", 1);
			break;

		case 19:
			getCurrentInputConnection().commitText("\uD83C\uDF47", 1);
			break;

		case 20:
			getCurrentInputConnection().commitText("\uD83C\uDF48", 1);
			break;

		case 21:
			getCurrentInputConnection().commitText("\uD83C\uDF49", 1);
			break;

		case 22:
			getCurrentInputConnection().commitText("\uD83C\uDF4A", 1);
			break;

		case 23:
			getCurrentInputConnection().commitText("\uD83C\uDF4C", 1);
			break;

		case 24:
			getCurrentInputConnection().commitText("\uD83C\uDF4D", 1);
			break;

		case 25:
			getCurrentInputConnection().commitText("\uD83C\uDF4E", 1);
			break;

		case 26:
			getCurrentInputConnection().commitText("\uD83C\uDF4F", 1);
			break;

		case 27:
			getCurrentInputConnection().commitText("\uD83C\uDF51", 1);
			break;

		case 28:
			getCurrentInputConnection().commitText("\uD83C\uDF52", 1);
			break;

		case 29:
			getCurrentInputConnection().commitText("\uD83C\uDF53", 1);
			break;

		case 30:
			getCurrentInputConnection().commitText("\uD83D\uDC0C", 1);
			break;

		case 31:
			getCurrentInputConnection().commitText("\uD83D\uDC0D", 1);
			break;

		case 32:
			getCurrentInputConnection().commitText("\uD83D\uDC0E", 1);
			break;

		case 33:
			getCurrentInputConnection().commitText("\uD83D\uDC11", 1);
			break;

		case 34:
			getCurrentInputConnection().commitText("\uD83D\uDC12", 1);
			break;

		case 35:
			getCurrentInputConnection().commitText("\uD83D\uDC14", 1);
			break;

		case 36:
			getCurrentInputConnection().commitText("\uD83D\uDC17", 1);
			break;

		case 37:
			getCurrentInputConnection().commitText("\uD83D\uDC18", 1);
			break;

		case 38:
			getCurrentInputConnection().commitText("\uD83D\uDC19", 1);
			break;

		case 39:
			getCurrentInputConnection().commitText("\uD83D\uDC1A", 1);
			break;

		case 40:
			getCurrentInputConnection().commitText("\uD83D\uDC1B", 1);
			break;

		case 41:
			getCurrentInputConnection().commitText("\uD83D\uDC1C", 1);
			break;

		case 42:
			getCurrentInputConnection().commitText("\uD83D\uDC1D", 1);
			break;

		case 43:
			getCurrentInputConnection().commitText("\uD83D\uDC1E", 1);
			break;

		case 44:
			getCurrentInputConnection().commitText("\uD83D\uDC1F", 1);
			break;

		case 45:
			getCurrentInputConnection().commitText("\uD83D\uDC20", 1);
			break;

		case 46:
			getCurrentInputConnection().commitText("\uD83D\uDC21", 1);
			break;

		case 47:
			getCurrentInputConnection().commitText("\uD83D\uDC22", 1);
			break;

		case 48:
			getCurrentInputConnection().commitText("\uD83D\uDC23", 1);
			break;

		case 49:
			getCurrentInputConnection().commitText("\uD83D\uDC24", 1);
			break;

		case 50:
			getCurrentInputConnection().commitText("\uD83D\uDC25", 1);
			break;

		case 51:
			getCurrentInputConnection().commitText("\uD83D\uDC26", 1);
			break;

		case 52:
			getCurrentInputConnection().commitText("\uD83D\uDC27", 1);
			break;

		case 53:
			getCurrentInputConnection().commitText("\uD83D\uDC28", 1);
			break;


		case 54:
			getCurrentInputConnection().commitText("\uD83D\uDC29", 1);
			break;

		case 55:
			getCurrentInputConnection().commitText("\uD83D\uDC2B", 1);
			break;

		case 56:
			getCurrentInputConnection().commitText("\uD83D\uDC2C", 1);
			break;

		case 57:
			getCurrentInputConnection().commitText("\uD83D\uDC2D", 1);
			break;

		case 58:
			getCurrentInputConnection().commitText("\uD83D\uDC2E", 1);
			break;
			
		case 59:
			getCurrentInputConnection().commitText("\uD83D\uDC2F", 1);
			break;

		case 60:
			getCurrentInputConnection().commitText("\uD83D\uDC30", 1);
			break;

		case 61:
			getCurrentInputConnection().commitText("\uD83D\uDC31", 1);
			break;

		case 62:
			getCurrentInputConnection().commitText("\uD83D\uDC32", 1);
			break;

		case 63:
			getCurrentInputConnection().commitText("\uD83D\uDC33", 1);
			break;

		case 64:
			getCurrentInputConnection().commitText("\uD83D\uDC34", 1);
			break;

		case 65:
			getCurrentInputConnection().commitText("\uD83D\uDC35", 1);
			break;

		case 66:
			getCurrentInputConnection().commitText("\uD83D\uDC36", 1);
			break;

		case 67:
			getCurrentInputConnection().commitText("\uD83D\uDC37", 1);
			break;

		case 68:
			getCurrentInputConnection().commitText("\uD83D\uDC38", 1);
			break;

		case 69:
			getCurrentInputConnection().commitText("\uD83D\uDC39", 1);
			break;

		case 70:
			getCurrentInputConnection().commitText("\uD83D\uDC3A", 1);
			break;

		case 71:
			getCurrentInputConnection().commitText("\uD83D\uDC3B", 1);
			break;

		case 72:
			getCurrentInputConnection().commitText("\uD83D\uDC3C", 1);
			break;

		case 73:
			getCurrentInputConnection().commitText("\uD83D\uDC3D", 1);
			break;

		case 74:
			getCurrentInputConnection().commitText("\uD83D\uDC3E", 1);
			break;

		case 75:
			getCurrentInputConnection().commitText("\uD83D\uDC40", 1);
			break;

		case 76:
			getCurrentInputConnection().commitText("\uD83D\uDC42", 1);
			break;

		case 77:
			getCurrentInputConnection().commitText("\uD83D\uDC43", 1);
			break;

		case 78:
			getCurrentInputConnection().commitText("\uD83D\uDC44", 1);
			break;

		case 79:
			getCurrentInputConnection().commitText("\uD83D\uDC45", 1);
			break;

		case 80:
			getCurrentInputConnection().commitText("\uD83D\uDC46", 1);
			break;

		case 81:
			getCurrentInputConnection().commitText("\uD83D\uDC47", 1);
			break;

		case 82:
			getCurrentInputConnection().commitText("\uD83D\uDC48", 1);
			break;


		case 83:
			getCurrentInputConnection().commitText("\uD83D\uDC49", 1);
			break;

		case 84:
			getCurrentInputConnection().commitText("\uD83D\uDC4A", 1);
			break;

		case 85:
			getCurrentInputConnection().commitText("\uD83D\uDC4B", 1);
			break;

		case 86:
			getCurrentInputConnection().commitText("\uD83D\uDC4C", 1);
			break;

		case 87:
			getCurrentInputConnection().commitText("\uD83D\uDC4D", 1);
			break;
			
		case 88:
			getCurrentInputConnection().commitText("\uD83D\uDC4E", 1);
			break;

		case 89:
			getCurrentInputConnection().commitText("\uD83D\uDC4F", 1);
			break;

		case 90:
			getCurrentInputConnection().commitText("\uD83D\uDC50", 1);
			break;

		case 91:
			getCurrentInputConnection().commitText("\uD83D\uDC51", 1);
			break;

		case 92:
			getCurrentInputConnection().commitText("\uD83D\uDC52", 1);
			break;

		case 93:
			getCurrentInputConnection().commitText("\uD83D\uDC53", 1);
			break;

		case 94:
			getCurrentInputConnection().commitText("\uD83D\uDC54", 1);
			break;

		case 95:
			getCurrentInputConnection().commitText("\uD83D\uDC55", 1);
			break;

		case 96:
			getCurrentInputConnection().commitText("\uD83D\uDC56", 1);
			break;


		case 97:
			getCurrentInputConnection().commitText("\uD83D\uDC57", 1);
			break;

		case 98:
			getCurrentInputConnection().commitText("\uD83D\uDC58", 1);
			break;

		case 99:
			getCurrentInputConnection().commitText("\uD83D\uDC59", 1);
			break;

		case 100:
			getCurrentInputConnection().commitText("\uD83D\uDC5A", 1);
			break;

		case 101:
			getCurrentInputConnection().commitText("\uD83D\uDC5B", 1);
			break;
			
		case 102:
			getCurrentInputConnection().commitText("\uD83D\uDC5C", 1);
			break;

		case 103:
			getCurrentInputConnection().commitText("\uD83D\uDC5D", 1);
			break;

		case 104:
			getCurrentInputConnection().commitText("\uD83D\uDC5E", 1);
			break;

		case 105:
			getCurrentInputConnection().commitText("\uD83D\uDC5F", 1);
			break;

		case 106:
			getCurrentInputConnection().commitText("\uD83D\uDC60", 1);
			break;

		case 107:
			getCurrentInputConnection().commitText("\uD83D\uDC61", 1);
			break;

		case 108:
			getCurrentInputConnection().commitText("\uD83D\uDC62", 1);
			break;

		case 109:
			// Position 109 is the last; higher positions do nothing.
			getCurrentInputConnection().commitText("\uD83D\uDC63", 1);
			break;
			
		}

	}
	
	
	/**
	 * Replaces the grid in r2 with 110 names, fl1 to fl110, in 8 columns (14 rows: 13 full plus 6)
	 * and adapter type 1, and attaches it itself. Its tab listeners then call setTabBg to mark the
	 * tab as selected.
	 */
	private void getFlower() {
		icons = new ArrayList<String>();
		r2.removeView(emojigrid);
		for(int i=1;i<=110;i++)
		{
			icons.add("fl"+i);
		}
		emojigrid = new GridView(BootActivity.act);
		emojigrid.setNumColumns(8);
		emojigrid.setLayoutParams(new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT, (int) getResources().getDimension(R.dimen.emoji_height)));
		adapter = new EmojiAdapter(getApplicationContext(), icons, 1);
		emojigrid.setAdapter(adapter);
		r2.addView(emojigrid);

	}

	
	
	/**
	 * Same steps as getFlower with 120 names, fg1 to fg120, which fill exactly 15 rows of 8, and
	 * adapter type 2; clickeventfg has one case per name.
	 */
	private void getBell() {
		icons = new ArrayList<String>();
		r2.removeView(emojigrid);
		for(int i=1;i<=120;i++)
		{
			icons.add("fg"+i);
		}
		
		emojigrid = new GridView(BootActivity.act);
		emojigrid.setNumColumns(8);
		emojigrid.setLayoutParams(new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT, (int) getResources().getDimension(R.dimen.emoji_height)));
		adapter = new EmojiAdapter(getApplicationContext(), icons, 2);
		emojigrid.setAdapter(adapter);
		r2.addView(emojigrid);
	}

	/**
	 * Same steps with 70 names, tr1 to tr70 (9 rows: 8 full plus 6), and adapter type 3;
	 * clickeventcar covers positions 0–69.
	 */
	private void getcar() {
		icons = new ArrayList<String>();
		r2.removeView(emojigrid);
		for(int i=1;i<=70;i++)
		{
			icons.add("tr"+i);
		}
		emojigrid = new GridView(BootActivity.act);
		emojigrid.setNumColumns(8);
		emojigrid.setLayoutParams(new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT, (int) getResources().getDimension(R.dimen.emoji_height)));
		adapter = new EmojiAdapter(getApplicationContext(), icons, 3);
		emojigrid.setAdapter(adapter);
		r2.addView(emojigrid);
	}

	/**
	 * Same steps with 72 names, sy1 to sy72, exactly 9 rows of 8, and adapter type 4;
	 * clickeventsymbol covers positions 0–71.
	 */
	private void getSymbols() {
		icons = new ArrayList<String>();
		r2.removeView(emojigrid);
		for(int i=1;i<=72;i++)
		{
			icons.add("sy"+i);
		}
		emojigrid = new GridView(BootActivity.act);
		emojigrid.setNumColumns(8);
		emojigrid.setLayoutParams(new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT, (int) getResources().getDimension(R.dimen.emoji_height)));
		adapter = new EmojiAdapter(getApplicationContext(), icons, 4);
		emojigrid.setAdapter(adapter);
		r2.addView(emojigrid);
	}

	/**
	 * Uses the same test chain as the delete branch of onKey: one char for letters, control chars,
	 * digits, high surrogates and undefined chars, and two when a defined char is preceded by a
	 * high surrogate. It touches only the editor, plays no sound and leaves the grid open.
	 */
	private void deleteemoji() {
		try {
			InputConnection ic = getCurrentInputConnection();
			// An empty field or a missing connection makes this line or the next throw; the catch
			// logs it and nothing is deleted.
			CharSequence beforeCursor = ic.getTextBeforeCursor(1, 0);
			char charCode = beforeCursor.charAt(0);
			if (Character.isLetter(charCode)) {
				Log.d("main", "isLetter");
				ic.deleteSurroundingText(1, 0);
			} else if (Character.isISOControl(charCode)) {
				Log.d("main", "isIsoCHar");
				ic.deleteSurroundingText(1, 0);
			} else if (Character.isDigit(charCode)) {
				Log.d("main", "isDigit");
				ic.deleteSurroundingText(1, 0);
			} else if (Character.isHighSurrogate(charCode)) {
				Log.d("main", "isHigh Surrigate");
				ic.deleteSurroundingText(1, 0);
			} else if (Character.isDefined(charCode)) {
				Log.d("main", "isDefined");
				// Example: text "x" followed by the single char that clickeventsymbol commits at
				// position 25; charCode2 is 'x', not a high surrogate, so only one char is
				// deleted.
				char charCode2 = ic.getTextBeforeCursor(2, 0).charAt(0);
				if (Character.isHighSurrogate(charCode2)) {
					Log.d("main", "isEmoji");
					ic.deleteSurroundingText(2, 0);
				} else {
					ic.deleteSurroundingText(1, 0);
				}
			} else {
				ic.deleteSurroundingText(1, 0);
			}

		} catch (Exception ex) {
			Log.d("main", "Exception deleting no char " + ex);
		}

	}
/**
 * Handles a choice from the list backed by al: the chosen label becomes the matching synthetic
 * code sent through onKey, then al is rebuilt from that entry and popup is closed. al must be
 * filled and must match the list the user saw, since the position indexes straight into it.
 */
AdapterView.OnItemClickListener itemClick=new AdapterView.OnItemClickListener() {

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) 
	{
		// Labels are compared as exact strings and must match the four names resetAl uses: Emoji,
		// Numbers, Symbols and Alphabets.
		if(al.get(position).equals("Emoji"))
		{
			onKey(-5000, new int[] { -1, -1, -1, -1, -1, -1, -1,
					-1, -1, -1, -1, -1 });
		}
		else if(al.get(position).equals("Numbers"))
		{
			onKey(-6002, new int[] { -1, -1, -1, -1, -1, -1, -1,
					-1, -1, -1, -1, -1 });
		}
		else if(al.get(position).equals("Symbols"))
		{
			onKey(-1762, new int[] { -1, -1, -1, -1, -1, -1, -1,
					-1, -1, -1, -1, -1 });
		}
		else if(al.get(position).equals("Alphabets"))
		{
			onKey(-2830, new int[] { -1, -1, -1, -1, -1, -1, -1,
					-1, -1, -1, -1, -1 });
		}
		resetAl(al.get(position));
		// While isPopup is true, the next onStartInputView keeps the current view instead of
		// calling onCreateInputView, and clears isPopup.
		isPopup=true;
		popup.dismiss();		
	}
};	
/**
 * Opens ListActivityView only once ConstantsVal.isloadcomplete is true; clicks before that are
 * ignored. The Intent is started from BootActivity.act, so that activity must exist when the theme
 * button is pressed.
 */
View.OnClickListener OnClickTheme=new View.OnClickListener() 
{
	@Override
	public void onClick(View v) 
	{
		if(ConstantsVal.isloadcomplete)
		{
			BootActivity.act.startActivity(new Intent(BootActivity.act,ListActivityView.class));
		}
	}
};

/**
 * Shows the tab whose tag equals tag with its pressed image and every other tab unpressed, using
 * the image set of theme i (0–7). Any other i leaves the tabs unchanged. Every button's tag must
 * parse to 0–4, the index into the five-entry arrays. Example: setTabBg(2, 5) gives the tab tagged
 * 2 pressedTabs5[2], and the tab tagged 4 gets unpressedTabs5[4].
 */
private void setTabBg(int tag, int i) {
	if (i == 0) {
		for (ImageButton b : btnArray) {
			// The tag is read fresh from each button on every call, so tags set in the layout are
			// the only mapping between a button and its image index.
			int tg = Integer.parseInt((String) b.getTag());
			if (tg == tag) {
				// tg equals tag in this branch, so pressedTabs[tag] is the image for this very
				// button.
				b.setBackgroundResource(pressedTabs[tag]);
			} else {
				b.setBackgroundResource(unpressedTabs[tg]);
			}
		}
	} else if (i == 1) {
		for (ImageButton b : btnArray) {
			int tg = Integer.parseInt((String) b.getTag());
			if (tg == tag) {
				b.setBackgroundResource(pressedTabs1[tag]);
			} else {
				b.setBackgroundResource(unpressedTabs1[tg]);
			}
		}
	} else if (i == 2) {
		for (ImageButton b : btnArray) {
			int tg = Integer.parseInt((String) b.getTag());
			if (tg == tag) {
				b.setBackgroundResource(pressedTabs2[tag]);
			} else {
				b.setBackgroundResource(unpressedTabs2[tg]);
			}
		}
	} else if (i == 3) {
		for (ImageButton b : btnArray) {
			int tg = Integer.parseInt((String) b.getTag());
			if (tg == tag) {
				b.setBackgroundResource(pressedTabs3[tag]);
			} else {
				b.setBackgroundResource(unpressedTabs3[tg]);
			}
		}
	} else if (i == 4) {
		for (ImageButton b : btnArray) {
			int tg = Integer.parseInt((String) b.getTag());
			if (tg == tag) {
				b.setBackgroundResource(pressedTabs4[tag]);
			} else {
				b.setBackgroundResource(unpressedTabs4[tg]);
			}
		}
	} else if (i == 5) {
		for (ImageButton b : btnArray) {
			int tg = Integer.parseInt((String) b.getTag());
			if (tg == tag) {
				b.setBackgroundResource(pressedTabs5[tag]);
			} else {
				b.setBackgroundResource(unpressedTabs5[tg]);
			}
		}
	} else if (i == 6) {
		for (ImageButton b : btnArray) {
			int tg = Integer.parseInt((String) b.getTag());
			if (tg == tag) {
				b.setBackgroundResource(pressedTabs6[tag]);
			} else {
				b.setBackgroundResource(unpressedTabs6[tg]);
			}
		}
	} else if (i == 7) {
		for (ImageButton b : btnArray) {
			int tg = Integer.parseInt((String) b.getTag());
			if (tg == tag) {
				b.setBackgroundResource(pressedTabs7[tag]);
			} else {
				b.setBackgroundResource(unpressedTabs7[tg]);
			}
		}
	}
}

/**
 * Collects the five tab buttons of the given layout in a new list, dropping those of any earlier
 * inflation. Every theme layout must have all five ids; a missing one would put null in the list
 * and setTabBg would fail on it.
 */
private void initArrayList(View vv) {
	btnArray = new ArrayList<ImageButton>();

	btnArray.add(vv.findViewById(R.id.emojis_tab_1_people));
	btnArray.add(vv.findViewById(R.id.emojis_tab_1_flower));
	btnArray.add(vv.findViewById(R.id.emojis_tab_1_bell));
	btnArray.add(vv.findViewById(R.id.emojis_tab_1_car));
	btnArray.add(vv.findViewById(R.id.emojis_tab_1_symbol));
}
// car 
public void clickeventcar(int position)
{
	// Commits the text for a cell of the set getcar builds: 70 cases for positions 0–69, one for
	// each of the names tr1 to tr70; other positions commit nothing.
	switch (position) {
	case 0:
		getCurrentInputConnection().commitText("\uD83D\uDE80", 1);
		break;

	case 1:
		getCurrentInputConnection().commitText("\uD83D\uDE83", 1);
		break;

	case 2:
		getCurrentInputConnection().commitText("\uD83D\uDE84", 1);
		break;

	case 3:
		getCurrentInputConnection().commitText("\uD83D\uDE85", 1);
		break;

	case 4:
		getCurrentInputConnection().commitText("\uD83D\uDE87", 1);
		break;

	case 5:
		getCurrentInputConnection().commitText("\uD83D\uDE89", 1);
		break;

	case 6:
		getCurrentInputConnection().commitText("\uD83D\uDE8C", 1);
		break;

	case 7:
		getCurrentInputConnection().commitText("\uD83D\uDE8F", 1);
		break;

	case 8:
		getCurrentInputConnection().commitText("\uD83D\uDE91", 1);
		break;

	case 9:
		getCurrentInputConnection().commitText("\uD83D\uDE92", 1);
		break;

	case 10:
		getCurrentInputConnection().commitText("\uD83D\uDE93", 1);
		break;

	
	case 11:
		getCurrentInputConnection().commitText("\uD83D\uDE95", 1);
		break;

	case 12:
		getCurrentInputConnection().commitText("\uD83D\uDE97", 1);
		break;

	case 13:
		getCurrentInputConnection().commitText("\uD83D\uDE99", 1);
		break;

	case 14:
		getCurrentInputConnection().commitText("\uD83D\uDE9A", 1);
		break;

	case 15:
		getCurrentInputConnection().commitText("\uD83D\uDEA2", 1);
		break;
		
	
	case 16:
		getCurrentInputConnection().commitText("\uD83D\uDEA4", 1);
		break;

	case 17:
		getCurrentInputConnection().commitText("\uD83D\uDEA5", 1);
		break;

	case 18:
		getCurrentInputConnection().commitText("\uD83D\uDEA7", 1);
		break;

	case 19:
		getCurrentInputConnection().commitText("\uD83D\uDEA8", 1);
		break;

	case 20:
		getCurrentInputConnection().commitText("\uD83D\uDEA9", 1);
		break;

	case 21:
		getCurrentInputConnection().commitText("\uD83D\uDEAA", 1);
		break;
		
		
	case 22:
		getCurrentInputConnection().commitText("\uD83D\uDEAB", 1);
		break;

	case 23:
		getCurrentInputConnection().commitText("\uD83D\uDEAC", 1);
		break;

	case 24:
		getCurrentInputConnection().commitText("\uD83D\uDEAD", 1);
		break;

	case 25:
		getCurrentInputConnection().commitText("\uD83D\uDEB2", 1);
		break;

	case 26:
		getCurrentInputConnection().commitText("\uD83D\uDEB6", 1);
		break;
		
		
	case 27:
		getCurrentInputConnection().commitText("\uD83D\uDEB9", 1);
		break;

	case 28:
		getCurrentInputConnection().commitText("\uD83D\uDEBA", 1);
		break;

	case 29:
		getCurrentInputConnection().commitText("\uD83D\uDEBB", 1);
		break;

	case 30:
		getCurrentInputConnection().commitText("\uD83D\uDEBC", 1);
		break;

	case 31:
		getCurrentInputConnection().commitText("\uD83D\uDEBD", 1);
		break;

	case 32:
		getCurrentInputConnection().commitText("\uD83D\uDEBE", 1);
		break;
		
	case 33:
		getCurrentInputConnection().commitText("\uD83D\uDEC0", 1);
		break;


	case 34:
		getCurrentInputConnection().commitText("\uD83C\uDFE0", 1);
		break;

	case 35:
		getCurrentInputConnection().commitText("\uD83C\uDFE1", 1);
		break;

	case 36:
		getCurrentInputConnection().commitText("\uD83C\uDFE2", 1);
		break;

	case 37:
		getCurrentInputConnection().commitText("\uD83C\uDFE3", 1);
		break;

	case 38:
		getCurrentInputConnection().commitText("\uD83C\uDFE5", 1);
		break;

	case 39:
		getCurrentInputConnection().commitText("\uD83C\uDFE6", 1);
		break;

	case 40:
		getCurrentInputConnection().commitText("\uD83C\uDFE7", 1);
		break;

	case 41:
		getCurrentInputConnection().commitText("\uD83C\uDFE8", 1);
		break;

	case 42:
		getCurrentInputConnection().commitText("\uD83C\uDFE9", 1);
		break;

	case 43:
		getCurrentInputConnection().commitText("\uD83C\uDFEA", 1);
		break;

	
	case 44:
		getCurrentInputConnection().commitText("\uD83C\uDFEB", 1);
		break;

	case 45:
		getCurrentInputConnection().commitText("\uD83C\uDFEC", 1);
		break;

	case 46:
		getCurrentInputConnection().commitText("\uD83C\uDFED", 1);
		break;

	case 47:
		getCurrentInputConnection().commitText("\uD83C\uDFEE", 1);
		break;
		
		
	case 48:
		getCurrentInputConnection().commitText("\uD83C\uDFEF", 1);
		break;

	case 49:
		getCurrentInputConnection().commitText("\uD83C\uDFF0", 1);
		break;


	case 50:
		getCurrentInputConnection().commitText("\uD83C\uDF01", 1);
		break;

	case 51:
		getCurrentInputConnection().commitText("\uD83C\uDF02", 1);
		break;
		
		
	case 52:
		getCurrentInputConnection().commitText("\uD83C\uDF03", 1);
		break;

	case 53:
		getCurrentInputConnection().commitText("\uD83C\uDF04", 1);
		break;

	case 54:
		getCurrentInputConnection().commitText("\uD83C\uDF05", 1);
		break;

	case 55:
		getCurrentInputConnection().commitText("\uD83C\uDF06", 1);
		break;

	case 56:
		getCurrentInputConnection().commitText("\uD83C\uDF07", 1);
		break;
		
		
	case 57:
		getCurrentInputConnection().commitText("\uD83C\uDF08", 1);
		break;

	case 58:
		getCurrentInputConnection().commitText("\uD83C\uDF09", 1);
		break;

	case 59:
		getCurrentInputConnection().commitText("\uD83C\uDF0A", 1);
		break;

	
	case 60:
		getCurrentInputConnection().commitText("\uD83C\uDF0B", 1);
		break;

	case 61:
		getCurrentInputConnection().commitText("\uD83C\uDF0C", 1);
		break;


	case 62:
		getCurrentInputConnection().commitText("\uD83C\uDF0F", 1);
		break;

	case 63:
		getCurrentInputConnection().commitText("\uD83C\uDF11", 1);
		break;

	case 64:
		getCurrentInputConnection().commitText("\uD83C\uDF13", 1);
		break;

	case 65:
		getCurrentInputConnection().commitText("\uD83C\uDF14", 1);
		break;
		
		
	case 66:
		getCurrentInputConnection().commitText("\uD83C\uDF15", 1);
		break;

	case 67:
		getCurrentInputConnection().commitText("\uD83C\uDF19", 1);
		break;

	case 68:
		getCurrentInputConnection().commitText("\uD83C\uDF1B", 1);
		break;
		
	case 69:
		// Position 69 is the last; higher positions do nothing.
		getCurrentInputConnection().commitText("\uD83C\uDF1F", 1);
		break;
	
	}

}
public void clickeventsymbol(int position)
	{
		// Commits the text for a cell of the set getSymbols builds: 72 cases for positions 0–71,
		// one for each of the names sy1 to sy72. Unlike the other tables, some entries are a
		// single UTF-16 char and the rest are surrogate pairs, so one delete press removes either
		// one char or a whole pair.
		switch (position) {
		case 0:
			getCurrentInputConnection().commitText("\uD83C\uDD70", 1);
			break;

		case 1:
			getCurrentInputConnection().commitText("\uD83C\uDD71", 1);
			break;

		case 2:
			getCurrentInputConnection().commitText("\uD83C\uDD7E", 1);
			break;

		case 3:
			getCurrentInputConnection().commitText("\uD83C\uDD7F", 1);
			break;

		case 4:
			getCurrentInputConnection().commitText("\uD83C\uDD8E", 1);
			break;

		case 5:
			getCurrentInputConnection().commitText("\uD83C\uDD91", 1);
			break;

		case 6:
			getCurrentInputConnection().commitText("\uD83C\uDD92", 1);
			break;

		case 7:
			getCurrentInputConnection().commitText("\uD83C\uDD93", 1);
			break;

		case 8:
			getCurrentInputConnection().commitText("\uD83C\uDD94", 1);
			break;

		case 9:
			getCurrentInputConnection().commitText("\uD83C\uDD95", 1);
			break;

		case 10:
			getCurrentInputConnection().commitText("\uD83C\uDD96", 1);
			break;
			
		case 11:
			getCurrentInputConnection().commitText("\uD83C\uDD97", 1);
			break;

		case 12:
			getCurrentInputConnection().commitText("\uD83C\uDD98", 1);
			break;

		case 13:
			getCurrentInputConnection().commitText("\uD83C\uDD99", 1);
			break;

		case 14:
			getCurrentInputConnection().commitText("\uD83C\uDD9A", 1);
			break;

		case 15:
			getCurrentInputConnection().commitText("\uD83D\uDCA1", 1);
			break;

		case 16:
			getCurrentInputConnection().commitText("\uD83D\uDCA2", 1);
			break;

		case 17:
			getCurrentInputConnection().commitText("\uD83D\uDCA3", 1);
			break;

		case 18:
			getCurrentInputConnection().commitText("\uD83D\uDCA4", 1);
			break;

		case 19:
			getCurrentInputConnection().commitText("\uD83D\uDCA5", 1);
			break;


		case 20:
			getCurrentInputConnection().commitText("\uD83D\uDCA6", 1);
			break;

		case 21:
			getCurrentInputConnection().commitText("\uD83D\uDCA7", 1);
			break;

		case 22:
			getCurrentInputConnection().commitText("\uD83D\uDCA8", 1);
			break;

		case 23:
			getCurrentInputConnection().commitText("\uD83D\uDCA9", 1);
			break;
			
		case 24:
			getCurrentInputConnection().commitText("\uD83D\uDCAA", 1);
			break;

		case 25:
			// A single char: the isDefined branch of the delete code finds no high surrogate
			// before it and removes just this one.
			getCurrentInputConnection().commitText("\u00A9", 1);
			break;

		case 26:
			getCurrentInputConnection().commitText("\u00AE", 1);
			break;

		case 27:
			getCurrentInputConnection().commitText("\u203C", 1);
			break;

		case 28:
			getCurrentInputConnection().commitText("\uD83D\uDCAB", 1);
			break;


		case 29:
			getCurrentInputConnection().commitText("\uD83D\uDCAC", 1);
			break;

		case 30:
			getCurrentInputConnection().commitText("\uD83D\uDCAE", 1);
			break;

		case 31:
			getCurrentInputConnection().commitText("\uD83D\uDCAF", 1);
			break;

		case 32:
			getCurrentInputConnection().commitText("\uD83D\uDCB0", 1);
			break;
			
		case 33:
			getCurrentInputConnection().commitText("\uD83D\uDCB1", 1);
			break;

		case 34:
			getCurrentInputConnection().commitText("\uD83D\uDCB2", 1);
			break;

		case 35:
			getCurrentInputConnection().commitText("\uD83D\uDCB3", 1);
			break;

		case 36:
			getCurrentInputConnection().commitText("\uD83D\uDCB4", 1);
			break;

		case 37:
			getCurrentInputConnection().commitText("\uD83D\uDCB5", 1);
			break;

		
		case 38:
			getCurrentInputConnection().commitText("\uD83D\uDCB8", 1);
			break;

		case 39:
			// Positions 39 to 49 are single chars as well, like 25 to 27; from position 50 the
			// entries are pairs again.
			getCurrentInputConnection().commitText("\u2122", 1);
			break;


		case 40:
			getCurrentInputConnection().commitText("\u2139", 1);
			break;

		case 41:
			getCurrentInputConnection().commitText("\u2194", 1);
			break;

		
		case 42:
			getCurrentInputConnection().commitText("\u2195", 1);
			break;

		case 43:
			getCurrentInputConnection().commitText("\u2196", 1);
			break;

		case 44:
			getCurrentInputConnection().commitText("\u2197", 1);
			break;

		case 45:
			getCurrentInputConnection().commitText("\u2198", 1);
			break;

		case 46:
			getCurrentInputConnection().commitText("\u2199", 1);
			break;
			
		case 47:
			getCurrentInputConnection().commitText("\u21A9", 1);
			break;

		case 48:
			getCurrentInputConnection().commitText("\u21AA", 1);
			break;

		case 49:
			getCurrentInputConnection().commitText("\u2049", 1);
			break;


		case 50:
			getCurrentInputConnection().commitText("\uD83D\uDD20", 1);
			break;

		case 51:
			getCurrentInputConnection().commitText("\uD83D\uDD21", 1);
			break;

		case 52:
			getCurrentInputConnection().commitText("\uD83D\uDD22", 1);
			break;

		case 53:
			getCurrentInputConnection().commitText("\uD83D\uDD23", 1);
			break;
			
		case 54:
			getCurrentInputConnection().commitText("\uD83D\uDD24", 1);
			break;

		case 55:
			getCurrentInputConnection().commitText("\uD83D\uDD50", 1);
			break;

		case 56:
			getCurrentInputConnection().commitText("\uD83D\uDD51", 1);
			break;

		case 57:
			getCurrentInputConnection().commitText("\uD83D\uDD52", 1);
			break;

		case 58:
			getCurrentInputConnection().commitText("\uD83D\uDD53", 1);
			break;

		case 59:
			getCurrentInputConnection().commitText("\uD83D\uDD54", 1);
			break;

		
		case 60:
			getCurrentInputConnection().commitText("\uD83D\uDD55", 1);
			break;

		case 61:
			getCurrentInputConnection().commitText("\uD83D\uDD56", 1);
			break;

		case 62:
			getCurrentInputConnection().commitText("\uD83D\uDD57", 1);
			break;
			
		case 63:
			getCurrentInputConnection().commitText("\uD83D\uDD58", 1);
			break;

		case 64:
			getCurrentInputConnection().commitText("\uD83D\uDD59", 1);
			break;

		case 65:
			getCurrentInputConnection().commitText("\uD83D\uDD5A", 1);
			break;

		case 66:
			getCurrentInputConnection().commitText("\uD83D\uDD5B", 1);
			break;

		case 67:
			getCurrentInputConnection().commitText("\uD83D\uDDFB", 1);
			break;

		
		case 68:
			getCurrentInputConnection().commitText("\uD83D\uDDFC", 1);
			break;

		case 69:
			getCurrentInputConnection().commitText("\uD83D\uDDFD", 1);
			break;
			
		case 70:
			getCurrentInputConnection().commitText("\uD83D\uDDFE", 1);
			break;
			
		case 71:
			// Position 71 is the last; higher positions commit nothing.
			getCurrentInputConnection().commitText("\uD83D\uDDFF", 1);
			break;
		}
		
	}

/**
 * Looks a resource up by name in the package of BootActivity.act with the type always drawable,
 * and returns its id, or 0 when no such name exists. Example: getResId("engpressxml2",
 * Drawable.class) returns the id of R.drawable.engpressxml2.
 */
public int getResId(String resName, Class<?> c) 
{
	return BootActivity.act.getResources().getIdentifier(resName, "drawable", BootActivity.act.getPackageName());
}
}
