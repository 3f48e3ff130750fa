package com.prileno.ext.pss.ovation.ui.LabelScanner.Events;

import android.graphics.Bitmap;

import com.prileno.ext.pss.ovation.ui.Utils.EventDriven.AppEvent;

/**
 * This event carries a bitmap of a camera frame
 */
public final class FrameBitmapEvent extends AppEvent
{

	/**
	 * Only the reference is kept; no copy is made here.
	 */
	public final Bitmap FrameBitmap;

	public FrameBitmapEvent(Bitmap frameBitmap)
	{
		FrameBitmap = frameBitmap;
	}
}
