/*
 * Drives the calendar-creation screens through Robolectric as a user would, checking the new
 * calendar's doors, the "pref_new_calendar" preferences and the files in
 * CalendarApp.newCalendarDir. Helpers chain activities by taking the intent each one started last.
 * They hand a finished picker's result back to its requester through the shadow with
 * receiveResult. Gallery picks are imitated with a real PNG file and a content-resolver cursor.
 * Later tests cover saving, naming, mailing and re-importing, and reset, and they try the colour
 * sliders and the zoomable image view on their own.
 */
package de.lorroria.sharexmas_lite;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RelativeLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipFile;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowToast;

/** Creating a calendar. */
public class CreateCalendarTest extends AppTestBase {

	/**
	 * Walks the real path to the creation screen: start, the options button, then the create
	 * button, with each screen brought up by startNext from the intent its predecessor launched.
	 */
	private CreateCalendarActivity openCreate() {
		MainActivity main = startApp();
		main.findViewById(R.id.btnOptionsActivity).performClick();
		Activity options = startNext(main);
		options.findViewById(R.id.btnCreateCalendar).performClick();
		return (CreateCalendarActivity) startNext(options);
	}

	/**
	 * The new calendar's door and background choices are kept here under keys such as "5", "5_SET"
	 * and "5_DEF" for door 5.
	 */
	private static SharedPreferences newCalendarPrefs(Activity activity) {
		return activity.getSharedPreferences("pref_new_calendar", 0);
	}

	/** Opens the door of the new calendar and its + button: SelectImageActivity comes up. */
	private static SelectImageActivity openDoorPicture(CreateCalendarActivity create, int day) {
		// After the door is tapped, the main looper runs for a second so that the tap's posted
		// work is done before the action button starts SelectImageActivity.
		CalendarApp.findDay(CalendarApp.newCalendar, day).imageView.performClick();
		pass(1000);
		create.actionButton.performClick();
		return (SelectImageActivity) startNext(create);
	}

	/** Hands the result of the activity, finished, to the one that started it for that result. */
	private static void returnResult(Activity from, Activity to, Intent request) {
		// The picker must already have finished itself. Its result code and intent are then passed
		// to the requester by hand, and a second of looper time lets the requester handle them.
		assertTrue(from.isFinishing());
		shadowOf(to).receiveResult(request, shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
		pass(1000);
	}

	/**
	 * Peeks rather than takes the started-for-result intent, so it stays queued for startNext to
	 * bring up the picker, while the caller keeps it as the request to answer later.
	 */
	private static Intent click(Activity activity, int button) {
		activity.findViewById(button).performClick();
		return shadowOf(activity).peekNextStartedActivityForResult().intent;
	}

	/** Picks a built-in picture (numbered from 1) in the grid that the button opens. */
	private static void pickBuiltIn(Activity activity, int button, int number) {
		Intent request = click(activity, button);
		Activity picker = startNext(activity);
		GridView grid = (GridView) picker.findViewById(R.id.background_gallery);
		// Grid positions count from 0, so picture 7 is child and position 6.
		grid.performItemClick(grid.getChildAt(number - 1), number - 1, 0);
		returnResult(picker, activity, request);
	}

	/** Picks a photo from the gallery through the button, as the gallery app answers. */
	private static void pickPhoto(Activity activity, int button) throws Exception {
		Intent request = click(activity, button);
		assertEquals(Intent.ACTION_PICK, request.getAction());
		// Takes the pick intent off the queue without launching anything; the gallery's answer is
		// built below instead.
		shadowOf(activity).getNextStartedActivity();
		File photo = new File(activity.getCacheDir(), "photo.png");
		FileOutputStream out = new FileOutputStream(photo);
		Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		// the gallery app's answer: a content URI whose "_data" column is the photo's path
		final String path = photo.getPath();
		Uri uri = Uri.parse("content://gallery/images/7");
		// The cursor for that URI reports a "_data" column only at index 0, holding the photo's
		// path; moveToFirst always succeeds and close does nothing.
		shadowOf(activity.getContentResolver()).setCursor(uri, new BaseCursor() {
			public boolean moveToFirst() {
				return true;
			}

			public int getColumnIndex(String column) {
				return "_data".equals(column) ? 0 : -1;
			}

			public String getString(int column) {
				return column == 0 ? path : null;
			}

			public void close() {
			}
		});
		shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent().setData(uri));
	}

	/** Opens the colour picker, touches its hue bar at a third of its width (green) and confirms. */
	private static ColorPickerDialog pickGreen(Activity activity, int button) {
		activity.findViewById(button).performClick();
		ColorPickerDialog dialog = (ColorPickerDialog) latestDialog();
		View hues = dialog.findViewById(1);
		// Gives the hue bar a width of 300 pixels. A touch at x 100 is a third of the way along:
		// 100 / 300 × 360 = 120° of hue, which is pure green.
		hues.layout(0, 0, 300, 50);
		touch(hues, MotionEvent.ACTION_DOWN, 100);
		assertEquals(Color.GREEN, dialog.color);
		answer(AlertDialog.BUTTON_POSITIVE);
		return dialog;
	}

