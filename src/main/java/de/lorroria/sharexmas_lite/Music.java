/*
 * Service that loops a bundled raw track from creation until destruction and reports its state
 * through CalendarApp's static flags. OptionsActivity reads these flags to label the music toggle.
 */
package de.lorroria.sharexmas_lite;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.IBinder;

public class Music extends Service {

	protected MediaPlayer player;
	
	@Override
	public IBinder onBind(Intent arg0) {
		return null;
	}
	
	@Override
	public void onCreate() {
		super.onCreate();
		player = MediaPlayer.create(this, R.raw.otannenbaum);
		player.setLooping(true);
		player.setVolume(100, 100);
		player.start();
		CalendarApp.music = this;
		CalendarApp.musicStopped = false;
		CalendarApp.musicIntentCreated = false;
	}

	@Override
	public void onDestroy(){
		player.stop();
		player.release();
		CalendarApp.musicStopped = true;
	}
}
