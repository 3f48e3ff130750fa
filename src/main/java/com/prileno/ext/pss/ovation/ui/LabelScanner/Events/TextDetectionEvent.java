/*
 * Event carrying detected text plus a listener for reporting whether that text matched.
 */
package com.prileno.ext.pss.ovation.ui.LabelScanner.Events;

import com.prileno.ext.pss.ovation.ui.Utils.EventDriven.AppEvent;
import com.prileno.ext.pss.ovation.ui.Utils.Structure.IEventListener;

public class TextDetectionEvent extends AppEvent
{
	final public String text;
	/**
	 * Receives a Boolean match result for this text.
	 */
	final public IEventListener<Boolean> onTextMatchListener;

	public TextDetectionEvent(String text, IEventListener<Boolean> onTextMatchListener)
	{
		this.text = text;
		this.onTextMatchListener = onTextMatchListener;
	}
}
