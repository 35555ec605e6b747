package de.lorroria.sharexmas_lite;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import java.io.File;
import java.time.Duration;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Starts the app as Android does and resets what CalendarApp keeps between runs. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

	@Before
	public void resetApp() {
		// CalendarApp's static state outlives a test
		CalendarApp.shareXmasDir = Environment.getExternalStorageDirectory() + "/ShareXmas/";
		CalendarApp.openCalendar = null;
		CalendarApp.defaultCalendar = null;
		CalendarApp.newCalendar = null;
		CalendarApp.musicIntent = null;
		CalendarApp.musicStopped = false;
		CalendarApp.defaultImageChosen = false;
		// Every media source reports a duration of 1000 ms with no preparation delay, so the music
		// service's player can prepare and play under Robolectric.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
	}

	/**
	 * Runs only the main-looper tasks that are already due. Delayed posts wait for pass.
	 */
	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Moves the main looper's clock forward and runs every delayed task that falls due within the
	 * given time.
	 */
	static void pass(int millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/** Launches SplashScreen as the launcher does and lets the splash delay pass. */
	static MainActivity startApp() {
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		SplashScreen splash = Robolectric.buildActivity(SplashScreen.class, launch).setup().get();
		// Fires the splash screen's delayed start of the next activity. This must stay at least as
		// long as the splash delay.
		pass(3000);
		return (MainActivity) startNext(splash);
	}

	/** Brings up the activity that the given one started last. */
	static Activity startNext(Activity from) {
		// When from started nothing, next is null and the line below throws a
		// NullPointerException.
		Intent next = shadowOf(from).getNextStartedActivity();
		try {
			// Only explicit intents work here, because the class is read from the intent's
			// component.
			Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
			Activity started = Robolectric.buildActivity(type, next).setup().get();
			idle();
			return started;
		} catch (ClassNotFoundException e) {
			// Turns a missing class into a test failure instead of a checked exception.
			throw new AssertionError(e);
		}
	}

	/** Answers the dialog shown last with the given button (AlertDialog.BUTTON_...). */
	static void answer(int button) {
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		// Runs whatever the button's handler posted.
		idle();
	}

	static AlertDialog latestDialog() {
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	/** Reads a calendar folder again as the app does. */
	static AdventCalendar reload(File directory, Activity activity) {
		return new AdventCalendar(directory, activity);
	}

	static void assertDoorOpened(boolean opened, CalendarDoor door) {
		assertEquals("door " + door.day + " opened", opened, door.opened);
	}
}
