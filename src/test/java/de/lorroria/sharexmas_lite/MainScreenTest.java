/*
 * Checks the start and the main screen: the working folders, the December alarm, and a default
 * calendar with 24 doors saved to disk. It also covers importing .mtp archives, opening doors
 * under the date rule, randomizing, reloading, sharing and changing the calendar. Date-dependent
 * expectations are computed from the current date with dayHasCome, so the tests hold in any month.
 */
package de.lorroria.sharexmas_lite;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.RelativeLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The start and the main screen. */
public class MainScreenTest extends AppTestBase {

	/**
	 * True only in December on or after the given date. On 10 December, day 1 has come and day 24
	 * has not; in any other month no day has.
	 */
	private static boolean dayHasCome(int day) {
		Calendar now = Calendar.getInstance();
		return now.get(Calendar.MONTH) == Calendar.DECEMBER && day <= now.get(Calendar.DATE);
	}

	private static RelativeLayout calendarLayout(MainActivity main) {
		return (RelativeLayout) main.findViewById(R.id.actMainRelativeLayout);
	}

	/** What it prints is the README's start command's output. */
	@Test
	public void startShowsTheDefaultCalendar() {
		MainActivity main = startApp();

		// Startup creates both working folders, and an alarm is scheduled only when the test runs
		// in December.
		assertTrue(new File(CalendarApp.newCalendarDir).isDirectory());
		assertTrue(new File(CalendarApp.shareXmasDir).isDirectory());
		AlarmManager alarms = (AlarmManager) main.getSystemService(Context.ALARM_SERVICE);
		boolean december = Calendar.getInstance().get(Calendar.MONTH) == Calendar.DECEMBER;
		assertEquals(december, shadowOf(alarms).getNextScheduledAlarm() != null);

		AdventCalendar calendar = CalendarApp.openCalendar;
		assertTrue(calendar.isDefault);
		assertEquals(24, calendar.doors.size());
		assertEquals(48, calendarLayout(main).getChildCount()); // a frame and a picture a door
		assertNotNull(calendarLayout(main).getBackground());
		// Reading the "default" folder again shows that the calendar was saved with its title and
		// 24 doors.
		AdventCalendar saved = reload(new File(CalendarApp.calendarDir, "default"), main);
		assertEquals("Default calendar", saved.title);
		assertEquals(24, saved.doors.size());

		System.out.println("Main screen: " + calendar.title);
		for (CalendarDoor door : calendar.doors) {
			RelativeLayout.LayoutParams place = (RelativeLayout.LayoutParams) door.imageView.getLayoutParams();
			System.out.println("  door " + door.day + " at " + place.leftMargin + "," + place.topMargin + (door.opened ? " (open)" : ""));
		}
	}

	/** A .mtp opened with the app becomes the open calendar. */
	@Test
	public void openingAnArchiveImportsIt() throws Exception {
		MainActivity main = startApp();
		// The mail button writes the archive as "<title>.mtp" into shareXmasDir. Once it is moved
		// to the cache and the static state is reset, the archive is opened as if from another
		// app.
		main.findViewById(R.id.btnShareMail).performClick();
		File archive = new File(CalendarApp.shareXmasDir, "Default calendar.mtp");
		File copy = new File(main.getCacheDir(), "shared.mtp");
		assertTrue(archive.renameTo(copy));
		resetApp();

		Intent view = new Intent(Intent.ACTION_VIEW, Uri.fromFile(copy));
		SplashScreen splash = Robolectric.buildActivity(SplashScreen.class, view).setup().get();
		main = (MainActivity) startNext(splash);

		// The import gets its own folder, not the default one, is remembered as "openCalDir" and
		// joins the list next to the default calendar, hence two names.
		File imported = CalendarApp.openCalendar.directory;
		assertNotEquals(new File(CalendarApp.calendarDir, "default"), imported);
		assertTrue(new File(imported, "data.plist").exists());
		assertEquals(imported.toString(), main.getSharedPreferences("preferences", 0).getString("openCalDir", null));
		assertEquals(24, CalendarApp.openCalendar.doors.size());
		assertEquals(2, CalendarApp.calendarNames.size());
	}

