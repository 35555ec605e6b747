/*
 * Keeps one advent calendar of 24 doors in its own directory, with the title, per-door state and
 * background choice stored in a data.plist XML file there. Doors are either built fresh, for the
 * default calendar or a new one in the new-calendar directory, or rebuilt by load, which parses
 * data.plist and then creates one CalendarDoor per slot. save writes the key layout that load
 * reads back: after a key naming a door's day come four integers in a fixed order. exportArchive
 * and copyToTempDirectory call save first, so the plist exists when files are zipped or copied.
 * The shared selectedDoor and clickPending fields coordinate closing and shuffling doors.
 */
package de.lorroria.sharexmas_lite;

import android.app.Activity;
import android.util.Log;
import android.util.Xml;
import android.widget.RelativeLayout;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;
import org.xmlpull.v1.XmlSerializer;

public class AdventCalendar {
	
	protected File directory;
	protected String title;
	public List<CalendarDoor> doors;
	/**
	 * Null means no background choice has been made or loaded yet; showBackground then decides by
	 * whether the calendar is new, and save writes null as 1.
	 */
	protected Boolean defaultBackground = null;
	/**
	 * Number N in the asset name backgrounds/backgroundN.png, used while the default background is
	 * shown.
	 */
	protected int defaultBackgroundNumber = 2;
	
	public boolean isDefault;
	public boolean animating = false;
	public boolean clickPending = false;
	
	
	/**
	 * Day number of the currently selected door, 0 when none; closeSelectedDoor and reorderDoors
	 * branch on it.
	 */
	public int selectedDoor = 0;
	
	private Activity activity;
	
	
	public AdventCalendar (File directory, Activity context) { // Laden eines vorhandenen Calendars
		this.doors = new ArrayList();
		load(directory, context);
	}
	
	/**
	 * Picks the directory by isNewCalendar. If demoCreation finds that directory already present,
	 * it just loads it. Otherwise it creates 24 fresh doors for days 1 to 24, and it writes
	 * data.plist right away only for the default demo calendar.
	 */
	public AdventCalendar(String title, Activity activity, boolean demoCreation, boolean isNewCalendar) { //Erstellt den Default Kalender oder einen neuen Kalender in CalendarApp.newCalendarDir
		this.doors = new ArrayList();
		if (isNewCalendar) {
			directory = new File(CalendarApp.newCalendarDir);
		} else {
			directory = new File(CalendarApp.calendarDir, "default/");
			isDefault = true;
		}
		if (demoCreation && directory.exists()) {
			load(directory, activity);
			return;
		}
		
		directory.mkdirs();
		
		// The border array is read in pairs, one pair per door slot: slot i uses indices 2i and
		// 2i+1, so 24 doors need 48 entries.
		int[] border = activity.getResources().getIntArray(R.array.border);
		for (int i = 0; i < 24; i++) {
			CalendarDoor current = new CalendarDoor(i + 1, border[i * 2], border[i * 2 + 1], isNewCalendar, demoCreation, this, activity, false);
			
			doors.add(current);
		}
		
		this.activity = activity;
		this.title = title;
		// This overwrites the isDefault set above with demoCreation, so a non-demo calendar ends
		// up false.
		this.isDefault = demoCreation;
		
		if (demoCreation && isNewCalendar == false) {
			save(false, null);
		}
	}
	
	/**
	 * Writes data.plist with every door closed and zips each file in the calendar directory flat
	 * into shareXmasDir plus title plus .mtp. It then deletes data.plist from the directory,
	 * whether or not zipping worked.
	 */
	protected void exportArchive() {
		save(true, null);
		
		String outputFile = CalendarApp.shareXmasDir + title + ".mtp";
		byte[] buffer = new byte[1024];
		
		try (FileOutputStream out = new FileOutputStream(outputFile);
				ZipOutputStream zout = new ZipOutputStream(out)) {
			
			File[] allFiles = directory.listFiles();
			for (int i = 0; i < allFiles.length; i++) {
				try (FileInputStream in = new FileInputStream(allFiles[i])) {
					zout.putNextEntry(new ZipEntry(allFiles[i].getName()));
					int len;
					while ((len = in.read(buffer)) > 0) {
						zout.write(buffer, 0, len);
					}
					
					zout.closeEntry();
				}
			}
			
		} catch (Exception e) {
			Log.e("ERROR", "Failed to ZIP Files");
		}
		new File(directory, "data.plist").delete();
	}
	
