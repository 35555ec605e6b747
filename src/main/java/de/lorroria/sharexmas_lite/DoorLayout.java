/*
 * Holds two placements for a door image. One is the tile-sized rect inset from the door's base
 * position. The other is an enlarged rect centred on the screen. setBasePosition moves only the
 * first.
 */
package de.lorroria.sharexmas_lite;

import android.widget.RelativeLayout;

public class DoorLayout
{
	protected int baseTop;
	protected int baseLeft;
	protected int baseWidth;
	protected int baseHeight;

	public RelativeLayout.LayoutParams	layoutParams;
	public RelativeLayout.LayoutParams	enlargedLayoutParams;

	public DoorLayout(boolean special, int tileWidth, int tileHeight, float scale, int left, int top)
	{
		// Bildgröße
		baseLeft = left;
		baseTop = top;
		baseWidth = tileWidth;
		baseHeight = tileHeight;

		layoutParams = new RelativeLayout.LayoutParams(tileWidth, tileHeight);
		// With base 16, doorInsetX 5 and scale 2, the margin is 26.
		layoutParams.leftMargin = (int) (baseLeft + CalendarApp.doorInsetX * CalendarApp.scale);
		layoutParams.topMargin = (int) (baseTop + CalendarApp.doorInsetY * CalendarApp.scale);

		enlargedLayoutParams = new RelativeLayout.LayoutParams(Math.round(tileWidth * scale), Math.round(tileHeight * scale));
		// With a screen width of 720 and an enlarged width of 300, the margin is 360 - 150 = 210.
		enlargedLayoutParams.leftMargin = (CalendarApp.displayMetrics.widthPixels / 2) - (enlargedLayoutParams.width / 2);
		enlargedLayoutParams.topMargin = (CalendarApp.displayMetrics.heightPixels / 2) - (enlargedLayoutParams.height / 2);
	}

	protected RelativeLayout.LayoutParams getHalfSizeParams()
	{
		// Half the tile size at the uninset base corner.
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(baseWidth / 2, baseHeight / 2);
		params.leftMargin = baseLeft;
		params.topMargin = baseTop;
		return params;
	}

	protected void setBasePosition(int left, int top)
	{
		baseLeft = left;
		baseTop = top;
		layoutParams.leftMargin = (int) ((baseLeft + CalendarApp.doorInsetX * CalendarApp.scale));
		layoutParams.topMargin = (int) ((baseTop + CalendarApp.doorInsetY * CalendarApp.scale));
	}
}
