/*
 * Reuses the background-pick layout to show a grid of bundled asset images, sending taps to an
 * ImageClickListener.
 */
package de.lorroria.sharexmas_lite;

import android.app.Activity;
import android.os.Bundle;
import android.widget.GridView;

public class ImagePickActivity extends Activity {

	private GridView gallery;
	private AssetImageAdapter adapter;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_backgroundpick);
		gallery = (GridView)findViewById(R.id.background_gallery);
		adapter = new AssetImageAdapter(this);
		gallery.setAdapter(adapter);
		gallery.setOnItemClickListener(new ImageClickListener(this));
		
		// Adds 24 images, M1a.png through M24a.png; the bound 25 is exclusive.
		for(int i = 1; i < 25; i++)
			adapter.addItem("M"+i+"a.png");
	}
	
	@Override
	public void onPause(){
		super.onPause();
	}
	
	@Override
	public void onResume(){
		super.onResume();
	}
}
