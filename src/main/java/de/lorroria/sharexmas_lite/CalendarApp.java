/*
 * Static state shared by the rest of the app: storage paths, screen scale and tile size, the music
 * service intent, and the open, default and new calendars. initialize fills the paths and scale
 * from the given activity, starts the music service unless a preference says it was stopped, and
 * builds each calendar only while its field is still null, so later calls keep what is already
 * loaded. loadCalendarList rebuilds two index-aligned lists, calendarNames and calendarDirs, from
 * the calendar folders. The smaller helpers look up doors, shuffle the day order and store the
 * last opened day in the default preferences.
 */
package de.lorroria.sharexmas_lite;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;

import java.io.File;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class CalendarApp {
	
	public static Music music;
	public static Activity activity;
	public static int leftOffset;
	public static Intent musicIntent;
	public static AdventCalendar newCalendar;
	public static float density;
	public static DisplayMetrics displayMetrics;
	public static float scale;
	
	public static String calendarDir;
	public static String newCalendarDir;
	public static String sendCalendarDir;
	/**
	 * Set once when the class loads and set again by initialize.
	 */
	public static String shareXmasDir = Environment.getExternalStorageDirectory().toString()+"/ShareXmas/";
	public static String openCalendarPath;
	public static AdventCalendar openCalendar;
	public static AdventCalendar defaultCalendar;
	public static int tileWidth;
	public static int tileHeight;
	public static int doorInsetX = 9;
	public static int doorInsetY = 9;
	/**
	 * Parallel to calendarDirs: entry i of both lists describes the same calendar, because every
	 * add in this class puts one item into each list.
	 */
	public static List calendarNames = new ArrayList();
	public static List calendarDirs = new ArrayList();
	public static boolean defaultImageChosen = false;
	public static boolean musicIntentCreated;
	public static boolean musicStopped;
	public static int thumbnailSize = 300;
	/**
	 * Base factor for thumbnail sizes and scaled drawables; AssetImageAdapter divides it by 3, and
	 * MonthImages scales its drawables by it.
	 */
	public static float imageScale = 5.0f;
	
	
	public static ZoomableImageView imageView;
	
	public static int getLastDayOpened(Context context) {
	    SharedPreferences preferences = PreferenceManager
	        .getDefaultSharedPreferences(context);
	    // Gives 25 when nothing has been saved yet.
	    return preferences.getInt("lastDayOpened", 25);
	}
	
	/**
	 * Linear search that returns the first door whose day matches, or null when no door has that
	 * day.
	 */
	public static CalendarDoor findDay(AdventCalendar calendar, int day) {
		Iterator i = calendar.doors.iterator();
		while (i.hasNext()) {
			CalendarDoor current = (CalendarDoor) i.next();
			if (current.day == day)
				return current;
		}
		return null;
	}
	
	/**
	 * Returns each of the numbers 1 to 24 exactly once, in random order. Any number already drawn
	 * is drawn again, so later picks may need several retries.
	 */
	public static Iterator shuffledDays() {
		List days = new ArrayList();
		Random random = new Random();
		int index;
		for (int i=0; i<24; i++) {
			index = random.nextInt(24) + 1;
			while (days.contains(index)) {
				index = random.nextInt(24) + 1;
			}
			days.add(index);
		}
		return days.iterator();
	}
	
	public static void initialize(Activity activity) {
		CalendarApp.newCalendarDir = activity.getFilesDir() + "/newCalendar/";
		CalendarApp.calendarDir = activity.getFilesDir() + "/Calendar/";
		CalendarApp.sendCalendarDir = activity.getFilesDir() + "/sendCalendar/";
		CalendarApp.shareXmasDir = Environment.getExternalStorageDirectory().toString()+"/ShareXmas/";
		CalendarApp.density = activity.getResources().getDisplayMetrics().density;
		
		
		displayMetrics = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		int width = displayMetrics.widthPixels;
		// For example, a 480 px wide screen gives 480 / 800 = 0.6, so tiles are 72 x 72. A scale
		// of 0 only occurs with a width of 0, and it falls back to 1.
		scale = width/800.0f;
		if (scale == 0) scale = 1.0f;
		
		tileWidth = (int) (scale * 120);
		tileHeight = (int) (scale * 120);
		
		leftOffset = 0;
	    
	    SharedPreferences preferences = activity.getSharedPreferences("preferences", 0);
	    // musicIntent is still null only on the first call in a process, so the service is started
	    // at most once while this field holds the intent.
	    if (musicIntent == null) {
	    	musicIntent = new Intent(activity, Music.class);
	    	musicIntentCreated = true;
	    	// Both flags start as "stopped" and are flipped only when the saved musicStopped
	    	// preference is false, which is its default.
	    	musicStopped = true;
	    	if (!preferences.getBoolean("musicStopped", false)) {
		    	activity.startService(musicIntent);
		    	musicIntentCreated = false;
		    	musicStopped = false;
	    	}
	    }
		
		if (openCalendar == null) {
			// Falls back to the default calendar folder when no open calendar path has been saved.
			String openPath = preferences.getString("openCalDir", calendarDir+"/default/");
		    openCalendar = new AdventCalendar(new File(openPath), activity);
		    defaultCalendar = new AdventCalendar(new File(calendarDir, "default/"), activity);
		    openCalendarPath = openCalendar.directory.toString();
		}
		
		// Built only once, so returning here keeps the unsaved calendar that is being edited.
		if (newCalendar != null)
			return;

		newCalendar = new AdventCalendar(null, activity, false, true);
		// Each door uses three keys here: "<day>_SET" says whether an image was chosen,
		// "<day>_DEF" says whether it is a built-in one, and "<day>" holds the built-in number,
		// which defaults to the day itself.
		preferences = activity.getSharedPreferences("pref_new_calendar", 0);
	    if (preferences.getBoolean("background_SET", false)) {
	    	newCalendar.defaultBackground = preferences.getBoolean("background_DEF", false);
	    	if (newCalendar.defaultBackground) {
	    		newCalendar.defaultBackgroundNumber = preferences.getInt("background", 2);
	    	}
	    }
	    Iterator i = newCalendar.doors.iterator();
	    while (i.hasNext()) {
	    	CalendarDoor door = (CalendarDoor) i.next();
	    	String number = String.valueOf(door.day);
	    	if (preferences.getBoolean(number+"_SET", false)) {
	    		if (preferences.getBoolean(number+"_DEF", false)) {
	    			door.setImageSource(null, preferences.getInt(number, door.day));
	    		} else {
	    			// A chosen image that is not built in gets the new-calendar folder as its
	    			// source and -1 as its number.
	    			door.setImageSource(newCalendarDir, -1);
	    		}
	    	}
	    }
	}

	public static void saveLastDayOpened(Context context, int lastDayOpened) {
	    // commit writes synchronously and returns a success flag, which is not used here.
	    PreferenceManager.getDefaultSharedPreferences(context).edit()
	        .putInt("lastDayOpened", lastDayOpened).commit();
	    
	}

	@SuppressLint("NewApi")
	@SuppressWarnings("deprecation")
	public static void setViewBackground(Drawable drawable, View view) {
		// setBackground exists from API 16 on; older versions need the deprecated
		// setBackgroundDrawable, which is why the lint and deprecation warnings are suppressed.
		if( Build.VERSION.SDK_INT < 16 ) {
			view.setBackgroundDrawable(drawable);
		} else {
			view.setBackground(drawable);
		}
	}
	
	public static void loadCalendarList(Activity activity) {
		calendarNames.clear();
		calendarDirs.clear();
		
		// The default calendar always sits at index 0 under its localized name, so the folder scan
		// skips "default".
		calendarNames.add(activity.getResources().getString(R.string.DefaultCalendar));
		calendarDirs.add(new File(calendarDir, "default/"));
		
    	File dir = new File(calendarDir);
    	// listFiles returns null when calendarDir is not an existing directory, so that folder is
    	// expected to exist here.
    	File[] list = dir.listFiles();
    	for (File file: list) {
    		if (file.isDirectory() && !file.getName().equals("default")) {
    			File currentDir = new File(dir, file.getName());
    			File plist = new File(currentDir, "data.plist");
    			if (plist.exists()) {
    				parsePlist(plist, currentDir, calendarNames, calendarDirs);
    			}
    		}
    	}
	}
	
	/**
	 * Adds one name and dir pair for each <string> element in the plist, so a plist with two such
	 * elements adds the same dir twice. On any exception it only logs, and pairs added before the
	 * failure stay in the lists. try-with-resources closes the reader.
	 */
	private static void parsePlist(File file, File dir, List calendarNames, List calendarDirs) {
	    try (FileReader reader = new FileReader(file)) {
	    	XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
			factory.setNamespaceAware(true);
			XmlPullParser xpp = factory.newPullParser();
			xpp.setInput(reader);
			int eventType = xpp.getEventType();
			while ( eventType != XmlPullParser.END_DOCUMENT ) {
				if ( eventType == XmlPullParser.START_TAG ) {
						if (xpp.getName().equals("string")) {
							// Moves to the event that follows the start tag, which is the
							// element's text when the element has content.
							eventType = xpp.next();
							calendarNames.add(xpp.getText());
							calendarDirs.add(dir);
						}
				}
				eventType = xpp.next();
			}
	    } catch (Exception e) {
	    	Log.e("ERROR", "Failed to parse plist");
	    }
	}
}
