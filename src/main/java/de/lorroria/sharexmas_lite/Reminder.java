/*
 * Broadcast receiver that posts a reminder notification from December 1 to 24 when the calendar
 * has not yet been opened today. It compares today's date with the last-opened day stored through
 * CalendarApp. When it fires, it stores today as that day, so the same day never notifies twice.
 * Tapping the notification opens MainActivity with its parent stack behind it.
 */
package de.lorroria.sharexmas_lite;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.TaskStackBuilder;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class Reminder extends BroadcastReceiver {
  
	@Override
		public void onReceive(Context context, Intent intent) {

		Calendar now = GregorianCalendar.getInstance();
		
		int nowMonth = now.get(GregorianCalendar.MONTH);
		int nowDay = now.get(GregorianCalendar.DATE);
		int lastOpened = CalendarApp.getLastDayOpened(context);
		
		boolean reminder = false;
		// For example, on December 10 with lastOpened 9 the reminder fires, with lastOpened 10 it
		// does not, and from December 25 on it never fires.
		if(nowMonth == GregorianCalendar.DECEMBER && nowDay < 25 && lastOpened < nowDay)
		{
			reminder = true;
		}
		
		if(reminder) {
			// Stored before notifying, so a second broadcast on the same day finds lastOpened
			// equal to nowDay and stays silent.
			CalendarApp.saveLastDayOpened(context, nowDay);
			NotificationCompat.Builder remindNotification = new NotificationCompat.Builder(context)
			    .setSmallIcon(R.drawable.ic_launcher)
			    .setContentTitle(context.getText(R.string.ReminderTitle))
			    .setContentText(context.getText(R.string.ReminderText))
			    .setAutoCancel(true);
			
			Intent remindResultIntent = new Intent(context, MainActivity.class);
 
			TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
			stackBuilder.addParentStack(MainActivity.class);
			
			stackBuilder.addNextIntent(remindResultIntent);
			PendingIntent reminderPendingIntent =
			        stackBuilder.getPendingIntent(
			            0,
			            PendingIntent.FLAG_UPDATE_CURRENT
			        );
			remindNotification.setContentIntent(reminderPendingIntent);
			
			// Sets an ID for the notification
			int mNotificationId = 1;
			// Gets an instance of the NotificationManager service
			NotificationManager mNotifyMgr = 
			        (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
			// Builds the notification and issues it.
			mNotifyMgr.notify(mNotificationId, remindNotification.build());
		}
	}
}