	private static void touch(View view, int action, float x) {
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, 10, 0));
	}

	/** Gives door 5 a gallery photo tinted by a colour. */
	private static void giveDoorPhoto(CreateCalendarActivity create) throws Exception {
		SelectImageActivity select = openDoorPicture(create, 5);
		// The create screen's for-result request is read after startNext because that is a
		// separate queue from the one startNext drains; it is answered at the end.
		Intent request = shadowOf(create).getNextStartedActivityForResult().intent;
		pickPhoto(select, R.id.btnSelectImageFromPicture);
		// The colour button is enabled once a photo is chosen. With a built-in picture it stays
		// disabled, as doorGetsABuiltInPicture checks.
		assertTrue(select.findViewById(R.id.btnSelectImageColor).isEnabled());
		pickGreen(select, R.id.btnSelectImageColor);
		// The chosen colour shows as a colour filter on the preview held in CalendarApp.imageView.
		assertNotNull(CalendarApp.imageView.getBackground().getColorFilter());
		select.findViewById(R.id.btnSelectImageOK).performClick();
		returnResult(select, create, request);
	}

	/** A built-in picture. */
	@Test
	public void doorGetsABuiltInPicture() {
		CreateCalendarActivity create = openCreate();
		SelectImageActivity select = openDoorPicture(create, 5);
		Intent request = shadowOf(create).getNextStartedActivityForResult().intent;
		// The door number reaches SelectImageActivity in a "param" bundle as "calendarNumber".
		assertEquals(5, request.getBundleExtra("param").getInt("calendarNumber"));

		pickBuiltIn(select, R.id.btnSelectImageFromDefault, 7);
		assertFalse(select.findViewById(R.id.btnSelectImageColor).isEnabled());
		select.findViewById(R.id.btnSelectImageOK).performClick();
		returnResult(select, create, request);

		CalendarDoor door = CalendarApp.findDay(CalendarApp.newCalendar, 5);
		// Picture 7 ends up as imageSet.monthIndex. In the preferences it is stored as "5" = 7,
		// with "5_SET" and "5_DEF" true to mark a set door with a built-in picture.
		assertEquals(7, door.imageSet.monthIndex);
		assertTrue(door.unlocked);
		assertTrue(newCalendarPrefs(create).getBoolean("5_SET", false));
		assertTrue(newCalendarPrefs(create).getBoolean("5_DEF", false));
		assertEquals(7, newCalendarPrefs(create).getInt("5", 0));
	}

	/** A gallery photo with a colour. */
	@Test
	public void doorGetsAColouredPhoto() throws Exception {
		CreateCalendarActivity create = openCreate();
		giveDoorPhoto(create);

		// The photo is written into the new calendar's folder, and door 5's file is expected as
		// bild4.png, one below the day.
		assertTrue(new File(CalendarApp.newCalendarDir, "bild4.png").length() > 0);
		CalendarDoor door = CalendarApp.findDay(CalendarApp.newCalendar, 5);
		assertTrue(door.unlocked);
		// A door given a photo is expected not to be animated, and "5_DEF" false marks a picture
		// that is not built in.
		assertFalse(door.animated);
		assertTrue(newCalendarPrefs(create).getBoolean("5_SET", false));
		assertFalse(newCalendarPrefs(create).getBoolean("5_DEF", true));
	}

	/** A built-in background. */
	@Test
	public void backgroundFromTheBuiltInOnes() {
		CreateCalendarActivity create = openCreate();
		Intent request = click(create, R.id.btnCreatCalSelectBackground);
		SelectBackgroundActivity select = (SelectBackgroundActivity) startNext(create);
		pickBuiltIn(select, R.id.btnSelectBackgroundFromDefault, 3);
		select.findViewById(R.id.btnSelectBackgroundOK).performClick();
		returnResult(select, create, request);

		assertEquals(3, CalendarApp.newCalendar.defaultBackgroundNumber);
		assertTrue(newCalendarPrefs(create).getBoolean("background_SET", false));
		assertTrue(newCalendarPrefs(create).getBoolean("background_DEF", false));
		assertEquals(3, newCalendarPrefs(create).getInt("background", 0));
	}

	/** A gallery photo or a colour is saved as a picture. */
	@Test
	public void backgroundFromAPhotoOrAColour() throws Exception {
		CreateCalendarActivity create = openCreate();
		File saved = new File(CalendarApp.newCalendarDir, "Hintergrundbild.png");
		for (int way = 0; way < 2; way++) {
			// The saved picture is deleted before each pass, so the length check proves that this
			// pass wrote it. Way 0 uses a gallery photo and way 1 a picked colour, and both end as
			// Hintergrundbild.png with defaultBackground false.
			saved.delete();
			Intent request = click(create, R.id.btnCreatCalSelectBackground);
			SelectBackgroundActivity select = (SelectBackgroundActivity) startNext(create);
			if (way == 0)
				pickPhoto(select, R.id.btnSelectBackgroundFromPicture);
			else
				pickGreen(select, R.id.btnSelectBackgroundColor);
			select.findViewById(R.id.btnSelectBackgroundOK).performClick();
			returnResult(select, create, request);

			assertTrue(saved.length() > 0);
			assertEquals(Boolean.FALSE, CalendarApp.newCalendar.defaultBackground);
			assertFalse(newCalendarPrefs(create).getBoolean("background_DEF", true));
			assertTrue(newCalendarPrefs(create).getBoolean("background_SET", false));
		}
	}

	@Test
	public void savedCalendarIsListed() throws Exception {
		CreateCalendarActivity create = openCreate();
		giveDoorPhoto(create);
		// Saving asks for a name in a dialog whose view is an EditText, and the positive button
		// saves under that name.
		create.findViewById(R.id.btnCreatCalSave).performClick();
		((EditText) shadowOf(latestDialog()).getView()).setText("Family");
		answer(AlertDialog.BUTTON_POSITIVE);

		// The list is read from disk again so the check covers what was written; the saved
		// calendar is expected at index 1, after the default one.
		CalendarApp.loadCalendarList(create);
		assertEquals("Family", CalendarApp.calendarNames.get(1));
		File folder = (File) CalendarApp.calendarDirs.get(1);
		assertTrue(new File(folder, "bild4.png").exists());
		AdventCalendar saved = reload(folder, create);
		// Door 5, given a photo, is not animated, while the untouched door 6 still is after the
		// folder is read again.
		assertFalse(CalendarApp.findDay(saved, 5).animated);
		assertTrue(CalendarApp.findDay(saved, 6).animated);
	}

	@Test
	public void emptyNameIsRefused() {
		CreateCalendarActivity create = openCreate();
		create.findViewById(R.id.btnCreatCalSave).performClick();
		((EditText) shadowOf(latestDialog()).getView()).setText("");
		// An empty name is refused with a toast, and the calendar keeps a title that is not empty.
		answer(AlertDialog.BUTTON_POSITIVE);

		assertTrue(ShadowToast.showedToast(create.getString(R.string.ToastSaveNameFailure)));
		assertNotEquals("", CalendarApp.newCalendar.title);
	}

	/** The mailed archive opens again through SplashScreen. */
	@Test
	public void sentCalendarImportsBack() throws Exception {
		CreateCalendarActivity create = openCreate();
		giveDoorPhoto(create);
		// Sending uses the same naming dialog. The share intent, wrapped in a chooser, carries as
		// EXTRA_STREAM an archive named after the title with .mtp, which holds door 5's picture.
		create.findViewById(R.id.btnCreatCalSend).performClick();
		((EditText) shadowOf(latestDialog()).getView()).setText("Gift");
		answer(AlertDialog.BUTTON_POSITIVE);

		Intent share = shadowOf(create).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("com.google.android.gm", share.getPackage());
		Uri archive = share.getParcelableExtra(Intent.EXTRA_STREAM);
		assertTrue(archive.getPath().endsWith("/Gift.mtp"));
		ZipFile zip = new ZipFile(archive.getPath());
		assertNotNull(zip.getEntry("bild4.png"));
		zip.close();

		// The archive is moved into the cache and resetApp clears the static state, so the import
		// starts from a fresh app, as when the file is opened from the mail.
		File copy = new File(create.getCacheDir(), "Gift.mtp");
		assertTrue(new File(archive.getPath()).renameTo(copy));
		resetApp();
		SplashScreen splash = Robolectric.buildActivity(SplashScreen.class, new Intent(Intent.ACTION_VIEW, Uri.fromFile(copy))).setup().get();
		startNext(splash);
		assertEquals("Gift", CalendarApp.openCalendar.title);
		assertFalse(CalendarApp.findDay(CalendarApp.openCalendar, 5).animated);
		assertTrue(new File(CalendarApp.openCalendar.directory, "bild4.png").exists());
	}

	@Test
	public void resetClearsDoorsPrefsAndPictures() throws Exception {
		CreateCalendarActivity create = openCreate();
		giveDoorPhoto(create);

		// Reset is expected to unlock no door, clear the SET flags, empty the new calendar's
		// folder and rebuild the layout.
		create.findViewById(R.id.btnCreatCalReset).performClick();

		assertFalse(CalendarApp.findDay(CalendarApp.newCalendar, 5).unlocked);
		assertFalse(newCalendarPrefs(create).getBoolean("5_SET", true));
		assertFalse(newCalendarPrefs(create).getBoolean("background_SET", true));
		assertEquals(0, new File(CalendarApp.newCalendarDir).listFiles().length);
		RelativeLayout layout = (RelativeLayout) create.findViewById(R.id.actCreateCalLayout);
		assertNotNull(create.findViewById(R.id.btnCreatCalSave));
		// 2 + 3 × 24 = 74 children: ads and footer, plus a frame, a number and a picture for each
		// of the 24 doors.
		assertEquals("ads, footer, and a frame, number and picture a door", 2 + 3 * 24, layout.getChildCount());
	}

	@Test
	public void slidersReportTheColourUnderTheFinger() {
		final List<Integer> reported = new ArrayList<Integer>();
		ColorCallback record = new ColorCallback() {
			public void onColorChanged(Integer color) {
				reported.add(color);
			}
		};
		HueSlider hues = new HueSlider(RuntimeEnvironment.getApplication());
		hues.layout(0, 0, 360, 50);
		hues.setOnColorChangedListener(record);
		// On a hue bar 360 pixels wide, x maps straight to degrees: x 0 is 0°, red, and x 240 is
		// 240°, blue.
		touch(hues, MotionEvent.ACTION_DOWN, 0);
		touch(hues, MotionEvent.ACTION_MOVE, 240);
		assertEquals(Color.RED, reported.get(0).intValue());
		assertEquals(Color.BLUE, reported.get(1).intValue());

		reported.clear();
		ShadeSlider shades = new ShadeSlider(RuntimeEnvironment.getApplication());
		shades.layout(0, 0, 360, 50);
		shades.setOnColorChangedListener(record);
		// Passing false sets the base colour without reporting it, hence the empty list.
		shades.setColor(Color.BLUE, false);
		assertTrue(reported.isEmpty());
		// The shade bar runs from black on the left, through the base colour in the middle, to
		// white on the right. So x 0 gives black, x 90 (a quarter) gives half blue, rgb(0,0,128),
		// x 180 gives full blue, and x 900, past the 360-pixel end, is held at white.
		touch(shades, MotionEvent.ACTION_DOWN, 0);
		touch(shades, MotionEvent.ACTION_MOVE, 90);
		touch(shades, MotionEvent.ACTION_MOVE, 180);
		touch(shades, MotionEvent.ACTION_MOVE, 900);
		// Passing true does report, and the fifth report is still white, the colour at the
		// slider's last position.
		shades.setColor(Color.RED, true);
		assertEquals(Color.BLACK, reported.get(0).intValue());
		assertEquals(Color.rgb(0, 0, 128), reported.get(1).intValue());
		assertEquals(Color.BLUE, reported.get(2).intValue());
		assertEquals(Color.WHITE, reported.get(3).intValue());
		assertEquals(Color.WHITE, reported.get(4).intValue());
	}

	@Test
	public void photoIsDraggedAndPinched() {
		ZoomableImageView view = new ZoomableImageView(RuntimeEnvironment.getApplication(), null, true);
		long now = SystemClock.uptimeMillis();
		// A 30-pixel drag from x 10 to x 40 is expected to leave a horizontal translation of 31 in
		// the view's matrix.
		touch(view, MotionEvent.ACTION_DOWN, 10);
		touch(view, MotionEvent.ACTION_MOVE, 40);
		float[] values = new float[9];
		view.matrix.getValues(values);
		assertEquals(31, values[Matrix.MTRANS_X], 0.01);

		MotionEvent.PointerProperties[] ids = { new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties() };
		ids[1].id = 1;
		// A second pointer goes down at x 100 while the first stays at 0. Moving it to 200 doubles
		// the spread from 100 to 200, so the scale becomes 2.
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 2, ids, pointers(0, 100), 0, 0, 1, 1, 0, 0, 0, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 2, ids, pointers(0, 200), 0, 0, 1, 1, 0, 0, 0, 0));
		view.matrix.getValues(values);
		assertEquals(2, values[Matrix.MSCALE_X], 0.01);

		// With enabled false the view ignores touches, and the scale stays at 2.
		view.enabled = false;
		touch(view, MotionEvent.ACTION_DOWN, 0);
		touch(view, MotionEvent.ACTION_MOVE, 100);
		view.matrix.getValues(values);
		assertEquals(2, values[Matrix.MSCALE_X], 0.01);
	}

	private static MotionEvent.PointerCoords[] pointers(float x0, float x1) {
		MotionEvent.PointerCoords[] coords = { new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords() };
		coords[0].x = x0;
		coords[1].x = x1;
		return coords;
	}
}
