/*
 * Prepares the app's storage folders on launch, schedules a repeating reminder during December,
 * and then moves on to the main screen. When the activity is opened with a content or file URI,
 * the data is unpacked as a ZIP into a new, uniquely named folder under the calendar folder. That
 * folder is recorded under "openCalDir" before MainActivity starts right away. Otherwise a
 * runnable is posted to run after SPLASH_DELAY_MILLIS.
 */
package de.lorroria.sharexmas_lite;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.UUID;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class SplashScreen extends Activity {

	private static int SPLASH_DELAY_MILLIS = 3000; // 3 sec

	/**
	 * Takes the input stream containing a ZIP archive, unpacks it into a new
	 * folder below the Calendar folder and, if that succeeds, stores that
	 * folder in the preferences.
	 * 
	 * @param is
	 *            the incoming input stream
	 */
	public void unzipCalendar(InputStream is) {
		File targetDirectory;
		// calendarDir ends with a slash, so appending a random UUID yields a fresh subfolder such
		// as Calendar/<uuid>; this relies on onCreate having set calendarDir first.
		targetDirectory = new File(CalendarApp.calendarDir
				+ UUID.randomUUID().toString());
		targetDirectory.mkdirs();
		try (ZipInputStream zis = new ZipInputStream(is)) {
			ZipEntry ze;
			while ((ze = zis.getNextEntry()) != null) {
				int size;
				byte[] buffer = new byte[5 * 1024];
				File file = new File(targetDirectory, ze.getName());
				// skip entries that would end up outside the target directory
				if (!file.getCanonicalPath().startsWith(
						targetDirectory.getCanonicalPath() + File.separator)) {
					continue;
				}
				// Entries are written straight to files without creating parent folders. Any
				// IOException ends the whole unpack and returns before openCalDir is stored.
				try (BufferedOutputStream bos = new BufferedOutputStream(
						new FileOutputStream(file), buffer.length)) {
					while ((size = zis.read(buffer, 0, buffer.length)) != -1) {
						bos.write(buffer, 0, size);
					}
					bos.flush();
				}
			}
		} catch (IOException e) {
			Log.e("ERROR", "Failed to unzip");
			return;
		}
		SharedPreferences prefs = getSharedPreferences(
				"preferences", MODE_PRIVATE);
		prefs.edit().putString("openCalDir", targetDirectory.toString())
				.commit();
	}

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);

		// These paths end with "/" so that names can be appended by plain concatenation, as
		// unzipCalendar does.
		CalendarApp.newCalendarDir = getFilesDir() + "/newCalendar/";
		CalendarApp.calendarDir = getFilesDir() + "/Calendar/";
		CalendarApp.sendCalendarDir = getFilesDir() + "/sendCalendar/";
		// application data is stored in the files dir
		new File(CalendarApp.newCalendarDir).mkdirs();
		new File(CalendarApp.calendarDir).mkdirs();
		File temp = new File(CalendarApp.shareXmasDir);
		temp.mkdirs();
		if (temp != null) {
			// Only the direct children of shareXmasDir are deleted; File.delete fails on a folder
			// that still has contents.
			File[] files = temp.listFiles();
			if (files != null) {
				for (File f : files) {
					f.delete();
				}
			}
		}
		new File(CalendarApp.sendCalendarDir).mkdirs();

		// set up reminder in December
		Calendar startDate = GregorianCalendar
				.getInstance();
		// The alarm is armed only on launches in December. It starts now and repeats every 10 * 60
		// * 60 * 1000 = 36,000,000 ms. The same request code and FLAG_UPDATE_CURRENT yield the
		// same PendingIntent on each launch, so setRepeating replaces the earlier alarm instead of
		// adding another.
		if (startDate.get(Calendar.MONTH) == Calendar.DECEMBER) {
			startDate.setTimeInMillis(System.currentTimeMillis());
			long initialAlarmMilliSeconds = startDate.getTimeInMillis();
			Intent intent = new Intent(this, Reminder.class);
			PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 0,
					intent, PendingIntent.FLAG_UPDATE_CURRENT);
			// Find AlarmManager:
			AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
			alarmManager.setRepeating(AlarmManager.RTC_WAKEUP,
					initialAlarmMilliSeconds,
					// Repeat every 10 hours:
					10 * 60 * 60 * 1000L,
					pendingIntent);
		}

		// Any intent scheme skips the delay, but only content and file schemes are unpacked. A
		// failure to open the stream is logged, and MainActivity still starts.
		if (getIntent().getScheme() != null) {
			if (getIntent().getScheme().equals("content")
					|| getIntent().getScheme().equals("file")) {
				// open this calendar
				try {
					unzipCalendar(getContentResolver().openInputStream(
							getIntent().getData()));
				} catch (Exception e) {
					Log.e("ERROR", "Failed to load attachment.");
				}
			}
			startActivity(new Intent(this, MainActivity.class));
			finish();
		} else {
			new Handler().postDelayed(new SplashToMainRunnable(this),
					SPLASH_DELAY_MILLIS);
		}
	}
}