	@Test
	public void archiveEntriesOutsideTheCalendarFolderAreSkipped() throws Exception {
		// The activity is only built, not set up, so its onCreate does not run; calendarDir is
		// therefore set by hand before unzipCalendar is called directly.
		SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).get();
		CalendarApp.calendarDir = splash.getFilesDir() + "/Calendar/";
		File archive = new File(splash.getCacheDir(), "evil.mtp");
		ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(archive));
		// "../escaped.txt" resolves one folder above the folder it is unpacked into; for a folder
		// inside calendarDir that is calendarDir itself, where the test expects nothing.
		zip.putNextEntry(new ZipEntry("../escaped.txt"));
		zip.write(1);
		zip.putNextEntry(new ZipEntry("data.plist"));
		zip.write(2);
		zip.close();

		splash.unzipCalendar(new java.io.FileInputStream(archive));

		assertFalse(new File(CalendarApp.calendarDir, "escaped.txt").exists());
		File target = new File(splash.getSharedPreferences("preferences", 0).getString("openCalDir", null));
		// The ordinary entry still lands in the folder recorded as "openCalDir".
		assertTrue(new File(target, "data.plist").exists());
	}

	/** A door whose day has come opens; one still to come asks first. */
	@Test
	public void doorOpensWhenItsDayHasComeOrOnYes() {
		MainActivity main = startApp();
		CalendarDoor door = CalendarApp.findDay(CalendarApp.openCalendar, 1);

		door.imageView.performClick();
		// Before its day a door asks first and stays shut until Yes; from 1 December on it opens
		// right away. The second of looper time lets the opening finish.
		if (!dayHasCome(1)) {
			assertDoorOpened(false, door);
			answer(AlertDialog.BUTTON_POSITIVE);
		}
		pass(1000);

		assertDoorOpened(true, door);
		assertEquals(1, CalendarApp.openCalendar.selectedDoor);
		// The opened state is written to disk, as reading the folder again shows.
		assertDoorOpened(true, CalendarApp.findDay(reload(CalendarApp.openCalendar.directory, main), 1));

		// tapping the opened picture closes it again
		calendarLayout(main).performClick();
		pass(1000);
		// selectedDoor returns to 0 while the door itself stays opened.
		assertEquals(0, CalendarApp.openCalendar.selectedDoor);
		assertDoorOpened(true, door);
	}

	@Test
	public void doorStillToComeStaysShutOnNoOrCancel() {
		MainActivity main = startApp();
		CalendarDoor door = CalendarApp.findDay(CalendarApp.openCalendar, 24);
		if (dayHasCome(24)) {
			return; // from 24 December on, every door's day has come
		}
		door.imageView.performClick();
		// Both No and cancelling the dialog leave the door shut, select no door and clear
		// clickPending, on screen and on disk.
		answer(AlertDialog.BUTTON_NEGATIVE);
		door.imageView.performClick();
		latestDialog().cancel();
		idle();

		assertDoorOpened(false, door);
		assertEquals(0, CalendarApp.openCalendar.selectedDoor);
		assertFalse(CalendarApp.openCalendar.clickPending);
		assertDoorOpened(false, CalendarApp.findDay(reload(CalendarApp.openCalendar.directory, main), 24));
	}

	@Test
	public void randomizeShufflesTheDoorsAndSavesTheOrder() {
		MainActivity main = startApp();
		// Each place is packed as leftPos × 10000 + topPos, one number per place as long as topPos
		// stays below 10000.
		List<Integer> placesBefore = new ArrayList<Integer>();
		for (CalendarDoor door : CalendarApp.openCalendar.doors)
			placesBefore.add(door.leftPos * 10000 + door.topPos);

		// Randomize is expected to reorder the days over the unchanged places and to save the new
		// order.
		main.findViewById(R.id.btnRandomize).performClick();

		List<Integer> days = new ArrayList<Integer>();
		List<Integer> places = new ArrayList<Integer>();
		for (CalendarDoor door : CalendarApp.openCalendar.doors) {
			days.add(door.day);
			places.add(door.leftPos * 10000 + door.topPos);
		}
		assertEquals("the n-th door takes the n-th place", placesBefore, places);
		List<Integer> inOrder = new ArrayList<Integer>();
		for (int day = 1; day <= 24; day++)
			inOrder.add(day);
		assertNotEquals(inOrder, days);
		List<Integer> savedDays = new ArrayList<Integer>();
		for (CalendarDoor door : reload(CalendarApp.openCalendar.directory, main).doors)
			savedDays.add(door.day);
		assertEquals(days, savedDays);
	}

	@Test
	public void reloadClosesAllDoors() {
		MainActivity main = startApp();
		CalendarDoor door = CalendarApp.findDay(CalendarApp.openCalendar, 1);
		door.imageView.performClick();
		if (!dayHasCome(1))
			answer(AlertDialog.BUTTON_POSITIVE);
		pass(1000);
		calendarLayout(main).performClick();
		pass(1000);

		// After a door has been opened and its picture closed, Reload is expected to close every
		// door, in memory and on disk, and to redraw the 48 views.
		main.findViewById(R.id.btnReload).performClick();

		for (CalendarDoor d : reload(CalendarApp.openCalendar.directory, main).doors)
			assertDoorOpened(false, d);
		assertDoorOpened(false, door);
		assertEquals(48, calendarLayout(main).getChildCount());
	}

	@Test
	public void shareButtonsSendAScreenshotToTheirApp() {
		MainActivity main = startApp();
		// Each row holds the button's name, used as the assert message, and the app package its
		// share intent must target.
		String[][] buttons = { { "facebook", "com.facebook.katana" }, { "twitter", "com.twitter.android" } };
		int[] ids = { R.id.btnShareFacebook, R.id.btnShareTwitter };
		for (int i = 0; i < ids.length; i++) {
			main.findViewById(ids[i]).performClick();
			Intent chooser = shadowOf(main).getNextStartedActivity();
			// Each share goes through a chooser whose intent carries a PNG screenshot that exists
			// and is not empty.
			assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
			Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
			assertEquals(buttons[i][0], buttons[i][1], share.getPackage());
			assertEquals("image/png", share.getType());
			Uri screenshot = share.getParcelableExtra(Intent.EXTRA_STREAM);
			assertTrue(new File(screenshot.getPath()).length() > 0);
		}
	}

	@Test
	public void mailSendsTheOpenCalendarAsArchive() throws Exception {
		MainActivity main = startApp();
		main.findViewById(R.id.btnShareMail).performClick();

		// The mail share targets a fixed mail app package and carries a zip archive that holds
		// data.plist.
		Intent share = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("com.google.android.gm", share.getPackage());
		Uri archive = share.getParcelableExtra(Intent.EXTRA_STREAM);
		ZipFile zip = new ZipFile(archive.getPath());
		assertNotNull(zip.getEntry("data.plist"));
		zip.close();
		// the calendar keeps its own data and stays listed
		assertTrue(new File(CalendarApp.openCalendar.directory, "data.plist").exists());
	}

	@Test
	public void changeCalendarOpensTheChosenOneAndRemembersIt() {
		MainActivity main = startApp();
		// copyToTempDirectory saves the new calendar into a folder of its own and returns that
		// folder, giving the list a second entry.
		CalendarApp.newCalendar.title = "Saved later";
		File saved = CalendarApp.newCalendar.copyToTempDirectory();

		main.findViewById(R.id.btnChangeCalendar).performClick();
		AlertDialog dialog = latestDialog();
		assertEquals(2, dialog.getListView().getAdapter().getCount());
		assertEquals("Saved later", dialog.getListView().getAdapter().getItem(1));
		// Choosing item 1 opens that folder's calendar and redraws its 48 views.
		shadowOf(dialog).clickOnItem(1);
		idle();

		assertEquals(saved, CalendarApp.openCalendar.directory);
		assertEquals("Saved later", CalendarApp.openCalendar.title);
		assertEquals(48, calendarLayout(main).getChildCount());

		// After a simulated restart the chosen calendar is still the open one, so the choice was
		// stored.
		resetApp();
		startApp();
		assertEquals(saved, CalendarApp.openCalendar.directory);
	}
}
