package com.prileno.ext.pss.ovation.ui.LabelScanner.Events;

import com.prileno.ext.pss.ovation.ui.LabelScanner.Tool.ReadOrientation;
import com.prileno.ext.pss.ovation.ui.Utils.EventDriven.AppEvent;

/**
 * this event is throwed every time we switch the current ReadOrientation
 */
public class SwitchReadOrientationEvent extends AppEvent
{
	/**
	 * This holds the orientation passed by the sender of the switch. It is stored as given and may
	 * be null.
	 */
	final public ReadOrientation ReadOrientationSwitched;

	public SwitchReadOrientationEvent(ReadOrientation readOrientationSwitched)
	{
		ReadOrientationSwitched = readOrientationSwitched;
	}
}