	/**
	 * Asks each door to add itself to the given layout, then resets selectedDoor to 0 so no door
	 * counts as selected after the rebuild.
	 */
	public void updateDoors(int actView) {
		Iterator iter = doors.iterator();
		while(iter.hasNext()) {
			CalendarDoor c = ((CalendarDoor) iter.next());
			c.addDoorToLayout(actView);
		}
		
		selectedDoor = 0;
	}
	/**
	 * Points every door, and the calendar itself, at a new activity, because resources and
	 * backgrounds are loaded through it.
	 */
	protected void setActivity(Activity activity) {
		Iterator iter = doors.iterator();
		while(iter.hasNext()) {
			CalendarDoor c = ((CalendarDoor) iter.next());
			c.activity = activity;
		}
		this.activity = activity;
	}
	
	/**
	 * With no choice yet, a new calendar shows asset number defaultBackgroundNumber (2 unless
	 * loaded) without recording anything, while an existing calendar is fixed to default asset 1.
	 * With a choice, true shows the numbered asset and false shows Hintergrundbild.png. activity
	 * must be a BaseActivity, or the casts throw ClassCastException.
	 */
	protected void showBackground(RelativeLayout rl, boolean isNewCalendar) {
		if (defaultBackground == null) {
			if (isNewCalendar) {
				((BaseActivity) activity).setAssetBackground("backgrounds/background" + defaultBackgroundNumber + ".png", rl);
				return;
			} else {
				defaultBackground = true;
				defaultBackgroundNumber = 1;
			}	
		}
		if (defaultBackground) {
			((BaseActivity) activity).setAssetBackground("backgrounds/background" + defaultBackgroundNumber + ".png", rl);
		} else {
			String filePath;
			if (isNewCalendar) {
				filePath = CalendarApp.newCalendarDir + "/Hintergrundbild.png";
			} else { 
				filePath = CalendarApp.openCalendarPath + "/Hintergrundbild.png";
			}
			((BaseActivity) activity).setFileBackground(filePath, rl);
		}
	}
	
	/**
	 * Reads data.plist, if present, into four per-slot arrays, then appends 24 doors built from
	 * them to doors. Parse errors are only logged: reading stops at the first one, and any slot
	 * not reached keeps day 0, closed and non-animated.
	 */
	public void load(File directory, Activity activity) {
		this.activity = activity;
		this.directory = directory;
		if (this.directory.equals(new File(CalendarApp.calendarDir, "default"))) {
			isDefault = true;
		}
		CalendarApp.openCalendarPath = directory.toString(); //Pfad des geöffneten Kalenders merken
		
		boolean[] open = new boolean[24];
		boolean[] animated = new boolean[24];
		int[] imageNumbers = new int[24];
		int[] days = new int[24];
		
		FileReader reader = null;
		try {
			int actDay = -1;
			File daten = new File(directory, "data.plist");
			if (daten.exists()) {
				XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
				factory.setNamespaceAware(true);
				XmlPullParser xpp = factory.newPullParser();
				reader = new FileReader(daten);
				xpp.setInput(reader);
				
				int eventType = xpp.getEventType();
				int calNumber = -1;
				int counter = -1;
				String current = null;
				while (eventType != XmlPullParser.END_DOCUMENT) {
					if (eventType == XmlPullParser.START_TAG) {
						String tag = xpp.getName();
						// The key's digits pick the day, so bildNOffen yields N. When the digits
						// differ from the current day, a new door begins and counter restarts at
						// 0, so the integers after day N's four keys land in counter positions 0
						// to 3. Keys without digits, such as Titel or hBildDefault, leave actDay
						// and counter unchanged.
						if (tag.equals("key")) {
							xpp.next();
							current = xpp.getText();
							String string = current.replaceAll("[^0-9]","");
							if (!string.isEmpty() && string.equals(String.valueOf(actDay)) == false) {
								actDay = Integer.parseInt(string);
								counter = 0;
							}
						} else if (tag.equals("string")) {
							xpp.next();
							title = xpp.getText();
						} else if (tag.equals("integer")) {
							// Integers before the first numbered key are skipped. Once a day is
							// set, actDay stays set, which is why the background integers also
							// arrive here and are picked out by key name after the switch.
							if (actDay != -1) {
								xpp.next();
								// Position 0 opens a new slot and reads the Default flag into
								// animated, 1 is the image number, 2 (the Gesetzt flag) is
								// skipped, and 3 is the Offen flag. Counter values of 4 and above,
								// such as those for the trailing background keys, match no case.
								switch (counter) {
									case 0:
										calNumber++;
										days[calNumber] = actDay;
										if ("1".equals(xpp.getText())) {
											animated[calNumber] = true;
										} else {
											animated[calNumber] = false;
										}
										counter++;
										break;
									case 1:
										imageNumbers[calNumber] = Integer.parseInt(xpp.getText());
										counter++;
										break;
									case 2:
										counter++;
										break;
									case 3:
										if ("1".equals(xpp.getText())) {
											open[calNumber] = true;
										} else {
											open[calNumber] = false;
										} 
										counter++;
										break;
								}
								if (current.equals("hBildDefault")) {
									if ("1".equals(xpp.getText())) {
										defaultBackground = true; //Für einheitliche behandlung wird hBildGesetzt ignoriert
									} else {
										 defaultBackground = false;
									}
								} else if (current.equals("hBildDefaultNummer")) {
									defaultBackgroundNumber = Integer.parseInt(xpp.getText());
								}
							}
						}
					}
					eventType = xpp.next();					
				}
			}
		} catch (Exception e) {
			Log.e("ERROR", "Failed to parse xml");
		} finally {
			try {
				if (reader != null) {
					reader.close();
				}
			} catch (IOException e) {
				Log.e("IOException", e.toString());
			}
		}
		        
        // Slots are filled in file order, not by day: slot i gets the i-th door read and the i-th
        // coordinate pair, so an order saved by reorderDoors survives reloading.
        int[] border = activity.getResources().getIntArray(R.array.border);        
        for (int i = 0; i < 24; i++) {
        	CalendarDoor current = new CalendarDoor(days[i], border[i * 2], border[i * 2 + 1], false, animated[i], this, activity, open[i]);
        	// A door whose Default flag is 0 takes its image from the open calendar path;
        	// otherwise it uses its stored default image number.
        	if (!animated[i]) {
        		current.setImageSource(CalendarApp.openCalendarPath, -1);
        	} else {
        		current.setImageSource(null, imageNumbers[i]);
        	}
        	doors.add(current);
		}
	}
	
