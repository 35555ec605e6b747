/*
 * Models one door of an advent calendar and owns the ImageView that shows it. The door's screen
 * position comes from CalendarApp's offset and scale values. updateImage swaps that view between
 * three states: the plain number (0), the front image (1) and the enlarged opened image (2).
 * openDoor and closeDoor run zoom-and-move animations whose listeners swap the image and clear the
 * calendar's animating and selectedDoor state. addDoorToLayout creates imageView, so it has to run
 * before setPosition, openDoor, closeDoor or setClickListener.
 */
package de.lorroria.sharexmas_lite;

import android.app.Activity;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public class CalendarDoor
{
	protected Activity	activity;

	protected int	day;
	protected int	defaultImageNumber;
	protected int	topPos;
	protected int	leftPos;

	protected ImageView	imageView;
	protected ImageView overlayView;

	protected boolean	opened;
	/**
	 * Special doors start locked. setImageSource sets this to true.
	 */
	protected boolean	unlocked	= true;

	protected MonthImages	imageSet;

	protected boolean animated;
	boolean special;
	boolean hasButton = false;

	AdventCalendar calendar;
	
	private DoorLayout params;

	// Konstruktor:
	public CalendarDoor(int number, int posx, int posy, boolean isSpecial, boolean animation, AdventCalendar calendar, Activity act, boolean opened)
	{
		day = number; // Ziffer auf dem Türchen (sollte immer größer als 0 sein)
		defaultImageNumber = number; // Standardbildnummer (1 - 24)
		// The cast truncates the result. With leftOffset 10, scale 2.0 and posx 3, leftPos is 10 +
		// 6 = 16. Only the horizontal position gets leftOffset added.
		leftPos = (int) (CalendarApp.leftOffset + posx * CalendarApp.scale);
		topPos = (int) (posy * CalendarApp.scale);

		animated = animation;
		special = isSpecial;
		if(special)
		{
			hasButton = true;
			unlocked = false;
		}
		activity = act;
		this.calendar = calendar;
		this.opened = opened;

		imageSet = new MonthImages(day, animated, activity, 0);

		// The layout params are built once. setPosition later moves the normal rect in place.
		params = new DoorLayout(special, CalendarApp.tileWidth, CalendarApp.tileHeight, CalendarApp.imageScale, leftPos, topPos);
	}

	// Hauptbild anzeigen
	void showOpenedImage(boolean fullScreen)
	{
		// A locked door shows no foreground image but still gets the scaled background.
		if(unlocked)
		{
			imageView.setImageDrawable(imageSet.getScaledDrawable());
		}
		else
		{
			imageView.setImageDrawable(null);
		}
		CalendarApp.setViewBackground(imageSet.getScaledBackgroundDrawable(), imageView);
		if(animated)
			imageView.post(new DoorShowAnimationRunnable(this));
		// The enlarged params are centred on the screen. This is the state reached through
		// updateImage(2) after the open animation ends.
		if(fullScreen)
			imageView.setLayoutParams(params.enlargedLayoutParams);

		imageView.setAdjustViewBounds(true);
		imageView.bringToFront();
	}

	// Frontbilder anzeigen
	private void showFrontImage()
	{
		if(unlocked)
		{
			imageView.setImageDrawable(imageSet.getDrawable());
			CalendarApp.setViewBackground(imageSet.getBackgroundDrawable(), imageView);
		}
		else
		{
			imageView.setImageDrawable(null);
		}
		
		if(animated)
			imageView.post(new DoorStartAnimationRunnable(this));

		imageView.setLayoutParams(params.layoutParams);
	}

	// nur die Türchennr. anzeigen (unlocked)
	private void showPlainImage()
	{
		// Special doors show their number on overlayView, so here the image is left empty.
		if(!special)
			imageView.setImageBitmap(imageSet.getNumberBitmap());
		imageView.setLayoutParams(params.layoutParams);
	}

	// Hauptbild aufblenden
	final void openDoor(final int layoutId)
	{
		// Setting this before the animation makes the next door tap go to closeSelectedDoor
		// instead of opening another door.
		calendar.selectedDoor = day;
		
		final RelativeLayout ll = (RelativeLayout) activity.findViewById(layoutId);

		// Screen height minus layout height gives the space above the layout, so translateY ends
		// up in layout coordinates. For example, 1280 - 1200 = 80.
		int offset = CalendarApp.displayMetrics.heightPixels - ll.getMeasuredHeight();

		// How far to translate the view:
		final int[] pos = new int[2];
		imageView.getLocationOnScreen(pos);
		final float imageWidth = imageView.getMeasuredWidth();
		final float imageHeight = imageView.getMeasuredHeight();
		// ScaleAnimation without a pivot scales from the top-left corner, so the target is where a
		// centred, scaled image's corner would sit. For example, width 720, image 100, imageScale
		// 3 and pos[0] 50 give 360 - 150 - 50 = 160.
		final int translateX = Math.round(CalendarApp.displayMetrics.widthPixels / 2 - imageWidth * CalendarApp.imageScale / 2 - pos[0]);
		final int translateY = Math.round(CalendarApp.displayMetrics.heightPixels / 2 - imageHeight * CalendarApp.imageScale / 2 - offset - pos[1]);

		// Create the animation set:
		final AnimationSet set = new AnimationSet(true);
		final TranslateAnimation translation = new TranslateAnimation(0, translateX, 0, translateY);
		translation.setDuration(1000);
		final ScaleAnimation zoom = new ScaleAnimation(1, CalendarApp.imageScale, 1, CalendarApp.imageScale);
		zoom.setDuration(1000);
		set.addAnimation(zoom);
		set.addAnimation(translation);
		set.setFillEnabled(true);
		// Fill-after keeps the zoomed state on screen until the end listener replaces the view.
		set.setFillAfter(true);
		set.setAnimationListener(new DoorOpenAnimationListener(this, layoutId, ll));
		imageView.startAnimation(set);
	}

	protected CalendarDoor getUnlockedDoor()
	{
		CalendarDoor newDoor = this;
		if(!unlocked)
		{
			// A locked door is swapped for a fresh, animated copy of the same day. The copy has no
			// calendar or activity and sits at position 0,0.
			newDoor = new CalendarDoor(day, 0, 0, false, animated, null, null, false);
			newDoor.animated = true;
		}
		return newDoor;
	}

	public void addDoorToLayout(int layoutId)
	{
		RelativeLayout ll = (RelativeLayout) activity.findViewById(layoutId);

		ImageView placeholderView = new ImageView(activity.getApplicationContext());
		placeholderView.setImageResource(R.drawable.rand);

		// The frame is 15% larger than the tile and sits at the base position, while the image is
		// inset. A 100x120 tile gives a 115x138 frame.
		RelativeLayout.LayoutParams rparams = new RelativeLayout.LayoutParams((int) (CalendarApp.tileWidth * 1.15), (int) (CalendarApp.tileHeight * 1.15));
		rparams.leftMargin = leftPos;
		rparams.topMargin = topPos;
		ll.addView(placeholderView, rparams);

		if(special)
		{
			overlayView = new ImageView(activity.getApplicationContext());
			overlayView.setImageBitmap(imageSet.getNumberBitmap());
			// The number overlay is half the tile size and sits at the base corner.
			ll.addView(overlayView, params.getHalfSizeParams());
		}

		// An opened door shows its front image, any other door its number. An unlocked special
		// door is then redrawn as front image as well.
		if(opened)
			updateImage(1, true, layoutId);
		else
			updateImage(0, true, layoutId);
		if(special && unlocked)
			updateImage(1, true, layoutId);

		// This must come after updateImage, because updateImage replaced imageView.
		setClickListener(layoutId);
	}

	public void setPosition(int left, int top)
	{
		leftPos = (int) (CalendarApp.leftOffset + left * CalendarApp.scale);
		topPos = (int) (top * CalendarApp.scale);
		
		// Only the normal rect moves. The enlarged rect stays centred.
		params.setBasePosition(leftPos, topPos);

		imageView.setLayoutParams(params.layoutParams);
		imageView.bringToFront();
	}

	// Türchenbild ersetzen
	protected void updateImage(int bildNr, boolean newImage, int layoutId)
	{
		RelativeLayout ll = (RelativeLayout) activity.findViewById(layoutId);
		if(newImage)
		{
			// A new ImageView carries none of the transform left by a fill-after animation on the
			// old one.
			ll.removeView(imageView);
			imageView = new ImageView(activity.getApplicationContext());
		}

		// Any other number keeps the current image and only reorders views.
		switch(bildNr)
		{
			case 0:
				showPlainImage();
				break;
			case 1:
				showFrontImage();
				break;
			case 2:
				showOpenedImage(true);
				break;
		}

		if(newImage)
			ll.addView(imageView);
		imageView.bringToFront();
		// The number overlay is kept above the front image only.
		if(overlayView != null && bildNr == 1)
			overlayView.bringToFront();
	}

	// Platzhalter für Footer
	protected void addPlaceholder(Activity activity)
	{
		// This always uses actParentZoneLayout and the passed activity, not the door's own
		// activity or layout id.
		RelativeLayout ll = (RelativeLayout) activity.findViewById(R.id.actParentZoneLayout);

		ImageView placeholderView = new ImageView(activity.getApplicationContext());
		placeholderView.setImageResource(R.drawable.rand);

		RelativeLayout.LayoutParams rparams = new RelativeLayout.LayoutParams((int) (CalendarApp.tileWidth * 1.15), (int) (CalendarApp.tileHeight * 1.15));
		rparams.leftMargin = leftPos;
		rparams.topMargin = topPos;
		ll.addView(placeholderView, rparams);

		ImageView frontView = new ImageView(activity.getApplicationContext());
		CalendarApp.setViewBackground(imageSet.getBackgroundDrawable(), frontView);
		frontView.setImageDrawable(imageSet.getDrawable());

		if(animated)
			frontView.post(new DoorImageAnimationRunnable(this, frontView));

		frontView.setLayoutParams(params.layoutParams);

		ll.addView(frontView);
	}

	// Bildnummer ersetzen
	protected void setImageSource(String customPath, int bildnr)
	{
		// Any call unlocks the door, whichever branch runs.
		unlocked = true;

		if(customPath != null)
		{
			animated = false;
			// File index is day minus one, so day 5 reads customPath + "/bild4.png". Custom images
			// are not animated.
			imageSet.setCustomImage(customPath + "/bild" + (day - 1) + ".png");
		}
		else
		{
			defaultImageNumber = bildnr;
			// A new, animated image set replaces the old one for the given image number.
			imageSet = new MonthImages(day, true, activity, bildnr);
			animated = true;
		}
	}

	protected void setClickListener(final int layoutId)
	{
		// A new listener is attached each time, since each updateImage with newImage builds a new
		// view.
		imageView.setOnClickListener(new DoorClickListener(this, layoutId));
	}

	public void closeDoor(final int layoutId)
	{
		// How far to translate the view:
		final int[] pos = new int[2];
		imageView.getLocationOnScreen(pos);
		// The target is the inset tile position, the same one layoutParams uses. With leftPos 16,
		// doorInsetX 5 and scale 2, the target x is 26 minus the current screen x.
		int translateX = (int) (leftPos + CalendarApp.doorInsetX * CalendarApp.scale) - pos[0];
		int translateY = (int) (topPos + CalendarApp.doorInsetY * CalendarApp.scale) - pos[1];

		// Create the animation set:
		AnimationSet set = new AnimationSet(true);
		TranslateAnimation translation = new TranslateAnimation(0, translateX, 0, translateY);
		translation.setDuration(1000);
		// The inverse scale shrinks the enlarged image back to tile size. An imageScale of 3 gives
		// about 0.333.
		ScaleAnimation zoom = new ScaleAnimation(1, 1 / CalendarApp.imageScale, 1, 1 / CalendarApp.imageScale);
		zoom.setDuration(1000);
		set.addAnimation(zoom);
		set.addAnimation(translation);
		set.setFillEnabled(true);
		set.setFillAfter(true);
		set.setAnimationListener(new DoorCloseAnimationListener(this, layoutId));
		imageView.startAnimation(set);
	}

}
