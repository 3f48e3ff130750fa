package com.prileno.ext.pss.ovation.ui.LabelScanner.Events;

import com.prileno.ext.pss.ovation.ui.Utils.EventDriven.AppEvent;
import com.prileno.ext.pss.ovation.ui.Utils.Navigator.Structure.IEventCallback;

/**
 * This event allows to turn the mobile device flash light on or off
 */
public final class ChangeCameraFlashModeEvent extends AppEvent
{
	/**
	 * The handler answers through this callback with a Boolean result.
	 */
	public final IEventCallback<Boolean> Callback;

	public ChangeCameraFlashModeEvent(IEventCallback<Boolean> callback)
	{
		Callback = callback;
	}

}