	/**
	 * Writes the title, one entry per door in current list order, and the background settings as
	 * XML to plistFile, or to data.plist in the calendar directory when plistFile is null. With
	 * saveForNewExport every door is written closed. Failures are only logged.
	 */
	protected void save(boolean saveForNewExport, File plistFile) {
		FileOutputStream fileos = null;
		
		Iterator iter = doors.iterator();
		if (plistFile == null) {
			plistFile = new File(directory, "data.plist");
		}
		try {
			plistFile.createNewFile();
		} catch (IOException e) {
			Log.e("IOException" , "Exception in create new File(");
		}
		try {
			fileos = new FileOutputStream(plistFile);
		} catch (FileNotFoundException e) {
			Log.e("FileNotFoundException", e.toString());
		}
		XmlSerializer serializer = Xml.newSerializer();
		
		String ns = "";
		try (OutputStream out = fileos) { // closes fileos also when the serializer fails
			serializer.setFeature("http://xmlpull.org/v1/doc/features.html#indent-output", true);
			serializer.setOutput(fileos, "UTF-8");
			serializer.startDocument(null, null);
			serializer.docdecl(" plist PUBLIC \"-//Apple//DTD PLIST 1.0//EN\" \"http://www.apple.com/DTDs/PropertyList-1.0.dtd\"");
			serializer.startTag(ns, "plist").attribute(ns, "version", "1.0");
			serializer.startTag(ns, "dict");
			serializer.startTag(ns, "key").text("Titel").endTag(ns, "key");
			serializer.startTag(ns, "string").text(title).endTag(ns, "string");
			serializer.startTag(ns, "key").text("alleBilder").endTag(ns, "key");
			serializer.startTag(ns, "dict");
				while (iter.hasNext()) {
					String val;
					CalendarDoor c = ((CalendarDoor) iter.next()).getUnlockedDoor();
					serializer.startTag(ns, "key").text("bild" + c.day + "Default").endTag(ns, "key");			
					if (c.animated) {
						val = "1";
					} else {
						val = "0";
					}
					serializer.startTag(ns, "integer").text(val).endTag(ns, "integer");
					serializer.startTag(ns, "key").text("bild" + c.day + "DefaultNummer").endTag(ns, "key");					
					serializer.startTag(ns, "integer").text(String.valueOf(c.defaultImageNumber)).endTag(ns, "integer");
					serializer.startTag(ns, "key").text("bild" + c.day + "Gesetzt").endTag(ns, "key");				
					// Gesetzt is always written as 1, and load skips it.
					serializer.startTag(ns, "integer").text("1").endTag(ns, "integer");
					serializer.startTag(ns, "key").text("bild" + c.day + "Offen").endTag(ns, "key");
					
					if (saveForNewExport) {
						val = "0";
					} else {
						if (c.opened) {
							val = "1";
						} else {
							val = "0";
						}
					}
					serializer.startTag(ns, "integer").text(val).endTag(ns, "integer");
				}
			serializer.endTag(ns, "dict");
			serializer.startTag(ns, "key").text("hBildDefault").endTag(ns, "key");	
			String val;
			// An unset background choice is saved as default (1), so the next load fixes it to
			// true.
			if (defaultBackground == null) {
				val = "1";
			} else {
				if (defaultBackground) {
					val = "1";
				} else {
					val = "0";
				}
			}
			serializer.startTag(ns, "integer").text(val).endTag(ns, "integer");
			serializer.startTag(ns, "key").text("hBildDefaultNummer").endTag(ns, "key");
			serializer.startTag(ns, "integer").text(String.valueOf(defaultBackgroundNumber)).endTag(ns, "integer");
			serializer.startTag(ns, "key").text("hBildGesetzt").endTag(ns, "key");	
			serializer.startTag(ns, "integer").text("1").endTag(ns, "integer");
			serializer.endTag(ns, "dict");
			serializer.endTag(ns, "plist");
			serializer.endDocument();
		    serializer.flush();
		} catch (Exception e) {
			Log.e("ERROR", "Failed to create savePList");
		}
	}
	
