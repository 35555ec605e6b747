/*
 * Exercises the options screen: the music toggle and its stored state, the looping Music service,
 * and picking a background into the default calendar. It also covers the confirmed parent zone and
 * deleting saved calendars, including the open one. The last test checks the Reminder receiver's
 * once-a-day notification in December; its expectation follows from the current date.
 */
package de.lorroria.sharexmas_lite;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.File;
import java.util.Calendar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

/** The options screen, saved calendars and the reminder. */
public class OptionsTest extends AppTestBase {

	private static OptionsActivity openOptions(MainActivity main) {
		main.findViewById(R.id.btnOptionsActivity).performClick();
		return (OptionsActivity) startNext(main);
	}

	/**
	 * Reuses the one newCalendar: each call retitles it, copies it into a fresh folder and returns
	 * that folder.
	 */
	private static File saveCalendar(String title) {
		CalendarApp.newCalendar.title = title;
		return CalendarApp.newCalendar.copyToTempDirectory();
	}

	@Test
	public void musicButtonStopsAndStartsTheMusic() {
		MainActivity main = startApp();
		Application app = RuntimeEnvironment.getApplication();
		// Starting the app starts the Music service, and the button begins with the "on" label.
		assertEquals(Music.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
		OptionsActivity options = openOptions(main);
		TextView button = (TextView) options.findViewById(R.id.btnBackgroudMusic);
		assertEquals(options.getString(R.string.textBtnBackgroundMusicOn), button.getText().toString());

		// Each click swaps the service state, the label and the saved "musicStopped" flag
		// together.
		button.performClick();
		assertEquals(Music.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
		assertEquals(options.getString(R.string.textBtnBackgroundMusicOff), button.getText().toString());
		assertTrue(options.getSharedPreferences("preferences", 0).getBoolean("musicStopped", false));

		button.performClick();
		assertNotNull(shadowOf(app).getNextStartedService());
		assertEquals(options.getString(R.string.textBtnBackgroundMusicOn), button.getText().toString());
		assertFalse(options.getSharedPreferences("preferences", 0).getBoolean("musicStopped", true));
	}

	@Test
	public void stoppedMusicStaysOffAtTheNextStart() {
		MainActivity main = startApp();
		openOptions(main).findViewById(R.id.btnBackgroudMusic).performClick();
		Application app = RuntimeEnvironment.getApplication();
		// With the started services cleared, a null below shows the second start left the music
		// off. Because resetApp sets musicStopped false in memory, that off state can only come
		// from the preferences.
		shadowOf(app).clearStartedServices();
		resetApp();

		main = startApp();
		assertNull(shadowOf(app).getNextStartedService());
		TextView button = (TextView) openOptions(main).findViewById(R.id.btnBackgroudMusic);
		assertEquals(main.getString(R.string.textBtnBackgroundMusicOff), button.getText().toString());
	}

	@Test
	public void musicServicePlaysLoopedUntilDestroyed() {
		// Creating the service alone starts looped playback, and destroying it sets
		// CalendarApp.musicStopped.
		ServiceController<Music> controller = Robolectric.buildService(Music.class).create();
		Music music = controller.get();
		assertTrue(music.player.isPlaying());
		assertTrue(music.player.isLooping());
		assertFalse(CalendarApp.musicStopped);
		controller.destroy();
		assertTrue(CalendarApp.musicStopped);
	}

	@Test
	public void pickedBackgroundIsStoredInTheDefaultCalendar() {
		MainActivity main = startApp();
		OptionsActivity options = openOptions(main);
		options.findViewById(R.id.btnChangeBackground).performClick();
		Intent pickRequest = shadowOf(options).peekNextStartedActivityForResult().intent;
		BackgroundPickActivity picker = (BackgroundPickActivity) startNext(options);
		GridView grid = (GridView) picker.findViewById(R.id.background_gallery);
		// There are seven built-in backgrounds. Grid position 3 comes back as background 4,
		// numbered from 1.
		assertEquals(7, grid.getAdapter().getCount());

		grid.performItemClick(grid.getChildAt(3), 3, 0);
		assertTrue(picker.isFinishing());
		Intent result = shadowOf(picker).getResultIntent();
		assertEquals(4, result.getIntExtra("background", 0));
		// The result is handed to the options screen by hand, and it is expected to store the
		// choice in the default calendar on disk and in the open calendar.
		shadowOf(options).receiveResult(pickRequest, Activity.RESULT_OK, result);

		AdventCalendar saved = reload(new File(CalendarApp.calendarDir, "default"), options);
		assertEquals(Boolean.TRUE, saved.defaultBackground);
		assertEquals(4, saved.defaultBackgroundNumber);
		assertEquals(4, CalendarApp.openCalendar.defaultBackgroundNumber);
	}

	@Test
	public void parentZoneShowsEveryPictureAfterConfirmation() {
		MainActivity main = startApp();
		OptionsActivity options = openOptions(main);
		options.findViewById(R.id.btnParentsZone).performClick();
		// No starts nothing. Only Yes opens the parent zone, which shows all 24 doors as a frame
		// and a picture each.
		answer(AlertDialog.BUTTON_NEGATIVE);
		assertNull(shadowOf(options).peekNextStartedActivity());

		options.findViewById(R.id.btnParentsZone).performClick();
		answer(AlertDialog.BUTTON_POSITIVE);
		ParentZoneActivity zone = (ParentZoneActivity) startNext(options);

		RelativeLayout layout = (RelativeLayout) zone.findViewById(R.id.actParentZoneLayout);
		assertEquals(48, layout.getChildCount()); // a frame and a picture a door
	}

	@Test
	public void deletingTheOpenCalendarOpensTheDefaultOne() {
		MainActivity main = startApp();
		File first = saveCalendar("First");
		File second = saveCalendar("Second");
		// The second saved calendar is made the open one, so deleting it has to fall back to the
		// default calendar.
		CalendarApp.openCalendar = reload(second, main);
		OptionsActivity options = openOptions(main);
		options.findViewById(R.id.btnDeleteCalendar).performClick();
		DeleteCalendarActivity delete = (DeleteCalendarActivity) startNext(options);
		ListView list = (ListView) delete.findViewById(R.id.listViewDeleteCal);
		assertEquals(2, list.getAdapter().getCount());
		// The list order is not fixed, so the position of "Second" is looked up.
		int position = "Second".equals(list.getAdapter().getItem(0)) ? 0 : 1;

		list.performItemClick(list.getChildAt(position), position, 0);
		answer(AlertDialog.BUTTON_POSITIVE);

		assertFalse(second.exists());
		assertTrue(first.exists());
		assertTrue(CalendarApp.openCalendar.isDefault);
		// After the deletion the default calendar is open and remembered as "openCalDir"; names
		// and folders stay aligned, and the list shows only "First".
		assertTrue(delete.getSharedPreferences("preferences", 0).getString("openCalDir", "").endsWith("/default/"));
		// the names still match the folders
		assertEquals(2, CalendarApp.calendarNames.size());
		assertEquals("First", CalendarApp.calendarNames.get(1));
		assertEquals(first, CalendarApp.calendarDirs.get(1));
		assertEquals(1, list.getAdapter().getCount());

		list.performItemClick(list.getChildAt(0), 0, 0);
		// No keeps the calendar and Yes deletes it. With no saved calendar left, a message comes
		// up, and its OK closes the screen.
		answer(AlertDialog.BUTTON_NEGATIVE);
		assertTrue(first.exists());
		list.performItemClick(list.getChildAt(0), 0, 0);
		answer(AlertDialog.BUTTON_POSITIVE);
		assertFalse(first.exists());
		assertEquals(delete.getString(R.string.dialogDeleteCalendarNoItemMessage), shadowOf(latestDialog()).getMessage().toString());
		answer(AlertDialog.BUTTON_POSITIVE);
		assertTrue(delete.isFinishing());
	}

	@Test
	public void deleteScreenWithoutSavedCalendarsSaysSoAndCloses() {
		MainActivity main = startApp();
		OptionsActivity options = openOptions(main);
		options.findViewById(R.id.btnDeleteCalendar).performClick();
		DeleteCalendarActivity delete = (DeleteCalendarActivity) startNext(options);
		assertEquals(delete.getString(R.string.dialogDeleteCalendarNoItemMessage), shadowOf(latestDialog()).getMessage().toString());
		answer(AlertDialog.BUTTON_POSITIVE);
		assertTrue(delete.isFinishing());
	}

	/** On a December day before the 25th that the app was not opened, once. */
	@Test
	public void reminderNotifiesOnceADayInDecember() {
		Context context = RuntimeEnvironment.getApplication();
		Calendar now = Calendar.getInstance();
		int today = now.get(Calendar.DATE);
		boolean due = now.get(Calendar.MONTH) == Calendar.DECEMBER && today < 25;
		// Recording yesterday as the last day opened makes today count as not yet opened; the
		// reminder is due only from 1 to 24 December.
		CalendarApp.saveLastDayOpened(context, today - 1);
		NotificationManager notifications = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

		new Reminder().onReceive(context, new Intent(context, Reminder.class));
		assertEquals(due ? 1 : 0, shadowOf(notifications).size());
		if (due) {
			// The notification is posted with id 1 and today is recorded, so the second call,
			// after cancelAll, posts nothing.
			Notification notification = shadowOf(notifications).getNotification(1);
			assertEquals(context.getString(R.string.ReminderTitle), shadowOf(notification).getContentTitle().toString());
			assertEquals(today, CalendarApp.getLastDayOpened(context));
		}

		notifications.cancelAll();
		new Reminder().onReceive(context, new Intent(context, Reminder.class));
		assertEquals(0, shadowOf(notifications).size());
	}
}
