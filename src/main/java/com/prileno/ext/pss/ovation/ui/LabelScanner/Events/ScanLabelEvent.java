package com.prileno.ext.pss.ovation.ui.LabelScanner.Events;

import com.prileno.ext.pss.ovation.ui.Utils.EventDriven.AppEvent;

/**
 * this event is called every time we should scan the current frame to extract a text
 */
public final class ScanLabelEvent extends AppEvent
{
	public final float RectWidth;
	public final float RectHeight;

	/**
	 * Both sizes are stored unchecked; their units follow the sender.
	 */
	public ScanLabelEvent(float rectWidth, float rectHeight)
	{
		RectWidth  = rectWidth;
		RectHeight = rectHeight;
	}
}
