/*
 * Drives KeyboardIME directly against a real EditText in the home activity, without the system's
 * input-method connection. bind builds the field, wraps its InputConnection to record key events,
 * starts the service and replays the framework's start-input calls. key, press, click and tapCell
 * then act on the views the IME created in ime.v and ime.emojigrid. Each test checks the resulting
 * field text, visibility or drawable ids.
 */
package com.fenvolin.myphotoonkeyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.inputmethodservice.InputMethodService;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@RunWith(RobolectricTestRunner.class)
public class KeyboardIMETest {

	private BootActivity act;
	private KeyboardIME ime;
	private EditText field;
	/**
	 * Holds the last key event sent through the wrapped connection, and stays null until the IME
	 * sends one.
	 */
	private KeyEvent sent;

	@Before
	public void openAppThenField() {
		// Being offline keeps the home screen from loading the app list. flg_lang_change is
		// static, so it is reset for each test.
		AppTestSupport.offline();
		act = AppTestSupport.openApp().get();
		Utils.flg_lang_change = false;
	}

	private void bind(int imeOptions) {
		field = new EditText(act);
		// A multi-line EditText adds IME_FLAG_NO_ENTER_ACTION when it creates its connection. Any
		// real action therefore needs a single-line field for the IME to see it.
		field.setSingleLine(imeOptions != EditorInfo.IME_ACTION_UNSPECIFIED);
		field.setImeOptions(imeOptions);
		act.setContentView(field);
		EditorInfo info = new EditorInfo();
		// onCreateInputConnection fills info, and the wrapper passes every call through while
		// keeping sendKeyEvent's event in sent.
		InputConnection ic = new InputConnectionWrapper(field.onCreateInputConnection(info), false) {
			@Override
			public boolean sendKeyEvent(KeyEvent event) {
				sent = event;
				return super.sendKeyEvent(event);
			}
		};
		ime = Robolectric.setupService(KeyboardIME.class);
		// doStartInput is a hidden InputMethodService method, called by reflection to hand the
		// service this connection and EditorInfo as the system would. onStartInputView then sets
		// up the keyboard for it.
		ReflectionHelpers.callInstanceMethod(InputMethodService.class, ime, "doStartInput",
				ClassParameter.from(InputConnection.class, ic), ClassParameter.from(EditorInfo.class, info),
				ClassParameter.from(boolean.class, false));
		ime.onStartInputView(info, false);
	}

	/**
	 * Returns the first key in the shown keyboard whose primary code matches. Because of the
	 * AssertionError, a bare key(c) call asserts that the current layout has that key.
	 */
	private Keyboard.Key key(int code) {
		KeyboardView kv = (KeyboardView) ime.v.findViewById(R.id.keyboard);
		for (Keyboard.Key k : kv.getKeyboard().getKeys()) {
			if (k.codes[0] == code) {
				return k;
			}
		}
		throw new AssertionError("no key " + code);
	}

	private void press(int code) {
		Keyboard.Key k = key(code);
		// onPress comes before onKey, the order in which KeyboardView calls its listener.
		ime.onPress(k.codes[0]);
		ime.onKey(k.codes[0], k.codes);
	}

	private void click(int id) {
		ime.v.findViewById(id).performClick();
	}

	private void tapCell(int position) {
		// The cell is built fresh with no recycled view. A down and an up at the same time and
		// point give it one complete tap.
		View cell = ime.emojigrid.getAdapter().getView(position, null, ime.emojigrid);
		long now = SystemClock.uptimeMillis();
		cell.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
		cell.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
	}

	private static int resId(android.graphics.drawable.Drawable d) {
		// Robolectric's drawable shadow keeps the resource id the drawable was loaded from, so
		// icons and backgrounds can be compared by id.
		return shadowOf(d).getCreatedFromResId();
	}

	@Test
	public void typesLettersWithShift() {
		bind(EditorInfo.IME_ACTION_UNSPECIFIED);
		press('h');
		press('i');
		assertEquals("hi", field.getText().toString());
		// Shift pressed before 'h' gives 'H'. The second Shift press shows the off icon, 'i' stays
		// lower case and 32 adds the space.
		press(Keyboard.KEYCODE_SHIFT);
		assertEquals(R.drawable.btn_shift_on, resId(key(Keyboard.KEYCODE_SHIFT).icon));
		press('h');
		press(Keyboard.KEYCODE_SHIFT);
		assertEquals(R.drawable.btn_shift_off, resId(key(Keyboard.KEYCODE_SHIFT).icon));
		press('i');
		press(32);
		assertEquals("hiHi ", field.getText().toString());
	}

	@Test
	public void deleteRemovesOneCharOrAWholeEmoji() {
		bind(EditorInfo.IME_ACTION_UNSPECIFIED);
		// Delete on an empty field leaves it empty.
		press(Keyboard.KEYCODE_DELETE);
		assertEquals("", field.getText().toString());
		press('a');
		press('b');
		press(Keyboard.KEYCODE_DELETE);
		assertEquals("a", field.getText().toString());
		// Whatever clickevent(0) adds is removed by a single delete, leaving 'a'.
		ime.clickevent(0);
		press(Keyboard.KEYCODE_DELETE);
		assertEquals("a", field.getText().toString());
	}

