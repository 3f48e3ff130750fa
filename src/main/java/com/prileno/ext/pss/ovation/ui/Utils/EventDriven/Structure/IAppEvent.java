/*
 * Event contract: each event reports a class object naming its type.
 */
package com.prileno.ext.pss.ovation.ui.Utils.EventDriven.Structure;

public interface IAppEvent {
    Class<? extends IAppEvent> getType();
}
