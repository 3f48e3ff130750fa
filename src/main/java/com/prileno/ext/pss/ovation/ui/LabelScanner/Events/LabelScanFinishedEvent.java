package com.prileno.ext.pss.ovation.ui.LabelScanner.Events;

import com.prileno.ext.pss.ovation.ui.Utils.EventDriven.AppEvent;

/**
 * this event is throwed every time we finish to scan a text from camera
 */
public class LabelScanFinishedEvent extends AppEvent
{
	/**
	 * The text is stored as given; null or empty is not rejected.
	 */
	final public String Text;

	public LabelScanFinishedEvent(String text) {
		Text = text;
	}
}