	@Test
	public void doneRunsTheFieldsActionOrSendsEnter() {
		int[] action = { -1 };
		// With a real action, Done runs it through the field's editor-action listener and sends no
		// key event.
		bind(EditorInfo.IME_ACTION_SEARCH);
		field.setOnEditorActionListener((v, actionId, event) -> {
			action[0] = actionId;
			return true;
		});
		press(Keyboard.KEYCODE_DONE);
		assertEquals(EditorInfo.IME_ACTION_SEARCH, action[0]);
		assertNull(sent);

		// With no action, Done falls back to a single Enter key event, which sent keeps.
		bind(EditorInfo.IME_ACTION_UNSPECIFIED);
		press(Keyboard.KEYCODE_DONE);
		assertEquals(KeyEvent.KEYCODE_ENTER, sent.getKeyCode());
	}

	@Test
	public void headerToggleAndSymbolKeySwitchLayouts() {
		bind(EditorInfo.IME_ACTION_UNSPECIFIED);
		// Each key call throws unless the layout then shown has that key. This checks that the
		// header button alternates between a layout with 'q' and one with '1'.
		click(R.id.btn_change_lang);
		key('q');
		click(R.id.btn_change_lang);
		key('1');
		click(R.id.btn_change_lang);
		key('q');
		// From the letters, these two codes lead to a layout holding '~', and -2830 then brings
		// back one with 'q'.
		press(-6002);
		press(-1762);
		key('~');
		press(-2830);
		key('q');
	}

	@Test
	public void emojiPagesCommitAndDelete() {
		bind(EditorInfo.IME_ACTION_UNSPECIFIED);
		// The emoji button hides the key view and shows the header row. Each tab then loads its
		// own number of cells into emojigrid.
		KeyboardView kv = (KeyboardView) ime.v.findViewById(R.id.keyboard);
		click(R.id.btn_emoji);
		assertEquals(View.GONE, kv.getVisibility());
		assertEquals(View.VISIBLE, ime.v.findViewById(R.id.rl_headertext).getVisibility());
		assertEquals(133, ime.emojigrid.getAdapter().getCount());
		tapCell(0);
		assertEquals("\uD83D\uDE01", field.getText().toString());

		click(R.id.emojis_tab_1_flower);
		assertEquals(110, ime.emojigrid.getAdapter().getCount());
		tapCell(5);
		assertEquals("\uD83D\uDE01\uD83C\uDF39", field.getText().toString());
		// The selected tab shows its pressed drawable and the people tab its unpressed one.
		assertEquals(R.drawable.flower_presed0, resId(ime.v.findViewById(R.id.emojis_tab_1_flower).getBackground()));
		assertEquals(R.drawable.emoji_unpresedtheme0, resId(ime.v.findViewById(R.id.emojis_tab_1_people).getBackground()));
		click(R.id.emojis_tab_1_bell);
		assertEquals(120, ime.emojigrid.getAdapter().getCount());
		click(R.id.emojis_tab_1_car);
		assertEquals(70, ime.emojigrid.getAdapter().getCount());
		tapCell(48);
		assertEquals("\uD83D\uDE01\uD83C\uDF39\uD83C\uDFEF", field.getText().toString());
		click(R.id.emojis_tab_1_symbol);
		assertEquals(72, ime.emojigrid.getAdapter().getCount());
		// The delete tab removes the last emoji as a whole.
		click(R.id.emojis_tab_1_delete);
		assertEquals("\uD83D\uDE01\uD83C\uDF39", field.getText().toString());

		// A letter key sent straight to onKey brings the key view back and detaches the grid from
		// its parent.
		ime.onKey('a', new int[] { 'a' });
		assertEquals(View.VISIBLE, kv.getVisibility());
		assertNull(ime.emojigrid.getParent());
	}

	@Test
	public void storedThemePicksItsLayoutAndIcons() {
		// theme_no is stored before bind, and the tab background and Shift icon are then the
		// theme-3 drawables.
		PreferenceManager.getDefaultSharedPreferences(act).edit().putInt("theme_no", 3).commit();
		bind(EditorInfo.IME_ACTION_UNSPECIFIED);
		assertEquals(R.drawable.emoji_presedtheme3, resId(ime.v.findViewById(R.id.emojis_tab_1_people).getBackground()));
		assertEquals(R.drawable.btn_shift_off3, resId(key(Keyboard.KEYCODE_SHIFT).icon));
	}

	@Test
	public void themeButtonOpensMoreAppsOnceLoaded() {
		bind(EditorInfo.IME_ACTION_UNSPECIFIED);
		// While isloadcomplete is false the theme button starts nothing; once it is true the
		// button opens ListActivityView. The flag is static, so it is cleared again at the end.
		ConstantsVal.isloadcomplete = false;
		click(R.id.btnTheme);
		assertNull(shadowOf(act).getNextStartedActivity());
		ConstantsVal.isloadcomplete = true;
		click(R.id.btnTheme);
		assertEquals(ListActivityView.class.getName(),
				shadowOf(act).getNextStartedActivity().getComponent().getClassName());
		ConstantsVal.isloadcomplete = false;
	}
}