	/**
	 * Creates a directory named calendarDir plus a random UUID, writes a closed-doors data.plist
	 * there, copies every file from the new-calendar directory into it, and returns it.
	 * calendarDir is joined without a separator, so it must end with one for the folder to land
	 * inside it.
	 */
	protected File copyToTempDirectory() { //Kopiert die Inhalte von CalendarApp.newCalendarDir in einen neuen Orderner in calendarDir
		File sourceDir = new File(CalendarApp.newCalendarDir);
		File destDir = new File(CalendarApp.calendarDir + UUID.randomUUID().toString());
		
		destDir.mkdirs();
		save(true, new File(destDir, "data.plist"));
		
		File[] files = sourceDir.listFiles();
		for (File f : files) {
			File curFile = new File(destDir, f.getName());
			try (InputStream fi = new FileInputStream(f);
					OutputStream fo = new FileOutputStream(curFile)) {
				int len;
				byte[] buffer = new byte[1024];
				while ((len = fi.read(buffer)) > 0) {
					fo.write(buffer, 0, len);
				}
			} catch (Exception e) {
				Log.e("ERROR", "Failed to save for own purpose");
			}
		}
		
		return destDir;
	}
	
	/**
	 * Closes the door whose day equals selectedDoor in the given layout and resets the selection
	 * to 0.
	 */
	public void closeSelectedDoor(int layoutId) {
		Iterator iter = doors.iterator();
		while(iter.hasNext()) {
			CalendarDoor c = ((CalendarDoor) iter.next());
			if (c.day == selectedDoor) {
				c.closeDoor(layoutId);
				selectedDoor = 0;
			}
		}
	}
	
	/**
	 * With no door selected, each shuffled day d picks doors.get(d-1), and the k-th picked door
	 * gets the k-th coordinate pair. For example, if the first day is 5, the door at index 4 moves
	 * to border[0], border[1]. The new order is saved so load restores it. With a door selected,
	 * it only closes that door.
	 */
	public void reorderDoors(int layoutId){
		if (selectedDoor == 0) {
			Iterator iterator = CalendarApp.shuffledDays();
			int[] border = activity.getResources().getIntArray(R.array.border);
			int actNumber =  0;
			List shuffledDoors = new ArrayList(24);
			while (iterator.hasNext()) {
				int index = ((Integer) iterator.next()).intValue() - 1;
				CalendarDoor door = doors.get(index);
				door.setPosition(border[actNumber], border[actNumber +1]);
				shuffledDoors.add(door);
				actNumber += 2;
			}
			doors = shuffledDoors;
			save(false, null);
	        clickPending = false;
		} else {
			closeSelectedDoor(layoutId);
		}
    } 
	
	/**
	 * Shows every door closed on the main layout, re-registers its click handler and clears its
	 * opened flag, then saves with all doors closed and clears the selection and pending click.
	 */
	public void resetDoors(int actView) {
		Iterator iter = doors.iterator();
		while (iter.hasNext()) {
			CalendarDoor c = ((CalendarDoor) iter.next());
			c.updateImage(0, true, R.id.actMainRelativeLayout);
			c.setClickListener(R.id.actMainRelativeLayout);
			c.opened = false;
		}
		
		save(true, null);
		selectedDoor = 0;
		clickPending = false;
	}
	
	
}
