/*
 * Shows a grid of bundled background images to choose from: an AssetImageAdapter holds the asset
 * paths and a BackgroundClickListener handles taps.
 */
package de.lorroria.sharexmas_lite;

import android.os.Bundle;
import android.widget.GridView;

public class BackgroundPickActivity extends BaseActivity {

	private GridView gallery;
	private AssetImageAdapter adapter;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_backgroundpick);
		gallery = (GridView)findViewById(R.id.background_gallery);
		adapter = new AssetImageAdapter(this);
		gallery.setAdapter(adapter);
		gallery.setOnItemClickListener(new BackgroundClickListener(this));
		
		// Adds backgrounds/background1.png through background7.png. The bound is exclusive, so an
		// eighth image needs it raised to 9.
		for(int i = 1; i < 8; i++)
			adapter.addItem("backgrounds/background"+i+".png");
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
